package app.core

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for compose-foundation's DefaultScrollableState.scroll inner block: marks the state as scrolling while
 * the caller's block runs in the scroll scope.
 */
class ToggleAction(private val toggle: app.DeltaScrollState, private val block: Function2<Any?, Any?, Any?>, unused: Any?) :
    suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        toggle.scrollInProgress.value = true
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
        } finally {
            toggle.scrollInProgress.value = false
        }
    }
}
