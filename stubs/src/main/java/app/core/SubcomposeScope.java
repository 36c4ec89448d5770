package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for compose-ui's layout.SubcomposeMeasureScope, handing each call on to the real scope. */
public final class SubcomposeScope {
    private static final Class<?>[] FLOAT = {float.class};
    private static final Class<?>[] INT = {int.class};
    private static final Class<?>[] LONG = {long.class};
    public final SubcomposeMeasureScope scope;

    public SubcomposeScope(SubcomposeMeasureScope scope) {
        this.scope = scope;
    }

    private Object density(String name, Class<?>[] types, Object value) {
        return InlineCalls.call(SubcomposeMeasureScope.class, name, scope, types, value);
    }

    public float getDensityValue() {
        return scope.getDensity();
    }

    public float getFontScale() {
        return scope.getFontScale();
    }

    public boolean isLookingAhead() {
        return scope.isLookingAhead();
    }

    public float toDp(float px) {
        return (Float) density("toDp-u2uoSUM", FLOAT, px);
    }

    public long getDp(float dp) {
        return (Long) density("toSp-0xMU5do", FLOAT, dp);
    }

    public float toSp(long sp) {
        return (Float) density("toDp-GaN1DYA", LONG, sp);
    }

    public float intToDp(int px) {
        return (Float) density("toDp-u2uoSUM", INT, px);
    }

    public float toPxFromDp(float dp) {
        return (Float) density("toPx-0680j_4", FLOAT, dp);
    }

    public float toPxFromSp(long sp) {
        return (Float) density("toPx--R2X_6o", LONG, sp);
    }

    public int roundToPx(float dp) {
        return (Integer) density("roundToPx-0680j_4", FLOAT, dp);
    }

    public long toDpSize(long size) {
        return (Long) density("toDpSize-k-rfVVM", LONG, size);
    }

    public long toPxSize(long dpSize) {
        return (Long) density("toSize-XkaWNTQ", LONG, dpSize);
    }

    public LayoutDirection getLayoutDirection() {
        return scope.getLayoutDirection();
    }

    public LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        MeasureResult result = scope.layout(width, height, alignmentLines, placementBlock);
        return new LayoutResult() {
            @Override
            public Map getAlignmentLines() {
                return result.getAlignmentLines();
            }

            @Override
            public int getWidth() {
                return result.getWidth();
            }

            @Override
            public int getHeight() {
                return result.getHeight();
            }

            @Override
            public Function1 getPlacementBlock() {
                return placementBlock;
            }

            @Override
            public void trimEntries() {
                result.placeChildren();
            }
        };
    }

    public List subcompose(Object key, Function2 content) {
        List<Measurable> measurables = scope.subcompose(key, content);
        // Unlike the real scope, which hands back its measurables, this builds a new list holding
        // a MeasurableItem around each one, in the same order.
        List<MeasurableItem> items = new ArrayList<>(measurables.size());
        for (Measurable measurable : measurables) {
            items.add(new MeasurableItem(measurable));
        }
        return items;
    }
}
