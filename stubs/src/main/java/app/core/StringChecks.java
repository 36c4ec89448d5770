package app.core;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt.isBlank. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }
}
