// Stand-in for androidx.compose.ui.Alignment.Vertical.
package app.core

typealias VerticalAlign = androidx.compose.ui.Alignment.Vertical
