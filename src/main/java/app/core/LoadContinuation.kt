/*
 * Asks the host for its current loader and loads the request; does nothing when the host has no
 * loader.
 */
package app.core

import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

class LoadContinuation(private val host: LoadHost,private val request: ImageRequest
) {
    suspend fun run(scope: CoroutineScope) {
        val loader = host.loader
        loader?.load(request)
    }
}
