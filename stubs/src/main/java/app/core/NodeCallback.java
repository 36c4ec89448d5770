package app.core;

import androidx.compose.runtime.RememberManager;

/** Stand-in for compose-runtime's RememberManager. */
public final class NodeCallback {
    public final RememberManager rememberManager;

    public NodeCallback(RememberManager rememberManager) {
        this.rememberManager = rememberManager;
    }
}
