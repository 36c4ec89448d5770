// Stand-in for kotlinx.coroutines.newCoroutineContext(scope, context).
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext

object CoroutineContexts {
  @JvmStatic
  @OptIn(ExperimentalCoroutinesApi::class)
  fun newCoroutineContext(scope: CoroutineScope?, context: CoroutineContext): CoroutineContext = scope!!.newCoroutineContext(context)
}
