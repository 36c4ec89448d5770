// Stand-in (R8 name) for androidx.compose.foundation facades: b = Modifier.background(color, shape), h = hoverable, f = combinedClickable.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.UiModifiers
import app.core.jQ

object a {
  @JvmStatic
  fun b(modifier: Modifier, color: Long, shape: Shape): jQ =
      UiModifiers.of(UiModifiers.unwrap(modifier).background(Color(color.toULong()), shape))

  @JvmStatic
  fun h(modifier: Modifier, interactionSource: MutableInteractionSource): jQ =
      UiModifiers.of(UiModifiers.unwrap(modifier).hoverable(interactionSource))

  @OptIn(ExperimentalFoundationApi::class)
  @JvmStatic
  fun f(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit): jQ =
      UiModifiers.of(UiModifiers.unwrap(modifier).combinedClickable(interactionSource = interactionSource, indication = null, onClick = onClick))
}
