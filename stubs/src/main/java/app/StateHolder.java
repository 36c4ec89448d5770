package app;

import androidx.compose.runtime.MutableState;

/** Stand-in for androidx.compose.runtime.MutableState (also MutableValue, qR), handing on to a real one. */
public interface StateHolder<T> extends MutableState<T> {
}
