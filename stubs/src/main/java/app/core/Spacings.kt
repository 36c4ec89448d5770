// Stand-in for androidx.compose.foundation.layout.Arrangement.spacedBy(space) (its real name is mangled for Dp).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Spacings {
  @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
