package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** Stand-in for androidx.compose.ui.node.ComposeUiNode (its Companion). */
public final class ComposeUiNodes {
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;

    private ComposeUiNodes() {
    }
}
