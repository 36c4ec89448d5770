package app.core

import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for compose-foundation's MutatorMutex.mutateWith block: runs the action on the receiver while holding
 * the mutex at the given priority.
 */
class AnimationRun(
    private val priority: app.ScrollPriority,
    private val mutex: app.ScrollLock,
    private val action: ToggleAction,
    private val receiver: ScrollScope,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mutex.mutex.mutateWith(receiver, priority.priority, action)
    }
}
