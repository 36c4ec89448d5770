// Stand-in for coil.request.ImageRequest.Builder.
package app.core

typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
