package app.core;

import androidx.compose.ui.geometry.Offset;

/** Stand-in (R8 name) for compose ui-geometry's Offset: a = packed value (boxed form); d/e = getX-impl/getY-impl. */
public final class UT {
    public final long a;

    public UT(long a) {
        this.a = a;
    }

    public static float d(long offset) {
        return PackedOffset.getX(offset);
    }

    public static float e(long offset) {
        return PackedOffset.getY(offset);
    }
}
