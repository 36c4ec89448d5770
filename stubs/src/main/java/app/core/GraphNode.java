package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.runtime.changelist.OperationArgContainer;

/** Stand-in for compose-runtime's changelist.Operation: a real Operation whose execute hands on to onExecute. */
public abstract class GraphNode extends Operation {
    public GraphNode(int ints, int objects, int mask) {
        super(ints, objects, mask, null);
    }

    public abstract void onExecute(NodeContext context, NodeState applier, NodeOutput slots, NodeCallback rememberManager);

    @Override
    public final void execute(OperationArgContainer container, Applier<?> applier, SlotWriter slots, RememberManager rememberManager) {
        onExecute(new NodeContext(container), new NodeState(applier), new NodeOutput(slots), new NodeCallback(rememberManager));
    }

    /** objectParamName: the name of an object parameter slot. */
    public String describe(int slot) {
        return (String) InlineCalls.call(Operation.class, "objectParamName-31yXWZQ", this, new Class<?>[] {int.class}, slot);
    }
}
