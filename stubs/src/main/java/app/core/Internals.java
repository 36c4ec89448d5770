package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlinx.coroutines' flow NULL marker (NullSurrogateKt.NULL) and for compose-runtime's
 * CompositionLocalProvider(value, content).
 */
public final class Internals {
    /**
     * A new token rather than the NULL symbol of kotlinx.coroutines itself, so it is never
     * identical to the marker that library's own flow code compares against.
     */
    public static final Object NULL_VALUE = new NamedToken("NULL", 0);

    private Internals() {
    }

    public static void provideLocals(ProvidedValue<?> value, Object content, Object composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, (Composer) composer, changed);
    }
}
