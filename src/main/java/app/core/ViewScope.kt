/*
 * Creates a coroutine scope for one view and its text input service, using the parent scope's
 * context. It starts an input-method session for a request. Every call to bindAndAwait shares the
 * pending reference, so a session can see and replace the one a previous call started.
 */
package app.core

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService
import app.core.InputMethodSessionInitializer
import app.core.KotlinNothingValueException
import app.core.StartInputMethodBlock
import app.core.WithSessionCancellingPreviousBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewScope(val view: View,val textInputService: TextInputService,val parentScope: CoroutineScope) : CoroutineScope {
    /**
     * The context is delegated rather than copied, so cancelling the parent scope also cancels
     * work launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    /**
     * Starts empty and is passed to the session block on every bindAndAwait call, which makes it
     * the shared link between successive sessions.
     */
    val pending = AtomicReference<Any?>(null)

    /**
     * Never returns normally: once coroutineScope completes, KotlinNothingValueException(0) is always thrown.
     */
    suspend fun bindAndAwait(request: PlatformTextInputMethodRequest): Nothing {
        // Suspends until the session block and its children finish or are cancelled.
        coroutineScope(
            WithSessionCancellingPreviousBlock(InputMethodSessionInitializer(request, 2, this), pending, StartInputMethodBlock(this, null), null)
        )
        throw KotlinNothingValueException(0)
    }
}
