package app.core;

import androidx.compose.ui.unit.Constraints;

/** Stand-in for compose ui-unit's Constraints getters (getMinWidth-impl ...) over a packed value. */
public final class ConstraintBits {
    private static final Class<?>[] LONG = {long.class};

    private ConstraintBits() {
    }

    private static int get(String name, long constraints) {
        return (Integer) InlineCalls.call(Constraints.class, name, null, LONG, constraints);
    }

    public static int minWidth(long constraints) {
        return get("getMinWidth-impl", constraints);
    }

    public static int maxWidth(long constraints) {
        return get("getMaxWidth-impl", constraints);
    }

    public static int minHeight(long constraints) {
        return get("getMinHeight-impl", constraints);
    }

    public static int maxHeight(long constraints) {
        return get("getMaxHeight-impl", constraints);
    }
}
