package app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.core.MutableValue;
import app.core.qR;
import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf, and the wrapping of real states. */
public final class States {
    private States() {
    }

    public static Holder mutableStateOf(Object value, EqualityPolicy policy) {
        return of(SnapshotStateKt.mutableStateOf(value, policy.real));
    }

    /** A real MutableState under its stand-in names (StateHolder, MutableValue, qR). */
    public static Holder of(MutableState state) {
        if (state instanceof Holder) {
            return (Holder) state;
        }
        return new Holder(state);
    }

    public static final class Holder implements StateHolder<Object>, qR, MutableValue {
        public final MutableState real;

        Holder(MutableState real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public void setValue(Object value) {
            real.setValue(value);
        }

        @Override
        public Object component1() {
            return real.component1();
        }

        @Override
        public Function1 component2() {
            return real.component2();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
