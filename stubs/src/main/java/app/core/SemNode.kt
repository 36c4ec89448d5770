// Stand-in for androidx.compose.ui.semantics.SemanticsNode: its configuration, bounds in the root and children.
package app.core

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

class SemNode(@JvmField val real: SemanticsNode) {
  fun config(): SemanticsConfiguration = real.config

  fun bounds(): Rect = real.boundsInRoot

  companion object {
    @JvmStatic
    fun childrenOf(node: SemNode, @Suppress("UNUSED_PARAMETER") defaults: Int): List<SemNode> = node.real.children.map(::SemNode)
  }
}

/** The configuration's properties as a map. */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?> get() = associate { it.key to it.value }
