// Stand-in for kotlinx.coroutines.LazyStandaloneCoroutine (private there), the coroutine of launch(start = LAZY).
package app.core

import kotlin.coroutines.CoroutineContext

class LazyCoroutine(parentContext: CoroutineContext, @Suppress("UNUSED_PARAMETER") block: Any?) : StandaloneCoroutine(parentContext, false)
