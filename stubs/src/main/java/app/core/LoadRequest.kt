// Stand-in for coil's ImageRequest (the request LoadContinuation loads).
package app.core

typealias LoadRequest = coil.request.ImageRequest
