package app;

import androidx.compose.ui.geometry.OffsetKt;

/** Stand-in for androidx.compose.ui.geometry.OffsetKt.Offset(x, y) (the packed long). */
public final class Offsets {
    private Offsets() {
    }

    public static long of(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
