/*
 * Holds one of three setters that are invoked with a SubcomposeRootNode and a value, with mode
 * choosing which runs. Mode 0 sets the composition context on the owner's state. Mode 1 installs a
 * measure policy built from the owner's state and a content block. The third branch attaches owner
 * to the node's subcompositions state and syncs the slot reuse policy. Every branch reaches the
 * state through owner.
 */
package app.core;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetterLambda extends LambdaBase implements Function2 {
    /**
     * Values other than 0 and 1 run the third branch.
     */
    public final int mode;
    public final SubcomposeLayoutStateInternals owner;

    public SetterLambda(SubcomposeLayoutStateInternals owner, int i) {
        super(2);
        this.mode = i;
        this.owner = owner;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                SubcomposeRootNode set = (SubcomposeRootNode) obj;
                CompositionContext it = (CompositionContext) obj2;
                // Mode 0 stores its second argument as the composition context of owner.getState().
                this.owner.getState().real.setCompositionContext(it);
                return Unit.INSTANCE;
            case 1:
                SubcomposeRootNode set2 = (SubcomposeRootNode) obj;
                Function2 block = (Function2) obj2;
                SubcompositionsState subcompositions = this.owner.getState();
                // A new SubcomposeMeasurePolicy is created on each call, carrying the block and
                // the state's noIntrinsicsMessage.
                set2.setMeasurePolicy(new SubcomposeMeasurePolicy(subcompositions, block, subcompositions.noIntrinsicsMessage));
                return Unit.INSTANCE;
            default:
                SubcomposeRootNode set3 = (SubcomposeRootNode) obj;
                SubcomposeLayoutStateInternals it2 = (SubcomposeLayoutStateInternals) obj2;
                SubcompositionsState state = set3.subcompositionsState;
                SubcomposeLayoutStateInternals layoutState = this.owner;
                // An existing set3.subcompositionsState is reused; a new SubcompositionsState is created
                // and stored only on the first call, so later calls share it.
                if (state == null) {
                    state = new SubcompositionsState(set3, layoutState.slotReusePolicy);
                    set3.subcompositionsState = state;
                }
                // The owner's _state is pointed at this node's state before the consistency check
                // and the policy comparison that follow.
                layoutState._state = state;
                layoutState.getState().makeSureStateIsConsistent();
                SubcompositionsState activeState = layoutState.getState();
                SubcomposeSlotReusePolicy oldPolicy = activeState.slotReusePolicy;
                SubcomposeSlotReusePolicy newPolicy = layoutState.slotReusePolicy;
                // markActiveNodesAsReused(false) and SubcomposeRootNode.requestRemeasure run only when
                // slotReusePolicy actually changes, so re-applying the same value does no extra work.
                if (oldPolicy != newPolicy) {
                    activeState.slotReusePolicy = newPolicy;
                    // Example: switching from policy A to policy B stores B, marks the active
                    // nodes as reused with false, and requests a remeasure of the root with false
                    // and 7. Switching from A to A skips all three steps.
                    activeState.markActiveNodesAsReused(false);
                    SubcomposeRootNode.requestRemeasure(activeState.root, false, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
