// Stand-in for androidx.compose.foundation.lazy.grid.GridCells.Fixed.
package app.core

typealias FixedColumns = androidx.compose.foundation.lazy.grid.GridCells.Fixed
