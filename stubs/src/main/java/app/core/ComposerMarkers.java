package app.core;

/** Stand-in for androidx.compose.runtime.Composer.Companion.getEmpty(). */
public final class ComposerMarkers {
    public static final Object EMPTY = app.Composer.EMPTY;

    private ComposerMarkers() {
    }
}
