package app.core

import androidx.compose.ui.text.InternalTextApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stand-in for compose-ui's AndroidPlatformTextInputSession.startInputMethod session block: starts the
 * text input service and waits until cancelled, then disposes the input method session and stops the service.
 */
@OptIn(InternalTextApi::class)
class StartInputMethodBlock(private val scope: ViewScope, unused: Any?) : suspend (Any?) -> Nothing {
    override suspend fun invoke(methodSession: Any?): Nothing =
        suspendCancellableCoroutine { continuation ->
            val service = scope.textInputService
            service.startInput()
            continuation.invokeOnCancellation {
                methodSession!!.javaClass.getMethod("dispose").apply { isAccessible = true }.invoke(methodSession)
                service.stopInput()
            }
        }
}
