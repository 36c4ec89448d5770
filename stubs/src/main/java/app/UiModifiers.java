package app;

import androidx.compose.ui.Modifier;

import app.core.jQ;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.compose.ui.Modifier.Companion, and the wrapping of real modifiers. */
public final class UiModifiers {
    /** Modifier.Companion, the empty modifier. */
    public static final jQ EMPTY = of(Modifier.Companion);

    private UiModifiers() {
    }

    public static jQ of(Modifier modifier) {
        if (modifier == null) {
            return null;
        }
        if (modifier instanceof jQ) {
            return (jQ) modifier;
        }
        return new Ref(unwrap(modifier));
    }

    public static Modifier unwrap(Modifier modifier) {
        return modifier instanceof UiModifier ? ((UiModifier) modifier).real() : modifier;
    }

    /** A real modifier under its stand-in names. */
    public static class Ref implements jQ {
        private final Modifier real;

        protected Ref(Modifier real) {
            this.real = real;
        }

        @Override
        public Modifier real() {
            return real;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return real.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return real.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return real.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return real.all(predicate);
        }

        @Override
        public boolean equals(Object other) {
            return real.equals(other instanceof UiModifier ? ((UiModifier) other).real() : other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
