// Stand-in for compose-ui's materializeImpl predicate { it !is ComposedModifier } (ComposedModifier is
// package-private there, so its class is looked up by name).
package app.core

import androidx.compose.ui.Modifier

object ModifierPredicates {
  @JvmField val COMPOSED_CLASS: Class<*> = Class.forName("androidx.compose.ui.ComposedModifier")

  @JvmField val NOT_COMPOSED: (Modifier.Element) -> Boolean = { !COMPOSED_CLASS.isInstance(it) }
}
