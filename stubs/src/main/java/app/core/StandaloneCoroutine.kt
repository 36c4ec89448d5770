// Stand-in for kotlinx.coroutines.StandaloneCoroutine (private there), the coroutine of launch.
package app.core

import kotlin.coroutines.CoroutineContext

open class StandaloneCoroutine(parentContext: CoroutineContext, @Suppress("UNUSED_PARAMETER") active: Boolean) : BaseCoroutine(parentContext)
