package app.core;

import androidx.compose.runtime.MutableState;

/** Stand-in for androidx.compose.runtime.MutableState. */
public interface StateHolder<T> extends MutableState<T> {
}
