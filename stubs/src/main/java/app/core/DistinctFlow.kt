// Stand-in for kotlinx.coroutines.flow.DistinctFlowImpl: the upstream through distinctUntilChanged().
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class DistinctFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream.distinctUntilChanged()
