package app;

import androidx.compose.foundation.MutatePriority;

import app.core.SyncContinuation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for compose-foundation's DefaultScrollableState.scroll block (run in coroutineScope): the same work as
 * app.core.SyncContinuation, which it hands on to.
 */
public final class ScrollBlock implements Function2<Object, Object, Object> {
    private final SyncContinuation run;

    public ScrollBlock(DeltaScrollState state, MutatePriority priority, Function2 block, Continuation completion) {
        this.run = new SyncContinuation(state, priority, block::invoke);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return run.run((CoroutineScope) scope, (Continuation) continuation);
    }
}
