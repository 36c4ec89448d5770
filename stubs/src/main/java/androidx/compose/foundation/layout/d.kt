// Stand-in (R8 name) for androidx.compose.foundation.layout.SizeKt: c = Modifier.fillMaxSize(), b = fillMaxHeight(),
// m = width(dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.UiModifiers
import app.core.jQ

object d {
  @JvmField val c: jQ = UiModifiers.of(Modifier.fillMaxSize())
  @JvmField val b: jQ = UiModifiers.of(Modifier.fillMaxHeight())

  @JvmStatic
  fun m(modifier: Modifier, width: Float): jQ = UiModifiers.of(UiModifiers.unwrap(modifier).width(width.dp))
}
