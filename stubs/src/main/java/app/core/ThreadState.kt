// Stand-in for kotlinx.coroutines.internal.ThreadState (Kotlin-internal there): the thread context elements
// installed for a coroutine and their saved values.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadState(n: Int, @JvmField val context: CoroutineContext) {
  private val values = arrayOfNulls<Any>(n)
  @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
  private var i = 0

  @Suppress("UNCHECKED_CAST")
  fun append(element: ThreadContextElement<*>, value: Any?) {
    values[i] = value
    elements[i++] = element as ThreadContextElement<Any?>
  }

  fun restore(context: CoroutineContext) {
    for (index in elements.indices.reversed()) {
      elements[index]!!.restoreThreadContext(context, values[index])
    }
  }
}
