/*
 * Continuation frame for owner: invokeSuspend stores the resumed value in input, marks label, and
 * calls d on owner, passing this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {
    public wd pendingOwner;
    public Object savedState;
    public Object input;
    public int label;
    public final wd owner;

    public WrapperContinuation(wd owner, Continuation descriptor) {
        super(descriptor);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The OR keeps the lower bits of label and sets only the sign bit, so label becomes
        // negative.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
