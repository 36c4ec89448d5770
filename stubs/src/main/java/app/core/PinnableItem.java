package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.PinnableContainer;

/**
 * Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem (private there): a lazy-layout
 * item that can be pinned; while pinned it stays in its pinned item list and pins its parent container.
 */
public final class PinnableItem implements PinnableContainer, PinnableContainer.PinnedHandle, LazyLayoutPinnedItemList.PinnedItem {
    private final Object key;
    private final PinnedList pinnedItemList;
    public final MutableIntState index = SnapshotIntStateKt.mutableIntStateOf(-1);
    public final MutableIntState pinsCount = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableState<Object> parentHandle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Unlike the library's parentPinnableContainer setter, which releases the old parent's pin and
     * pins the new parent while this item is pinned, setting parent here only stores the value. A
     * new parent is therefore pinned only on the next first pin().
     */
    public final MutableState<Object> parent = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public PinnableItem(Object key, PinnedList pinnedItemList) {
        this.key = key;
        this.pinnedItemList = pinnedItemList;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public int getIndex() {
        return index.getIntValue();
    }

    @Override
    public PinnableContainer.PinnedHandle pin() {
        if (pinsCount.getIntValue() == 0) {
            pinnedItemList.real.pin$foundation_release(this);
            PinnableContainer parentContainer = (PinnableContainer) parent.getValue();
            parentHandle.setValue(parentContainer != null ? parentContainer.pin() : null);
        }
        pinsCount.setIntValue(pinsCount.getIntValue() + 1);
        return this;
    }

    @Override
    public void release() {
        if (pinsCount.getIntValue() <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pinsCount.setIntValue(pinsCount.getIntValue() - 1);
        if (pinsCount.getIntValue() == 0) {
            pinnedItemList.real.release$foundation_release(this);
            PinnableContainer.PinnedHandle handle = (PinnableContainer.PinnedHandle) parentHandle.getValue();
            if (handle != null) {
                handle.release();
            }
            parentHandle.setValue(null);
        }
    }

    /** Leaving the composition releases every pin still held. */
    public void onDisposed() {
        for (int i = pinsCount.getIntValue(); i > 0; i--) {
            release();
        }
    }
}
