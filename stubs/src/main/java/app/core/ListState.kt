// Stand-in for androidx.compose.foundation.lazy.LazyListState.
package app.core

typealias ListState = androidx.compose.foundation.lazy.LazyListState
