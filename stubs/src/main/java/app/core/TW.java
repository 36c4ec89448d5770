package app.core;

/** Stand-in (R8 name) for androidx.compose.runtime.CompositionLocalMap (see LocalsMap). */
public interface TW extends LocalsMap {
}
