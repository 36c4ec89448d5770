// Stand-in (R8 name WB) for coil's ImageRequest.
package app.core

typealias WB = coil.request.ImageRequest
