// Stand-in for androidx.compose.foundation.layout.Arrangement (Start, Top, spacedBy(dp)).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
  @JvmField val START: Arrangement.Horizontal = Arrangement.Start
  @JvmField val TOP: Arrangement.Vertical = Arrangement.Top

  @JvmStatic
  fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
