package app.core;

/** Stand-in for the type of androidx.compose.runtime.Composer.Companion.getEmpty() (see app.Composer.EMPTY). */
public interface SlotMarker {
}
