// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory.
package app.core

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object FontScaleConverters {
  @JvmStatic
  fun forScale(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
