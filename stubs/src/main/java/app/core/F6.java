package app.core;

/** Stand-in (R8 name) for the type of androidx.compose.runtime.Composer.Companion.getEmpty(). */
public interface F6 {
}
