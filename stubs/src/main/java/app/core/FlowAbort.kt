// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (Kotlin-internal there).
package app.core

import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps a stack trace, unlike kotlinx.coroutines, which drops it outside debug mode.
 */
class FlowAbort(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
