package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.compose.runtime.MutableState: of() wraps a real state, every call handed on to it. */
public interface MutableValue extends MutableState<Object> {
    static MutableValue of(MutableState<Object> state) {
        return state instanceof MutableValue ? (MutableValue) state : new Ref(state);
    }

    final class Ref implements MutableValue {
        private final MutableState<Object> real;

        Ref(MutableState<Object> real) {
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
        public Function1<Object, kotlin.Unit> component2() {
            return real.component2();
        }
    }
}
