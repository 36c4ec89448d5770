// Stand-in for kotlinx.coroutines.AbstractCoroutine as launch builds it: start(mode, receiver, block) launches block
// in the coroutine's context with that start mode.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseCoroutine(private val parentContext: CoroutineContext) {
  var job: Job? = null
    private set

  fun start(start: CoroutineStart, @Suppress("UNUSED_PARAMETER") receiver: Any?, block: suspend CoroutineScope.() -> Unit) {
    job = CoroutineScope(parentContext).launch(start = start, block = block)
  }
}
