// Stand-in for androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom) (values in dp).
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

typealias Insets = PaddingValues

fun Insets(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
