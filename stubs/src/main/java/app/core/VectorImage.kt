// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.
package app.core

typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
