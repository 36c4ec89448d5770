// Stand-in for the collector of kotlinx.coroutines.flow.first(predicate): keeps the first match and aborts.
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class MatchCollector(private val predicate: ((Any?, Any?) -> Any?)?, private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    if ((predicate as suspend (Any?) -> Boolean)(value)) {
      result.element = value
      throw FlowAbort(this)
    }
  }
}
