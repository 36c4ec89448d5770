package app.core;

import androidx.compose.runtime.Applier;

/** Stand-in for compose-runtime's Applier. */
public final class NodeState {
    public final Applier<?> applier;

    public NodeState(Applier<?> applier) {
        this.applier = applier;
    }
}
