package app;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.TextLinkStyles;

/** Stand-in for androidx.compose.ui.text.LinkAnnotation, handing on to a real one. */
public final class TextLink {
    public final LinkAnnotation real;

    public TextLink(LinkAnnotation real) {
        this.real = real;
    }

    public LinkStyles styles() {
        TextLinkStyles styles = real.getStyles();
        return styles == null ? null : new LinkStyles(styles);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextLink && ((TextLink) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
