// Stand-in for the restart lambdas of LazyColumn (tag 0) and LazyRow (tag 1): recompose AppHelpers.LayoutContent
// or AppHelpers.LayoutContentWithIcon.
package app.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun ListRestart(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Any?, alignment: Any?,
    fling: FlingBehavior?, enabled: Boolean, content: ((Any?) -> Any?)?, changed: Int, defaults: Int, tag: Int,
): (Any?, Any?) -> Unit = { composer, _ ->
  val flags = ComposeFlags.updateChangedFlags(changed or 1)
  if (tag == 0) {
    AppHelpers.LayoutContent(
        modifier, state, contentPadding, arrangement as Arrangement.Vertical?, alignment as Alignment.Horizontal?, fling,
        enabled, content, composer as Composer, flags, defaults,
    )
  } else {
    AppHelpers.LayoutContentWithIcon(
        modifier, state, contentPadding, arrangement as Arrangement.Horizontal?, alignment as Alignment.Vertical?, fling,
        enabled, content, composer as Composer, flags, defaults,
    )
  }
}
