package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * close acts only on the element stored under Job.Key. If the context has none, close does nothing,
 * and calling it again repeats cancel(null).
 */
public final class JobScope implements AutoCloseable, CoroutineScopeNode {
    public final CoroutineContextNode coroutineContext;

    public JobScope(CoroutineContextNode coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override 
    public final void close() {
        CoroutineContextNode coroutineContext = this.coroutineContext;
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContextNode getCoroutineContext() {
        return this.coroutineContext;
    }
}
