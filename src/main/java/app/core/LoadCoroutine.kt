package app.core

import coil.ImageLoader
import coil.request.ImageRequest

// Executes the request with request type 1.
suspend fun (ImageLoader).load(m: ImageRequest) = execute(m)
