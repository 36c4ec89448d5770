package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

/**
 * Stand-in for compose-ui's stringResource(id) / stringResource(id, args) and compose-runtime's
 * mutableStateOf(value, policy) / rememberUpdatedState(value).
 */
public final class StateKit {
    private StateKit() {
    }

    public static String string(int id, Object composer) {
        return StringResources.stringResource(id, app.Composer.wrap(composer));
    }

    public static String stringFormat(int id, Object[] args, Object composer) {
        return StringResources.stringResourceArgs(id, args, app.Composer.wrap(composer));
    }

    @SuppressWarnings("unchecked")
    public static MutableState mutableState(Object value, Object policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy);
    }

    public static State<Object> rememberUpdated(Object value, Object composer) {
        app.Composer c = app.Composer.wrap(composer);
        State<Object> state = SnapshotStateKt.rememberUpdatedState(value, c.real, 0);
        c.sync();
        return state;
    }
}
