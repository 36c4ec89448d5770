package app;

import androidx.compose.foundation.text.TextAnnotators;
import androidx.compose.ui.text.SpanStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for TextLinkScope's link annotator: replaces the range's style by the style of its state. */
public final class StyleLambdas implements Function1<Object, Unit> {
    public final TextLinkHandler handler;
    public final StyledRange range;
    public final InteractionState state;

    public StyleLambdas(TextLinkHandler handler, StyledRange range, InteractionState state, int kind) {
        this.handler = handler;
        this.range = range;
        this.state = state;
    }

    @Override
    public Unit invoke(Object scope) {
        LinkStyles styles = ((TextLink) range.item).styles();
        if (styles != null) {
            SpanStyle merged = TextStyleSpan.merge(null, styles.style);
            merged = TextStyleSpan.merge(merged, state.real.isFocused() ? styles.focusedStyle : null);
            merged = TextStyleSpan.merge(merged, state.real.isHovered() ? styles.hoveredStyle : null);
            merged = TextStyleSpan.merge(merged, state.real.isPressed() ? styles.pressedStyle : null);
            if (merged != null) {
                TextAnnotators.replaceStyle(scope, merged, range.start, range.end);
            }
        }
        return Unit.INSTANCE;
    }
}
