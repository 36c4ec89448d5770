// Stand-in for androidx.compose.ui.semantics.CollectionInfo.
package app.core

typealias CollectionInfoValue = androidx.compose.ui.semantics.CollectionInfo
