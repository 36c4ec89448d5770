package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntRect;

/** Stand-in for androidx.compose.ui.scrollcapture.ScrollCaptureCandidate (the real class is package-private). */
public final class ScrollCaptureCandidate {
    public final SemanticsNodeWrapper node;
    public final int depth;
    public final IntRect viewportBoundsInWindow;
    public final LayoutCoordinates coordinates;

    public ScrollCaptureCandidate(SemanticsNodeWrapper node, int depth, IntRect viewportBoundsInWindow,
            LayoutCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }
}
