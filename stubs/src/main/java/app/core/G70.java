package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntRect;

/** Stand-in for androidx.compose.ui.scrollcapture.ScrollCaptureCandidate (R8 name G70; the real class is package-private). */
public final class G70 {
    public final w90 node;
    public final int depth;
    public final IntRect viewportBoundsInWindow;
    public final LayoutCoordinates coordinates;

    public G70(w90 node, int depth, PD.IntBounds viewportBoundsInWindow, LayoutCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow.rect;
        this.coordinates = coordinates;
    }
}
