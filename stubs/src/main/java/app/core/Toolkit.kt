// Stand-in for several library calls under one R8 name: foundation's LazyVerticalGrid and LazyList (LazyColumn /
// LazyRow), okio's HEX_DIGIT_CHARS and kotlin.time's convertDurationUnit; dialog is the app's dialog frame.
package app.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object Toolkit {
  @JvmField val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

  /** LazyVerticalGrid(columns, modifier, state, contentPadding, ...): columnGap between columns, rowGap between rows. */
  @JvmStatic
  @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
  fun lazyGrid(
      columns: GridCells, modifier: Modifier?, state: LazyGridState, contentPadding: PaddingValues,
      columnGap: Arrangement.Horizontal, rowGap: Arrangement.Vertical, flingBehavior: FlingBehavior?, reverseLayout: Boolean,
      content: ((Any?) -> Any?)?, composer: Any?, changed: Int,
  ) = composing(composer) {
    LazyVerticalGrid(
        columns, modifier ?: Modifier, state, contentPadding, reverseLayout, rowGap, columnGap,
        flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content as LazyGridScope.() -> Unit,
    )
  }

  /** LazyList as LazyColumn (isVertical) or LazyRow. */
  @JvmStatic
  @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
  fun lazyList(
      modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, isVertical: Boolean, flingBehavior: FlingBehavior?,
      userScrollEnabled: Boolean, horizontalAlignment: Alignment.Horizontal?, verticalArrangement: Arrangement.Vertical?,
      verticalAlignment: Alignment.Vertical?, horizontalArrangement: Arrangement.Horizontal?, content: ((Any?) -> Any?)?,
      composer: Any?, changed: Int, changed1: Int, defaults: Int,
  ) = composing(composer) {
    val mod = modifier ?: Modifier
    val listState = state ?: androidx.compose.foundation.lazy.rememberLazyListState()
    val padding = contentPadding ?: PaddingValues()
    val fling = flingBehavior ?: ScrollableDefaults.flingBehavior()
    val block = content as LazyListScope.() -> Unit
    // Both branches fix reverseLayout at false, unlike the real LazyList, which takes it as an
    // argument; the changed and defaults masks are not read here.
    if (isVertical) {
      LazyColumn(
          mod, listState, padding, false, verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start, fling,
          userScrollEnabled, block,
      )
    } else {
      LazyRow(
          mod, listState, padding, false, horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top, fling,
          userScrollEnabled, block,
      )
    }
  }

  /** The app's dialog frame (CatalogDialog): title and content are composable blocks. */
  @JvmStatic
  fun dialog(onDismiss: () -> Unit, title: Any?, content: Any?, composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Int) =
      composing(composer) { CatalogDialog(onDismiss, title, content) }

  /** kotlin.time.convertDurationUnit(value, sourceUnit, targetUnit) for a Double. */
  @JvmStatic
  fun convertUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val sourceInTargets = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
    if (sourceInTargets > 0) return value * sourceInTargets
    val otherInThis = sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    return value / otherInThis
  }
}
