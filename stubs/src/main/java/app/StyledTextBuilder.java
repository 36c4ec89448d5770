package app;

import androidx.compose.ui.text.AnnotatedString;

/** Stand-in for androidx.compose.ui.text.AnnotatedString.Builder, handing on to a real one. */
public final class StyledTextBuilder {
    public final AnnotatedString.Builder real;

    public StyledTextBuilder(StyledText text) {
        this.real = new AnnotatedString.Builder(text.real);
    }

    public void addStyle(TextStyleSpan style, int start, int end) {
        real.addStyle(style.real, start, end);
    }

    public StyledText build() {
        return new StyledText(real.toAnnotatedString());
    }
}
