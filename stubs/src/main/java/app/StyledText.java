package app;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.compose.ui.text.AnnotatedString, handing on to a real one. */
public final class StyledText {
    public final AnnotatedString real;
    /** getText() */
    public final String content;

    public StyledText(AnnotatedString real) {
        this.real = real;
        this.content = real.getText();
    }

    /** getLinkAnnotations(0, end) */
    public List<StyledRange> linkRanges(int end) {
        List<AnnotatedString.Range<LinkAnnotation>> ranges = real.getLinkAnnotations(0, end);
        List<StyledRange> result = new ArrayList<>(ranges.size());
        for (AnnotatedString.Range<LinkAnnotation> range : ranges) {
            result.add(new StyledRange(range));
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyledText && ((StyledText) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
