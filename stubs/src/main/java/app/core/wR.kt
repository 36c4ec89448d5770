// Stand-in (R8 name wR) for compose-foundation's MutatePriority, which in this tree is app.ScrollPriority.
package app.core

typealias wR = app.ScrollPriority
