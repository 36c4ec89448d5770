// Stand-in for coil's ImageLoader.enqueue under its R8 name b (WatchListAdapter: `X1.o(ctx).b(request)`).
@file:JvmName("ImageLoaderCalls")

package app.core

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

fun ImageLoader.b(request: ImageRequest): Disposable = enqueue(request)
