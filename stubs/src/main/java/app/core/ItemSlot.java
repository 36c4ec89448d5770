package app.core;

import androidx.compose.ui.layout.SubcomposeLayoutState;

/** Stand-in for compose-ui's SubcomposeLayoutState.PrecomposedSlotHandle (release = dispose). */
public final class ItemSlot {
    public final SubcomposeLayoutState.PrecomposedSlotHandle handle;

    public ItemSlot(SubcomposeLayoutState.PrecomposedSlotHandle handle) {
        this.handle = handle;
    }

    public void release() {
        handle.dispose();
    }
}
