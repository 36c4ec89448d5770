package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in (R8 name) for kotlin.coroutines.jvm.internal.ContinuationImpl (k = invokeSuspend). */
public abstract class Si extends ContinuationImpl {
    public Si(Qi completion) {
        super(completion);
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
