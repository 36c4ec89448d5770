// Stand-in for androidx.compose.ui.Alignment.Horizontal.
package app.core

typealias HorizontalAlign = androidx.compose.ui.Alignment.Horizontal
