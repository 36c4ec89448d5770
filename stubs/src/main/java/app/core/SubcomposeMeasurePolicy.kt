// Stand-in for the measure policy LayoutNodeSubcompositionsState.createMeasurePolicy(block) makes, handing on to the real policy.
package app.core

import androidx.compose.ui.layout.MeasurePolicy

class SubcomposeMeasurePolicy(state: SubcompositionsState, block: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") noIntrinsicsMessage: String) : MeasurePolicy by state.createMeasurePolicy(block)
