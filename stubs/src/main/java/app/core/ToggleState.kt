// Stand-in for compose-foundation's DefaultScrollableState, which in this tree is app.DeltaScrollState:
// tracker = scrollMutex, listener = scrollScope.
package app.core

typealias ToggleState = app.DeltaScrollState

val ToggleState.tracker: androidx.compose.foundation.MutatorMutex
    get() = mutex

val ToggleState.listener: app.DeltaScope
    get() = scope
