// Stand-in for androidx.compose.ui.graphics.painter.Painter.
package app.core

typealias PainterBase = androidx.compose.ui.graphics.painter.Painter
