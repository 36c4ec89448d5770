package app;

import kotlin.text.StringsKt;

/** Stand-in for kotlin-stdlib StringsKt.trim / isBlank. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
