package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.E4
import androidx.compose.foundation.interaction.InteractionSource
import app.core.gu

class StreamCollector(private val source: InteractionSource,private val collector: E4 ) {
    suspend fun collect(value:CoroutineScope){
        val stream = source.interactions
        // Each value from the source stream is forwarded to the collector within the given scope.
        val forwarder = gu(collector, 4, value)
        stream.collect(forwarder)
    }

}
