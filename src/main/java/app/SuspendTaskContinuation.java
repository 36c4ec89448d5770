/*
 * Continuation frame for SuspendTask.execute: it keeps two saved values, the resume result and the
 * state label, and calls execute again on this frame when resumed.
 */
package app;

public final class SuspendTaskContinuation extends ContinuationBase {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendTaskContinuation(SuspendTask owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
