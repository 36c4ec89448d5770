package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** Stand-in for androidx.compose.runtime.CompositionLocalMap (also named TW). */
public interface LocalsMap extends CompositionLocalMap {
    /** The real map behind this one. */
    CompositionLocalMap real();

    static TW of(CompositionLocalMap map) {
        if (map instanceof TW) {
            return (TW) map;
        }
        return new Ref(map);
    }

    final class Ref implements TW {
        private final CompositionLocalMap real;

        Ref(CompositionLocalMap real) {
            this.real = real;
        }

        @Override
        public CompositionLocalMap real() {
            return real;
        }

        @Override
        public <T> T get(CompositionLocal<T> local) {
            return real.get(local);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref ? real.equals(((Ref) other).real) : real.equals(other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
