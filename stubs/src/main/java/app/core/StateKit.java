package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Stand-in for compose-ui's stringResource(id) / stringResource(id, args) and compose-runtime's
 * mutableStateOf(value, policy) / rememberUpdatedState(value).
 */
public final class StateKit {
    private StateKit() {
    }

    public static String string(int id, Object composer) {
        return StringResources_androidKt.stringResource(id, (Composer) composer, 0);
    }

    public static String stringFormat(int id, Object[] args, Object composer) {
        return StringResources_androidKt.stringResource(id, args, (Composer) composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static MutableState mutableState(Object value, Object policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy);
    }

    public static State<Object> rememberUpdated(Object value, Object composer) {
        return SnapshotStateKt.rememberUpdatedState(value, (Composer) composer, 0);
    }
}
