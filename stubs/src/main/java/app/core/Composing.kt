// Runs real composables from the decompiled code, which passes the composer (its wrapper or the real one) by hand.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Invokes block as the compiled composable it is, with the real composer behind composer. */
fun <T> composing(composer: Any?, block: @Composable () -> T): T {
  val wrapper = app.Composer.wrap(composer)
  @Suppress("UNCHECKED_CAST")
  val result = (block as (Composer, Int) -> T)(wrapper.real, 1)
  wrapper.sync()
  return result
}
