// Stand-in (R8 name) for androidx.compose.foundation facades whose real names Java can't call (mangled for the
// Color/Role value classes): b = Modifier.background(color, shape), f = combinedClickable.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a {
  @JvmStatic
  fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

  @OptIn(ExperimentalFoundationApi::class)
  @JvmStatic
  fun f(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
      modifier.combinedClickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
