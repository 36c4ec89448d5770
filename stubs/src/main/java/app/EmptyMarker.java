package app;

/** Stand-in for the type of androidx.compose.runtime.Composer.Companion.getEmpty() (see Composer.EMPTY). */
public interface EmptyMarker {
}
