// Stand-in for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (rememberCoroutineScope): holds
// the scope and cancels it when it leaves the composition.
package app.core

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(@JvmField val scope: CoroutineScope) : RememberObserver {
  override fun onRemembered() {}

  override fun onForgotten() = scope.cancel()

  override fun onAbandoned() = scope.cancel()
}
