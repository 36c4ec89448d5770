package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.LayoutNode;

/**
 * Stand-in (R8 name) for androidx.compose.ui.node.LayoutNode: I = its subcompositions state, W =
 * setMeasurePolicy, R = requestRemeasure with defaults.
 */
public final class eG {
    public final LayoutNode real;
    public uG I;

    public eG(LayoutNode real) {
        this.real = real;
    }

    public void W(MeasurePolicy policy) {
        real.setMeasurePolicy(policy);
    }

    public static void R(eG node, boolean forceRequest, int mask) {
        // R8's default mask: bit 0 leaves forceRequest at false; scheduleMeasureAndLayout and
        // invalidateIntrinsics keep their defaults (true).
        node.real.requestRemeasure$ui_release((mask & 1) == 0 && forceRequest, true, true);
    }
}
