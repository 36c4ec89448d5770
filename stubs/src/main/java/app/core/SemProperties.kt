// Stand-in for androidx.compose.ui.semantics.SemanticsProperties (the keys used here).
package app.core

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemProperties {
  @JvmField val COLLECTION_INFO: SemanticsPropertyKey<*> = SemanticsProperties.CollectionInfo
  @JvmField val SELECTABLE_GROUP: SemanticsPropertyKey<*> = SemanticsProperties.SelectableGroup
  @JvmField val SELECTED: SemanticsPropertyKey<*> = SemanticsProperties.Selected
}
