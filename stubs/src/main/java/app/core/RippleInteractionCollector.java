package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for an R8-merged lambda class (captured value, kind, captured value) used as a FlowCollector.
 * Kind 4: material-ripple's Ripple.rememberUpdatedInstance interaction collector (the library's own, made for the
 * ripple instance of the RippleIndicationInstance and the scope).
 */
public final class RippleInteractionCollector implements FlowCollector {
    public final Object first;
    public final int kind;
    public final Object second;
    private final FlowCollector collector;

    public RippleInteractionCollector(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.collector = (FlowCollector) InlineCalls.construct("androidx.compose.material.ripple.Ripple$rememberUpdatedInstance$1$1$1",
                new Class<?>[] {androidx.compose.material.ripple.RippleIndicationInstance.class, CoroutineScope.class},
                ((RippleIndicationInstance) first).instance, second);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
