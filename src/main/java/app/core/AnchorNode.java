/*
 * A graph node that reads its first input as a ChildLocation and emits that value, encoded by the
 * output. The getClass() call makes a null input throw before anything is emitted. Slot 0 is
 * described as "anchor".
 */
package app.core;

import androidx.compose.runtime.Applier;

public final class AnchorNode extends GraphNode {
    public static final AnchorNode INSTANCE = new AnchorNode(0, 1, 1);

    @Override
    public final void onExecute(NodeContext nodeContext, Applier nodeState, NodeOutput nodeOutput, NodeCallback nodeCallback) {
        ChildLocation LocationAnchor = (ChildLocation) nodeContext.getInput(0);
        LocationAnchor.getClass();
        nodeOutput.emit(nodeOutput.encode(LocationAnchor));
    }

    @Override
    public final String describe(int slot) {
        if (slot == 0) return "anchor";
        return super.describe(slot);
    }

    public AnchorNode(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
