// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical.
package app.core

typealias ColumnArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
