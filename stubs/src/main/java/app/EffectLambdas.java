package app;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/** Stand-in for TextLinkScope's StyleAnnotation effect: adds the annotator, and removes it on dispose. */
public final class EffectLambdas implements Function1<Object, DisposableEffectResult> {
    public final TextLinkHandler handler;
    public final Function1 annotator;

    public EffectLambdas(TextLinkHandler handler, int kind, Function1 annotator) {
        this.handler = handler;
        this.annotator = annotator;
    }

    @Override
    public DisposableEffectResult invoke(Object scope) {
        handler.states.add(annotator);
        return () -> handler.states.remove(annotator);
    }
}
