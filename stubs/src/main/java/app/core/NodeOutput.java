package app.core;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.SlotWriter;

/** Stand-in for compose-runtime's SlotWriter: encode = anchorIndex, emit = ensureStarted. */
public final class NodeOutput {
    public final SlotWriter writer;

    public NodeOutput(SlotWriter writer) {
        this.writer = writer;
    }

    public int encode(ChildLocation anchor) {
        return writer.anchorIndex(new Anchor(anchor.location));
    }

    public void emit(int index) {
        writer.ensureStarted(index);
    }
}
