package app.core;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in (R8 name) for androidx.compose.ui.layout.LayoutNodeSubcompositionsState: a new one is
 * the root's subcompositions state; e = makeSureStateIsConsistent, f = apply the slot reuse
 * policy m (setSlotReusePolicy marks the active nodes as reused).
 */
public final class uG {
    public final LayoutNodeSubcompositionsState real;
    public final eG k;
    public ze0 m;
    public final String z = "Asking for intrinsic measurements of SubcomposeLayout layouts is not supported. This includes components that are built on top of SubcomposeLayout, such as lazy lists, BoxWithConstraints, TabRow, etc. To mitigate this:\n- if intrinsic measurements are used to achieve 'match parent' sizing, consider replacing the parent of the component with a custom layout which controls the order in which children are measured, making intrinsic measurement not needed\n- adding a size modifier to the component, in order to fast return the queried intrinsic measurement.";

    public uG(eG root, ze0 slotReusePolicy) {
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
