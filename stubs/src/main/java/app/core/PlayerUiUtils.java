package app.core;

import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.compose.runtime.Updater.set-impl(Composer, V, Function2) (see NodeSetters.set). */
public final class PlayerUiUtils {
    private PlayerUiUtils() {
    }

    public static void updateIfChanged(Object value, dh composer, Function2 setter) {
        NodeSetters.set(composer, value, setter);
    }
}
