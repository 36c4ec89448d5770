package app;

/** Stand-in for androidx.compose.foundation.text.TextRangeLayoutModifier, handing on to a real one. */
public final class TextRangeLayoutModifier extends UiModifiers.Ref {
    public TextRangeLayoutModifier(RangeLayoutLambda policy) {
        super(new androidx.compose.foundation.text.TextRangeLayoutModifier(policy));
    }
}
