// Stand-in for the coroutine body of kotlinx.coroutines.flow.launchSharing (stateIn): collects the upstream into
// the shared flow as the SharingStarted strategy commands.
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalCoroutinesApi::class)
fun LaunchSharingBlock(
    started: SharingStarted,
    upstream: Flow<Any?>,
    shared: MutableStateFlow<Any?>,
    initialValue: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
  when {
    started === SharingStarted.Eagerly -> upstream.collect(shared)
    started === SharingStarted.Lazily -> {
      shared.subscriptionCount.first { it > 0 }
      upstream.collect(shared)
    }
    else -> started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest {
      when (it) {
        SharingCommand.START -> upstream.collect(shared)
        SharingCommand.STOP -> {}
        // This always writes initialValue. The library's launchSharing resets the replay cache
        // instead when no initial value was given, a case that stateIn never has.
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.value = initialValue
      }
    }
  }
}
