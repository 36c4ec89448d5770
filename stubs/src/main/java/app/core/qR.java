package app.core;

import androidx.compose.runtime.MutableState;

/** Stand-in (R8 name) for androidx.compose.runtime.MutableState (wrapping: app.States.of). */
public interface qR extends dd0, MutableState<Object> {
}
