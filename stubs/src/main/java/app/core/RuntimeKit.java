package app.core;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.Updater.set (see ComposeHelpers.setNodeValue) and for the Snapshot.Companion
 * calls inside Snapshot.withoutReadObservation.
 */
public final class RuntimeKit {
    private RuntimeKit() {
    }

    public static void set(Object value, Object composer, Function2 setter) {
        ComposeHelpers.setNodeValue(value, (androidx.compose.runtime.Composer) composer, setter);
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
