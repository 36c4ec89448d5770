package app.core;

import kotlin.text.StringsKt;

/** Stand-in (R8 name) for kotlin-stdlib StringsKt: h0 = isBlank, z0 = trim. */
public final class ae0 {
    private ae0() {
    }

    public static boolean h0(String text) {
        return StringsKt.isBlank(text);
    }

    public static String z0(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
