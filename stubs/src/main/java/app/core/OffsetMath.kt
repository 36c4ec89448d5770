// Stand-in for androidx.compose.ui.geometry.OffsetKt.Offset(x, y) as a packed Long.
package app.core

import androidx.compose.ui.util.packFloats

object OffsetMath {
  @JvmStatic
  fun pack(x: Float, y: Float): Long = packFloats(x, y)
}
