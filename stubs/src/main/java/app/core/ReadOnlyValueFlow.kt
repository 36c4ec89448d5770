// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow: the read-only view of a MutableStateFlow.
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

typealias ReadOnlyValueFlow = StateFlow<Any?>

fun ReadOnlyValueFlow(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()
