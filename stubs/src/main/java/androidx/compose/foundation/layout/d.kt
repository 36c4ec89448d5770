// Stand-in (R8 name) for androidx.compose.foundation.layout.SizeKt: c = Modifier.fillMaxSize().
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import app.UiModifiers
import app.core.jQ

object d {
  @JvmField val c: jQ = UiModifiers.of(Modifier.fillMaxSize())
}
