// Stand-in (R8 name T20) for coil's RealImageLoader: the real coil ImageLoader, whose executeMain(request, type)
// is reached through its public execute (type 1 = REQUEST_TYPE_EXECUTE, the only type callers pass).
package app.core

import coil.ImageLoader
import coil.request.ImageResult

typealias T20 = ImageLoader

suspend fun T20.a(request: WB, type: Int): ImageResult = execute(request)
