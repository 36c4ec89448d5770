package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** O item escolhido de uma fileira de chips (estado estável, comparado com changed). */
public final class ChipSelection {
    public final MutableState<Object> selected = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
