// Stand-in for kotlinx.coroutines.flow.Flow.
package app.core

typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
