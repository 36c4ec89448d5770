package app.core;

import androidx.compose.ui.unit.IntSizeKt;

/** Stand-in for compose ui-unit's IntSizeKt.IntSize(width, height). */
public final class PackedSize {
    private PackedSize() {
    }

    public static long pack(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }
}
