package app.core;

import kotlin.text.StringsKt;

/** Stand-in for kotlin-stdlib StringsKt.trim(CharSequence). */
public final class TextTrim {
    private TextTrim() {
    }

    public static CharSequence trim(String s) {
        return StringsKt.trim(s);
    }
}
