// Stand-in for androidx.compose.ui.unit.LinearFontScaleConverter (Kotlin-internal there): sp = dp times the scale.
package app.core

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

class LinearScaleConverter(private val fontScale: Float) : FontScaleConverter {
  override fun convertSpToDp(sp: Float): Float = sp * fontScale

  override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
