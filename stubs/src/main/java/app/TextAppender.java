package app;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Stand-in for kotlin-stdlib StringsKt.appendElement(appendable, element, transform). */
public final class TextAppender {
    private TextAppender() {
    }

    public static void appendElement(StringBuilder builder, Object element, Function1 transform) {
        StringsKt.appendElement(builder, element, transform);
    }
}
