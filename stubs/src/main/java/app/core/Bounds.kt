// Stand-in for androidx.compose.ui.geometry.Rect; center() is its centre as a packed Offset.
package app.core

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.util.packFloats

typealias Bounds = Rect

fun Rect.center(): Long = packFloats(center.x, center.y)
