// Stand-in (R8 name) for androidx.compose.foundation.layout.PaddingKt: b = PaddingValues(horizontal, vertical),
// n = Modifier.padding(start, top, end, bottom).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.UiModifiers
import app.core.jQ
import app.core.Padding

object a {
  /** PaddingValues(horizontal, vertical) with R8's default mask (bit 0 horizontal, bit 1 vertical). */
  @JvmStatic
  fun b(horizontal: Float, vertical: Float, mask: Int): Padding =
      Padding.of(PaddingValues(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))

  /** Modifier.padding(start, top, end, bottom) with R8's default mask (bits 0-3; a default side is 0.dp). */
  @JvmStatic
  fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): jQ =
      UiModifiers.of(
          UiModifiers.unwrap(modifier).padding(
              if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
              if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
          ),
      )
}
