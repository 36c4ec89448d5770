// Stand-in (R8 name) for androidx.compose.foundation.layout.PaddingKt: b = PaddingValues(horizontal, vertical).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp
import app.core.Padding

object a {
  /** PaddingValues(horizontal, vertical) with R8's default mask (bit 0 horizontal, bit 1 vertical). */
  @JvmStatic
  fun b(horizontal: Float, vertical: Float, mask: Int): Padding =
      Padding.of(PaddingValues(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))
}
