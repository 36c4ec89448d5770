package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: its ContinuationImpl + FunctionBase + SuspendFunction
 * with FunctionBase raw, so that subclasses may also implement the raw function types (Function2, Function3).
 * Subclasses override create(value, completion) and invokeSuspend(result).
 */
public abstract class RawSuspendLambda extends ContinuationImpl implements FunctionBase, SuspendFunction {
    private final int arity;

    public RawSuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
