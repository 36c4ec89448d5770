// Stand-in for the collector of kotlinx.coroutines.flow.first(): keeps the first value and aborts the flow.
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RefCollector(@Suppress("UNUSED_PARAMETER") tag: Int, private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    result.element = value
    throw FlowAbort(this)
  }
}
