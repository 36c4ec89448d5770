// Stand-in for the fold functions of kotlinx.coroutines.internal.ThreadContext (countAll, findOne, updateState), by R8 tag.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ElementFolder(private val tag: Int) : (Any?, CoroutineContext.Element) -> Any? {
  override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (tag) {
    // countAll: counts the ThreadContextElements (a single one is kept as itself).
    12 -> if (element is ThreadContextElement<*>) {
      val count = acc as? Int ?: 1
      if (count == 0) element else count + 1
    } else {
      acc
    }
    // findOne: the first ThreadContextElement.
    13 -> acc ?: element as? ThreadContextElement<*>
    // updateState: installs each element and records its previous value.
    else -> {
      val state = acc as ThreadState
      if (element is ThreadContextElement<*>) state.append(element, element.updateThreadContext(state.context))
      state
    }
  }
}
