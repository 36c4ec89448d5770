// Runs real composables from the decompiled code, which passes the composer by hand.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Invokes block as the compiled composable it is, with composer. */
fun <T> composing(composer: Any?, block: @Composable () -> T): T {
  @Suppress("UNCHECKED_CAST")
  return (block as (Composer, Int) -> T)(composer as Composer, 1)
}
