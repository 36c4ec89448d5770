package app;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;

/** Stand-in for androidx.compose.ui.text.AnnotatedString.Range of a link, read as fields. */
public final class StyledRange {
    public final AnnotatedString.Range<LinkAnnotation> real;
    public final Object item;
    public final int start;
    public final int end;

    public StyledRange(AnnotatedString.Range<LinkAnnotation> real) {
        this.real = real;
        this.item = new TextLink(real.getItem());
        this.start = real.getStart();
        this.end = real.getEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyledRange && ((StyledRange) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
