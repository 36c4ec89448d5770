// Stand-in (R8 name) for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical, handing on to a real one.
package app.core

import androidx.compose.foundation.layout.Arrangement

class I6(val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real {
  override fun equals(other: Any?): Boolean = other is I6 && other.real == real

  override fun hashCode(): Int = real.hashCode()
}
