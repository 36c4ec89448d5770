package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

/** Stand-in for compose-ui's layout.LayoutCoordinates (getRelativePosition = localToRoot). */
public final class NodeCoordinates {
    public final LayoutCoordinates coordinates;

    public NodeCoordinates(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public long getRelativePosition(long relativeToLocal) {
        return (Long) InlineCalls.call(LayoutCoordinates.class, "localToRoot-MK-Hz9U", coordinates, new Class<?>[] {long.class}, relativeToLocal);
    }
}
