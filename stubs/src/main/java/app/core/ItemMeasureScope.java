package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stand-in for compose-foundation's lazy.layout.LazyLayoutMeasureScope (with ui's MeasureScope and Density). */
public interface ItemMeasureScope {
    float getDensityValue();

    float getFontScale();

    boolean isLookingAhead();

    float toDp(float px);

    long getDp(float dp);

    float toSp(long sp);

    float intToDp(int px);

    float toPxFromDp(float dp);

    float toPxFromSp(long sp);

    int roundToPx(float dp);

    long toDpSize(long size);

    long toPxSize(long dpSize);

    LayoutDirection getLayoutDirection();

    LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
