// Stand-in for kotlin.coroutines.EmptyCoroutineContext.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContext {
  @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext
}
