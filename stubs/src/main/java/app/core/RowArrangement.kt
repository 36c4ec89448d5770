// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal.
package app.core

typealias RowArrangement = androidx.compose.foundation.layout.Arrangement.Horizontal
