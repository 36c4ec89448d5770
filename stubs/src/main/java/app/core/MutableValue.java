package app.core;

import androidx.compose.runtime.MutableState;

/** Stand-in for androidx.compose.runtime.MutableState: of() wraps a real state (app.States.Holder). */
public interface MutableValue extends MutableState<Object> {
    static MutableValue of(MutableState<Object> state) {
        return app.States.of(state);
    }
}
