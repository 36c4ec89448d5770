package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.BU
import app.core.wR

class SyncContinuation(private val toggle: ToggleState,private val spec: wR,private val block: SuspendFunction2
) {
    suspend fun run(scope: CoroutineScope) {
        val tracker = toggle.tracker
        val listener = toggle.listener

        val action = ToggleAction(toggle, block, null)
        // Builds one animation run from the spec, wiring the toggle's tracker and listener to the
        // action that runs block.
        BU.m(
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
