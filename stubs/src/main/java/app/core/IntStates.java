package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** Stand-in for androidx.compose.runtime.mutableIntStateOf. */
public final class IntStates {
    private IntStates() {
    }

    public static MutableIntState mutable(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
