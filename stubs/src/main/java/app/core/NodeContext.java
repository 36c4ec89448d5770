package app.core;

import androidx.compose.runtime.changelist.OperationArgContainer;

/** Stand-in for compose-runtime's changelist.OperationArgContainer (getInput = getObject). */
public final class NodeContext {
    public final OperationArgContainer container;

    public NodeContext(OperationArgContainer container) {
        this.container = container;
    }

    public Object getInput(int index) {
        return InlineCalls.call(OperationArgContainer.class, "getObject-31yXWZQ", container, new Class<?>[] {int.class}, index);
    }
}
