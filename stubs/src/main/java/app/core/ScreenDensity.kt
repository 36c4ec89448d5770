// Stand-in for androidx.compose.ui.unit.DensityWithConverter (Kotlin-internal there): a Density whose sp/dp
// conversion goes through a FontScaleConverter.
package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

class ScreenDensity(override val density: Float, override val fontScale: Float, private val converter: FontScaleConverter) : Density {
  override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

  override fun TextUnit.toDp(): Dp = converter.convertSpToDp(value).dp
}
