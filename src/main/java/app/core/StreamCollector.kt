package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.E4
import app.core.GD
import app.core.gu

class StreamCollector(private val source: GD,private val collector: E4 ) {
    suspend fun collect(value:CoroutineScope){
        val stream = source.a()
        // Each value from the source stream is forwarded to the collector within the given scope.
        val forwarder = gu(collector, 4, value)
        stream.c(forwarder)
    }

}
