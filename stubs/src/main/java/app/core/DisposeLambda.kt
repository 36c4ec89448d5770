// Stand-in for LazyLayoutPinnableItem's DisposableEffect block: on dispose the item releases its pins.
package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun DisposeLambda(@Suppress("UNUSED_PARAMETER") tag: Int, item: PinnableItem): DisposableEffectScope.() -> DisposableEffectResult = {
  onDispose { item.onDisposed() }
}
