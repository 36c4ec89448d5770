// Stand-in for androidx.compose.ui.graphics.ImageBitmap.
package app.core

typealias BitmapImage = androidx.compose.ui.graphics.ImageBitmap
