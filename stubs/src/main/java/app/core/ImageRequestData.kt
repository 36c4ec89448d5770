// Stand-in for coil.request.ImageRequest.
package app.core

typealias ImageRequestData = coil.request.ImageRequest
