package app;

/** Stand-in for androidx.compose.runtime.Composer.Companion.getEmpty(). */
public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = Composer.EMPTY;

    private ComposerDefaults() {
    }
}
