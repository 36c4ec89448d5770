package app.core;

import androidx.compose.ui.node.DelegatableNode;

/** Stand-in for compose-ui's node.DelegatableNode. */
public final class ViewNode {
    public final DelegatableNode node;

    public ViewNode(DelegatableNode node) {
        this.node = node;
    }
}
