package app.core

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SyncContinuation(private val toggle: app.DeltaScrollState,private val priority: MutatePriority,private val block: Function2<Any?, Any?, Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        val mutex = toggle.mutex
        val scrollScope = toggle.scope

        val action = ToggleAction(toggle, block, null)
        // Builds one animation run at the priority, wiring the toggle's mutex and scroll scope to the
        // action that runs block.
        coroutineScope(
            AnimationRun(
                priority,
                mutex,
                action,
                scrollScope,
                null
            )
        )
    }
}
