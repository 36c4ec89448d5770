package androidx.compose.foundation.text;

import androidx.compose.ui.text.SpanStyle;

/** Access to the package-private TextAnnotatorScope.replaceStyle for the decompiled TextLinkScope copy (app.StyleLambdas). */
public final class TextAnnotators {
    private TextAnnotators() {
    }

    public static void replaceStyle(Object scope, SpanStyle style, int start, int end) {
        ((TextAnnotatorScope) scope).replaceStyle(style, start, end);
    }
}
