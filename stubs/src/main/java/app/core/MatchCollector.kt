// Stand-in for the collector of kotlinx.coroutines.flow.first(predicate): keeps the first match and aborts.
package app.core

import kotlinx.coroutines.flow.FlowCollector

class MatchCollector(private val predicate: ((Any?, Any?) -> Any?)?, private val result: ValueRef) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    if ((predicate as suspend (Any?) -> Boolean)(value)) {
      result.element = value
      throw FlowAbort(this)
    }
  }
}
