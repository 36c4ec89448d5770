package app.core;

/** Stand-in for androidx.compose.runtime.Composer.Companion.getEmpty(). */
public final class ComposerDefaults {
    public static final SlotMarker EMPTY = app.Composer.EMPTY;

    private ComposerDefaults() {
    }
}
