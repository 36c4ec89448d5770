package app.core;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/** Stand-in for the Snapshot.Companion calls inside androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation. */
public final class RuntimeKit {
    private RuntimeKit() {
    }

    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Object readObserver(Snapshot snapshot) {
        return snapshot.getReadObserver();
    }

    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    @SuppressWarnings("unchecked")
    public static void restoreNonObservable(Snapshot previous, Snapshot nonObservable, Object observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, (Function1<Object, kotlin.Unit>) observer);
    }
}
