package app.core;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt.startsWith / endsWith (receiver, ignoreCase, affix). */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean startsWith(String value, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(value, prefix, ignoreCase);
    }

    public static boolean endsWith(String value, boolean ignoreCase, String suffix) {
        return StringsKt.endsWith(value, suffix, ignoreCase);
    }
}
