// Stand-in for TextLinkScope's shapeForRange shape: Outline.Generic of the range's path.
package app

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ShapeLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val path: PlatformPath) : Shape {
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
      Outline.Generic(path.real)
}
