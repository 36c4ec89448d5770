// Stand-in for kotlinx.coroutines.flow.Flow (the upstream of stateIn).
package app.core

typealias UpstreamFlow = kotlinx.coroutines.flow.Flow<Any?>
