package app;

import androidx.compose.foundation.text.TextAnnotators;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for TextLinkScope's link annotator: replaces the range's style by the style of its state. */
public final class StyleLambdas implements Function1<Object, Unit> {
    public final TextLinkHandler handler;
    public final AnnotatedString.Range range;
    public final InteractionState state;

    public StyleLambdas(TextLinkHandler handler, AnnotatedString.Range range, InteractionState state, int kind) {
        this.handler = handler;
        this.range = range;
        this.state = state;
    }

    @Override
    public Unit invoke(Object scope) {
        TextLinkStyles styles = ((LinkAnnotation) range.getItem()).getStyles();
        if (styles != null) {
            SpanStyle merged = mergeOrUse(null, styles.getStyle());
            merged = mergeOrUse(merged, state.real.isFocused() ? styles.getFocusedStyle() : null);
            merged = mergeOrUse(merged, state.real.isHovered() ? styles.getHoveredStyle() : null);
            merged = mergeOrUse(merged, state.real.isPressed() ? styles.getPressedStyle() : null);
            if (merged != null) {
                TextAnnotators.replaceStyle(scope, merged, range.getStart(), range.getEnd());
            }
        }
        return Unit.INSTANCE;
    }

    /** TextLinkScope's mergeOrUse: SpanStyle.merge(other), where a null side gives the other one. */
    private static SpanStyle mergeOrUse(SpanStyle style, SpanStyle other) {
        return style == null ? other : style.merge(other);
    }
}
