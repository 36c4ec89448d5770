// Stand-in for kotlinx.coroutines.CoroutineScope.
package app.core

typealias Scope = kotlinx.coroutines.CoroutineScope
