package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scroll handler with no bounds; every delta goes to the onDelta callback.
 */
public final class DeltaScrollState implements ScrollHandler {
    public final Function1 onDelta;
    public final DeltaScope scope;
    public final ScrollLock mutex;
    public final StateHolder scrollInProgress;
    public final StateHolder lastScrolledForward;
    public final StateHolder lastScrolledBackward;

    public DeltaScrollState(Function1 function1) {
        this.onDelta = function1;
        this.scope = new DeltaScope(this);
        this.mutex = new ScrollLock();
        Boolean bool = Boolean.FALSE;
        EqualityPolicy policy = EqualityPolicy.STRUCTURAL;
        this.scrollInProgress = States.mutableStateOf(bool, policy);
        this.lastScrolledForward = States.mutableStateOf(bool, policy);
        this.lastScrolledBackward = States.mutableStateOf(bool, policy);
    }

    /**
     * Always true, so scrolling is never blocked in either direction.
     */
    @Override
    public final boolean canScrollForward() {
        return true;
    }

    @Override
    public final boolean canScrollBackward() {
        return true;
    }

    @Override
    public final Object animate(ScrollPriority priority, SuspendFunction2 block, ContinuationBase continuation) {
        Object m = Coroutines.coroutineScope(new ScrollBlock(this, priority, block, null), continuation);
        // Passes the suspension marker through while the block is suspended, and returns Unit once
        // it completes.
        return m == CoroutineMarkers.COROUTINE_SUSPENDED ? m : Unit.INSTANCE;
    }

    @Override
    public final float dispatchDelta(float f) {
        // Returns whatever the callback reports for the delta, which must be a Number.
        return ((Number) ((Function1) this.onDelta).invoke(Float.valueOf(f))).floatValue();
    }

    @Override
    public final boolean isActive() {
        // Reflects scrollInProgress; this class only sets it to false at construction.
        return ((Boolean) this.scrollInProgress.getValue()).booleanValue();
    }
}
