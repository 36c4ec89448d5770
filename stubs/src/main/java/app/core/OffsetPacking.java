package app.core;

import androidx.compose.ui.geometry.OffsetKt;

/** Stand-in for compose ui-geometry's OffsetKt.Offset(x, y). */
public final class OffsetPacking {
    private OffsetPacking() {
    }

    public static long pack(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
