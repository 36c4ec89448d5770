// Stand-in (R8 name) for LayoutNodeSubcompositionsState.createMeasurePolicy(block), handing on to the real policy.
package app.core

import androidx.compose.ui.layout.MeasurePolicy

class rG(state: uG, block: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") noIntrinsicsMessage: String) : MeasurePolicy by state.policy(block)
