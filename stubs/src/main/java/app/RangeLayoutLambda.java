package app;

import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;

/**
 * Stand-in for TextLinkScope's textRange measure policy: lays the link box out over the bounds
 * of its text range (nothing before the text is laid out).
 */
public final class RangeLayoutLambda implements TextRangeScopeMeasurePolicy {
    public final TextLinkHandler handler;
    public final int start;
    public final int end;

    public RangeLayoutLambda(TextLinkHandler handler, int start, int end) {
        this.handler = handler;
        this.start = start;
        this.end = end;
    }

    @Override
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope scope) {
        LayoutResult result = (LayoutResult) handler.layoutResult.getValue();
        if (result == null) {
            return scope.layout(0, 0, PackedOffset.placer(0, 0));
        }
        IntRect bounds = IntRectKt.roundToIntRect(result.real.getPathForRange(start, end).getBounds());
        return scope.layout(bounds.getWidth(), bounds.getHeight(), PackedOffset.placer(bounds.getLeft(), bounds.getTop()));
    }
}
