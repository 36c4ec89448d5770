// Stand-in (R8 name wR) for compose-foundation's MutatePriority.
package app.core

typealias wR = androidx.compose.foundation.MutatePriority
