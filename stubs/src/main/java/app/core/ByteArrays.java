package app.core;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections.ArraysKt: copyOfRange(from, to, array), concat = plus. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOfRange(int fromIndex, int toIndex, byte[] array) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }
}
