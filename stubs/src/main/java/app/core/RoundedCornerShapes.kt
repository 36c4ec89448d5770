// Stand-in for androidx.compose.foundation.layout.Arrangement.spacedBy(space) (misnamed in the decompiled code).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object RoundedCornerShapes {
  @JvmStatic fun of(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
