package app.core;

import androidx.media3.common.util.Util;

/** Stand-in (R8 name) for media3-common's util.Util: j = constrainValue, e = binarySearchFloor (stayInBounds). */
public final class ol0 {
    private ol0() {
    }

    public static long j(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static int e(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }
}
