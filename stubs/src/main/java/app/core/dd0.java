package app.core;

import androidx.compose.runtime.State;

/** Stand-in (R8 name) for androidx.compose.runtime.State. */
public interface dd0 extends State<Object> {
}
