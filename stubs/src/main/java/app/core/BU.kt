package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Stand-in (R8 name) for kotlinx.coroutines' CoroutineScopeKt: m = coroutineScope. */
object BU {
    suspend fun <R> m(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
