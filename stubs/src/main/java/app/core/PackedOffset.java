package app.core;

import androidx.compose.ui.geometry.Offset;

/**
 * Stand-in for compose ui-geometry's Offset over a packed value: getX-impl / getY-impl,
 * plus-MK-Hz9U (add), and the boxed value (packed).
 */
public final class PackedOffset {
    private static final Class<?>[] LONG = {long.class};
    private static final Class<?>[] LONG_LONG = {long.class, long.class};

    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static float getX(long offset) {
        return (Float) InlineCalls.call(Offset.class, "getX-impl", null, LONG, offset);
    }

    public static float getY(long offset) {
        return (Float) InlineCalls.call(Offset.class, "getY-impl", null, LONG, offset);
    }

    public static long add(long a, long b) {
        return (Long) InlineCalls.call(Offset.class, "plus-MK-Hz9U", null, LONG_LONG, a, b);
    }
}
