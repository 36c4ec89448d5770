package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * Stand-in (R8 name) for kotlin.coroutines.jvm.internal.SuspendLambda: i = create(value,
 * completion), k = invokeSuspend(result). It is SuspendLambda's ContinuationImpl + FunctionBase + SuspendFunction
 * with FunctionBase raw, so that subclasses may also implement the raw function types (Function2, Function3).
 */
public abstract class cf0 extends ContinuationImpl implements FunctionBase, SuspendFunction, Qi {
    private final int arity;

    public cf0(int arity, Qi completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public Qi i(Object value, Qi completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object k(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return i(value, Qi.of(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
