// Stand-in for androidx.compose.foundation.layout.PaddingValues, handing on to a real one.
package app.core

import androidx.compose.foundation.layout.PaddingValues

class Padding private constructor(val real: PaddingValues) : PaddingValues by real {
  override fun equals(other: Any?): Boolean = other is Padding && other.real == real

  override fun hashCode(): Int = real.hashCode()

  companion object {
    @JvmStatic fun of(values: PaddingValues): Padding = values as? Padding ?: Padding(values)
  }
}
