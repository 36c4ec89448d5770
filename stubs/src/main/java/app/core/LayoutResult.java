package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stand-in for compose-ui's layout.MeasureResult (trimEntries = placeChildren). */
public interface LayoutResult {
    Map getAlignmentLines();

    int getWidth();

    int getHeight();

    Function1 getPlacementBlock();

    void trimEntries();
}
