package app.core;

import androidx.compose.runtime.Applier;

/**
 * Stand-in for compose-runtime's changelist.Operation (its constructors are synthetic, so it cannot be extended from
 * Java): the int and object argument counts (mask bit 1 / 2 = that count defaulted to 0), onExecute = execute,
 * describe = objectParamName.
 */
public abstract class GraphNode {
    public final int ints;
    public final int objects;

    public GraphNode(int ints, int objects, int mask) {
        this.ints = (mask & 1) != 0 ? 0 : ints;
        this.objects = (mask & 2) != 0 ? 0 : objects;
    }

    public abstract void onExecute(NodeContext context, Applier applier, NodeOutput slots, NodeCallback rememberManager);

    public String describe(int slot) {
        return "ObjectParameter(" + slot + ")";
    }
}
