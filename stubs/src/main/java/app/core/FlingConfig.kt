// Stand-in for androidx.compose.foundation.gestures.FlingBehavior.
package app.core

typealias FlingConfig = androidx.compose.foundation.gestures.FlingBehavior
