// Stand-in (R8 name) for androidx.compose.ui.focus.FocusRequesterModifierKt (b = Modifier.focusRequester) and
// FocusChangedModifierKt (c = Modifier.onFocusChanged).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import app.UiModifiers
import app.core.Ou
import app.core.jQ

object a {
  @JvmStatic
  fun b(modifier: Modifier, focusRequester: Ou): jQ =
      UiModifiers.of(UiModifiers.unwrap(modifier).focusRequester(focusRequester.real))

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun c(modifier: Modifier, onFocusChanged: (Any?) -> Any?): jQ =
      UiModifiers.of(UiModifiers.unwrap(modifier).onFocusChanged(onFocusChanged as (FocusState) -> Unit))
}
