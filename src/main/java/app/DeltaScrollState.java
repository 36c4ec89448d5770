/*
 * ScrollableState that forwards each raw scroll delta to the onDelta function and returns whatever
 * amount that function reports as consumed. scroll runs the caller's block in a new coroutine
 * scope through ScrollBlock, built with this state and the priority. The progress and direction
 * flags are Compose snapshot state using structural equality, so readers recompose when they
 * change. Both scroll directions are reported as available unconditionally.
 */
package app;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DeltaScrollState implements ScrollableState {
    public final Function1 onDelta;
    public final DeltaScope scope;
    public final MutatorMutex mutex;
    public final MutableState scrollInProgress;
    public final MutableState lastScrolledForward;
    public final MutableState lastScrolledBackward;

    public DeltaScrollState(Function1 function1) {
        this.onDelta = function1;
        this.scope = new DeltaScope(this);
        this.mutex = new MutatorMutex();
        Boolean bool = Boolean.FALSE;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.scrollInProgress = SnapshotStateKt.mutableStateOf(bool, policy);
        this.lastScrolledForward = SnapshotStateKt.mutableStateOf(bool, policy);
        this.lastScrolledBackward = SnapshotStateKt.mutableStateOf(bool, policy);
    }

    @Override
    public final boolean getCanScrollForward() {
        // Always true here and in the backward getter, so containers never treat this state as
        // having reached an edge.
        return true;
    }

    @Override
    public final boolean getCanScrollBackward() {
        return true;
    }

    @Override
    public final Object scroll(MutatePriority priority, Function2 block, Continuation continuation) {
        Object m = CoroutineScopeKt.coroutineScope(new ScrollBlock(this, priority, block, null), continuation);
        // coroutineScope returns the suspension marker when the block suspends; passing it back
        // lets the caller suspend, and otherwise the call finishes with Unit.
        return m == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? m : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float f) {
        // The returned float is the consumed part of the delta; for example, if onDelta returns 0
        // for a delta of 15, the caller treats all 15 as unused.
        return ((Number) ((Function1) this.onDelta).invoke(Float.valueOf(f))).floatValue();
    }

    @Override
    public final boolean isScrollInProgress() {
        return ((Boolean) this.scrollInProgress.getValue()).booleanValue();
    }
}
