package app.core;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

/** Stand-in for compose-ui LayoutCoordinatesKt (R8 name tF): n = boundsInWindow. */
public final class tF {
    private tF() {
    }

    public static Rect n(LayoutCoordinates coordinates) {
        return LayoutCoordinatesKt.boundsInWindow(coordinates);
    }
}
