// Stand-in for kotlinx.coroutines.flow.SharingStarted.
package app.core

typealias StartPolicy = kotlinx.coroutines.flow.SharingStarted
