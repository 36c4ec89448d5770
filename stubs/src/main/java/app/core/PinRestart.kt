// Stand-in for the restart lambda of LazyLayoutPinnableItem: recomposes AppHelpers.BindKeyState.
package app.core

import androidx.compose.runtime.Composer

fun PinRestart(key: Any?, index: Int, pinnedList: PinnedList?, content: ComposableBlock?, changed: Int): (Any?, Any?) -> Unit =
    { composer, _ -> AppHelpers.BindKeyState(key, index, pinnedList, content, composer as Composer, ComposeFlags.updateChangedFlags(changed or 1)) }
