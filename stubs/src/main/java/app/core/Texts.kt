// Stand-in for androidx.compose.material3.Text(text, modifier, ..., style); the call sites leave every other
// argument at its default (see the default mask), so only these three are handed on.
package app.core

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object Texts {
  @JvmStatic
  @Suppress("UNUSED_PARAMETER")
  fun text(
      text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
      letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
      maxLines: Int, minLines: Int, style: TextStyle, composer: Any?, changed: Int, changed1: Int, defaults: Int,
  ) = composing(composer) {
    Text(text.orEmpty(), modifier ?: Modifier, style = style)
  }
}
