package app;

import androidx.compose.ui.text.SpanStyle;

/** Stand-in for androidx.compose.ui.text.SpanStyle, handing on to a real one. */
public final class TextStyleSpan {
    public final SpanStyle real;

    public TextStyleSpan(SpanStyle real) {
        this.real = real;
    }

    static TextStyleSpan of(SpanStyle style) {
        return style == null ? null : new TextStyleSpan(style);
    }

    /** SpanStyle.merge(other), where a null side gives the other one (mergeOrUse). */
    static SpanStyle merge(SpanStyle style, TextStyleSpan other) {
        if (other == null) {
            return style;
        }
        return style == null ? other.real : style.merge(other.real);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextStyleSpan && ((TextStyleSpan) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
