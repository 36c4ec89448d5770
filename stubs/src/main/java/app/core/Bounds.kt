// Stand-in for androidx.compose.ui.geometry.Rect; center() is its centre as a packed Offset.
package app.core

import androidx.compose.ui.geometry.Rect

typealias Bounds = Rect

fun Rect.center(): Long = OffsetMath.pack(center.x, center.y)
