// Stand-in for androidx.compose.foundation facades whose real names Java can't call (mangled for the Color/Role
// value classes): Modifier.background(color, shape) and combinedClickable.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object FoundationCalls {
  @JvmStatic
  fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

  @OptIn(ExperimentalFoundationApi::class)
  @JvmStatic
  fun combinedClickable(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
      modifier.combinedClickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
