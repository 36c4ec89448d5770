package app;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin's String.plus (Intrinsics.stringPlus). */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
