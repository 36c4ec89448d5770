package app.core;

/** Stand-in (R8 name) for androidx.compose.runtime.Composer.Companion.getEmpty(). */
public final class Wg {
    public static final F6 a = app.Composer.EMPTY;

    private Wg() {
    }
}
