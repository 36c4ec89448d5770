package app.core;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.ui.layout.LayoutNodeSubcompositionsState (internal, its members
 * mangled), handing on to a real one: a new one is the root's subcompositions state;
 * markActiveNodesAsReused applies the slot reuse policy (setSlotReusePolicy marks the active nodes as reused).
 */
public final class SubcompositionsState {
    public final LayoutNodeSubcompositionsState real;
    public final SubcomposeRootNode root;
    public SubcomposeSlotReusePolicy slotReusePolicy;
    /** The real state keeps its own message for intrinsic measurements; SubcomposeMeasurePolicy does not need one. */
    public final String noIntrinsicsMessage = "";

    public SubcompositionsState(SubcomposeRootNode root, SubcomposeSlotReusePolicy slotReusePolicy) {
        this.real = new LayoutNodeSubcompositionsState(root.real, slotReusePolicy);
        root.real.setSubcompositionsState$ui_release(real);
        this.root = root;
        this.slotReusePolicy = slotReusePolicy;
    }

    public MeasurePolicy createMeasurePolicy(Function2 block) {
        return real.createMeasurePolicy(block);
    }

    public void makeSureStateIsConsistent() {
        real.makeSureStateIsConsistent();
    }

    public void markActiveNodesAsReused(boolean deactivate) {
        real.setSlotReusePolicy(slotReusePolicy);
    }
}
