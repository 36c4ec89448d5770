package app.core

import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for compose-foundation's MutatorMutex.mutateWith block: runs the action on the receiver while holding
 * the mutex at the given priority.
 */
class AnimationRun(
    private val priority: androidx.compose.foundation.MutatePriority,
    private val mutex: androidx.compose.foundation.MutatorMutex,
    private val action: ToggleAction,
    private val receiver: ScrollScope,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mutex.mutateWith(receiver, priority, action)
    }
}
