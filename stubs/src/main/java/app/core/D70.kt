// Stand-in for androidx.compose.ui.semantics.ScrollAxisRange (R8 name D70): b = maxValue.
package app.core

import androidx.compose.ui.semantics.ScrollAxisRange

typealias D70 = ScrollAxisRange

val D70.b: () -> Float get() = maxValue
