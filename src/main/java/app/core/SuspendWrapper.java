/*
 * Continuation that, when resumed, stores the result, sets the sign bit of state and calls
 * source.await with 0 and itself. It returns that call's value.
 */
package app.core;

import androidx.compose.runtime.MutableState;

public final class SuspendWrapper extends BaseContinuation {
    public MutableState stateHolder;
    public final TimedSource source;
    public Object result;
    public int state;

    public SuspendWrapper(TimedSource source, BaseContinuation par) {
        super(par);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= -2_147_483_648;
        return this.source.await(0L, this);
    }
}
