package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the androidx.compose.ui.node.ComposeUiNode.Companion constructor and setters (also
 * named ComposeNodeSetters); each setter hands the real value on to the real setter.
 */
public final class NodeSetters {
    public static final Function0 CONSTRUCTOR = new Constructor(ComposeUiNode.Companion.getConstructor());
    public static final Function2 SET_MEASURE_POLICY = new Setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Function2 SET_LOCALS = new Setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final Function2 SET_COMPOSITE_HASH = new Setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Function2 SET_KEY_HASH = SET_COMPOSITE_HASH;
    public static final Function2 SET_MODIFIER = new Setter(ComposeUiNode.Companion.getSetModifier());

    private NodeSetters() {
    }

    /** The real value behind a stand-in value (locals). */
    public static Object real(Object value) {
        if (value instanceof LocalsMap) {
            return ((LocalsMap) value).real();
        }
        return value;
    }

    /**
     * The body of androidx.compose.runtime.Updater.set-impl(Composer, V, Function2) (an inline
     * function): on insert or when the value differs from the remembered one, remember it and
     * apply the setter to the current node.
     */
    public static void set(app.Composer composer, Object value, Function2 setter) {
        androidx.compose.runtime.Composer real = composer.real;
        Object plain = real(value);
        if (real.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(real.rememberedValue(), plain)) {
            real.updateRememberedValue(plain);
            real.apply(plain, setter);
        }
        composer.sync();
    }

    static final class Constructor implements Function0 {
        private final Function0 real;

        Constructor(Function0 real) {
            this.real = real;
        }

        @Override
        public Object invoke() {
            return real.invoke();
        }
    }

    static final class Setter implements Function2 {
        private final Function2 real;

        Setter(Function2 real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object node, Object value) {
            return real.invoke(node, real(value));
        }
    }
}
