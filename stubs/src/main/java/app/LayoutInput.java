package app;

import androidx.compose.ui.text.TextLayoutInput;

/** Stand-in for androidx.compose.ui.text.TextLayoutInput: text = getText(). */
public final class LayoutInput {
    public final TextLayoutInput real;
    public final StyledText text;

    public LayoutInput(TextLayoutInput real) {
        this.real = real;
        this.text = new StyledText(real.getText());
    }
}
