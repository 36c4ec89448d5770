// Stand-in (R8 name) for androidx.compose.ui.input.key.KeyInputModifierKt: b = Modifier.onPreviewKeyEvent.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier
import app.UiModifiers
import app.core.jQ

object a {
  @JvmStatic
  fun b(modifier: Modifier, onKeyEvent: (Any?) -> Any?): jQ =
      UiModifiers.of(UiModifiers.unwrap(modifier).onPreviewKeyEvent { onKeyEvent(it) as Boolean })
}
