package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.LayoutNode;

/**
 * Stand-in for androidx.compose.ui.node.LayoutNode (internal, its members mangled) as the root of a
 * SubcomposeLayout, handing on to the real node: subcompositionsState, setMeasurePolicy, requestRemeasure
 * with defaults.
 */
public final class SubcomposeRootNode {
    public final LayoutNode real;
    public SubcompositionsState subcompositionsState;

    public SubcomposeRootNode(LayoutNode real) {
        this.real = real;
    }

    public void setMeasurePolicy(MeasurePolicy policy) {
        real.setMeasurePolicy(policy);
    }

    public static void requestRemeasure(SubcomposeRootNode node, boolean forceRequest, int mask) {
        // R8's default mask: bit 0 leaves forceRequest at false; scheduleMeasureAndLayout and
        // invalidateIntrinsics keep their defaults (true).
        node.real.requestRemeasure$ui_release((mask & 1) == 0 && forceRequest, true, true);
    }
}
