package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Stand-in for compose-ui's SessionMutex.withSessionCancellingPrevious block (SessionMutex is internal):
 * starts a session from the initializer, cancels and joins the previous one held in the reference, then runs the
 * session block and clears the reference when it ends.
 */
class WithSessionCancellingPreviousBlock(
    private val sessionInitializer: Function1<CoroutineScope, Any?>,
    private val currentSession: AtomicReference<Any?>,
    private val session: suspend (Any?) -> Nothing,
    unused: Any?
) : suspend (CoroutineScope) -> Nothing {
    private class Session(val job: Job, val value: Any?)

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val newSession = Session(scope.coroutineContext.job, sessionInitializer.invoke(scope))
        (currentSession.getAndSet(newSession) as Session?)?.job?.cancelAndJoin()
        try {
            session(newSession.value)
        } finally {
            currentSession.compareAndSet(newSession, null)
        }
    }
}
