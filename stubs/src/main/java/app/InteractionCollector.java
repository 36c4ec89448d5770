package app;

import kotlin.coroutines.Continuation;

/** Stand-in for TextLinkScope's effect { linkStateObserver.collectInteractionsForLinks(interactionSource) }. */
public final class InteractionCollector implements SuspendFunction2 {
    public final InteractionState state;
    public final InteractionTracker interactions;

    public InteractionCollector(InteractionState state, InteractionTracker interactions, Continuation completion) {
        this.state = state;
        this.interactions = interactions;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return state.real.collectInteractionsForLinks(interactions, (Continuation) continuation);
    }
}
