package app;

import androidx.compose.ui.text.TextLinkStyles;

/** Stand-in for androidx.compose.ui.text.TextLinkStyles, its four styles read as fields. */
public final class LinkStyles {
    public final TextLinkStyles real;
    public final TextStyleSpan style;
    public final TextStyleSpan focusedStyle;
    public final TextStyleSpan hoveredStyle;
    public final TextStyleSpan pressedStyle;

    public LinkStyles(TextLinkStyles real) {
        this.real = real;
        this.style = TextStyleSpan.of(real.getStyle());
        this.focusedStyle = TextStyleSpan.of(real.getFocusedStyle());
        this.hoveredStyle = TextStyleSpan.of(real.getHoveredStyle());
        this.pressedStyle = TextStyleSpan.of(real.getPressedStyle());
    }
}
