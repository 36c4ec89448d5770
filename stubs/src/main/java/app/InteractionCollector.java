package app;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for TextLinkScope's effect { linkStateObserver.collectInteractionsForLinks(interactionSource) }. */
public final class InteractionCollector implements Function2 {
    public final InteractionState state;
    public final MutableInteractionSource interactions;

    /**
     * The completion argument is dropped here, whereas a compiled suspend lambda stores it. Each
     * invoke passes the continuation it is given straight to collectInteractionsForLinks and
     * returns that call's result.
     */
    public InteractionCollector(InteractionState state, MutableInteractionSource interactions, Continuation completion) {
        this.state = state;
        this.interactions = interactions;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return state.real.collectInteractionsForLinks(interactions, (Continuation) continuation);
    }
}
