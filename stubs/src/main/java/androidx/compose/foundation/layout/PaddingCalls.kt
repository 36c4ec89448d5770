// Stand-in for androidx.compose.foundation.layout.PaddingKt: PaddingValues(horizontal, vertical)
// (its real name, PaddingValues-YgX7TsA, is mangled for the Dp value class and Java can't call it).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

object PaddingCalls {
  /** PaddingValues(horizontal, vertical) with R8's default mask (bit 0 horizontal, bit 1 vertical). */
  @JvmStatic
  fun PaddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
      PaddingValues(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
}
