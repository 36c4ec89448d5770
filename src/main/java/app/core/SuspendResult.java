/*
 * Continuation that, when resumed, records the result and calls
 * ProfileManager.syncProfilesFromServer again with itself as the frame. It returns whatever that
 * call returns.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendResult extends BaseContinuation {
    public ProfileManager stateMachine;
    public Profile builder;
    public String text;
    public Object result;
    public int state;

    public SuspendResult(Continuation par) {
        super(par);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state (Integer.MIN_VALUE) before re-entering ProfileManager.syncProfilesFromServer
        // with this frame.
        this.state |= -2_147_483_648;
        ProfileManager manager = app.core.ProfileManager.INSTANCE;
        return manager.syncProfilesFromServer(this);
    }
}
