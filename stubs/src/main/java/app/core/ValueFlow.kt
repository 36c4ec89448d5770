// Stand-in for kotlinx.coroutines.flow.StateFlow.
package app.core

typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<*>
