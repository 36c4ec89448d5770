package app.core;

import java.util.Map;

/** Stand-in for compose-ui's layout.MeasureResult (trimEntries = placeChildren). */
public interface LayoutResult {
    Map getAlignmentLines();

    int getWidth();

    int getHeight();

    UnaryCallback getPlacementBlock();

    void trimEntries();
}
