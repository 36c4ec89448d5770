package app;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/** Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList (mutableStateListOf()). */
public final class StateList {
    public final SnapshotStateList<Object> real = SnapshotStateKt.mutableStateListOf();

    public boolean add(Object element) {
        return real.add(element);
    }

    public boolean remove(Object element) {
        return real.remove(element);
    }
}
