package app;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-stdlib ArraysKt.copyOfRange (range given first) and joinToString over bytes. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOfRange(int fromIndex, int toIndex, byte[] bytes) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }

    public static String joinToString(byte[] bytes, String separator, Function1 transform) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
