package app.core;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * close acts only on the element stored under X1.T. If the context has none, close does nothing,
 * and calling it again repeats a(null).
 */
public final class JobScope implements AutoCloseable, Ej {
    public final CoroutineContextNode coroutineContext;

    public JobScope(CoroutineContextNode coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override 
    public final void close() {
        CoroutineContextNode coroutineContext = this.coroutineContext;
        X1 x1 = X1.T;
        Job job = (Job) coroutineContext.get(x1);
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContextNode o() {
        return this.coroutineContext;
    }
}
