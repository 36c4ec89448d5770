package app.core

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SyncContinuation(private val toggle: app.DeltaScrollState,private val spec: MutatePriority,private val block: Function2<Any?, Any?, Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        val tracker = toggle.mutex
        val listener = toggle.scope

        val action = ToggleAction(toggle, block, null)
        // Builds one animation run from the spec, wiring the toggle's tracker and listener to the
        // action that runs block.
        coroutineScope(
            AnimationRun(
                spec,
                tracker,
                action,
                listener,
                null
            )
        )
    }
}
