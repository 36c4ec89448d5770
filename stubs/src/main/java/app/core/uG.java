package app.core;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in (R8 name) for androidx.compose.ui.layout.LayoutNodeSubcompositionsState: a new one is
 * the root's subcompositions state; e = makeSureStateIsConsistent, f = apply the slot reuse
 * policy m (setSlotReusePolicy marks the active nodes as reused).
 */
public final class uG {
    public final LayoutNodeSubcompositionsState real;
    public final eG k;
    public SubcomposeSlotReusePolicy m;
    /** The real state keeps its own message for intrinsic measurements; rG does not need one. */
    public final String z = "";

    public uG(eG root, SubcomposeSlotReusePolicy slotReusePolicy) {
        this.real = new LayoutNodeSubcompositionsState(root.real, slotReusePolicy);
        root.real.setSubcompositionsState$ui_release(real);
        this.k = root;
        this.m = slotReusePolicy;
    }

    /** createMeasurePolicy(block) */
    public MeasurePolicy policy(Function2 block) {
        return real.createMeasurePolicy(block);
    }

    public void e() {
        real.makeSureStateIsConsistent();
    }

    public void f(boolean deactivate) {
        real.setSlotReusePolicy(m);
    }
}
