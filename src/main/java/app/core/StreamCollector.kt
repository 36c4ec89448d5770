/*
 * Collects the source's interaction flow and forwards each interaction to the ripple instance
 * through a collector bound to the given scope.
 */
package app.core

import androidx.compose.foundation.interaction.InteractionSource
import app.core.RippleIndicationInstance
import app.core.RippleInteractionCollector
import kotlinx.coroutines.CoroutineScope

class StreamCollector(private val source: InteractionSource,private val collector: RippleIndicationInstance ) {
    suspend fun collect(value:CoroutineScope){
        val stream = source.interactions
        val forwarder = RippleInteractionCollector(collector, 4, value)
        stream.collect(forwarder)
    }

}
