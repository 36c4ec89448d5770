package app.core;

import androidx.compose.ui.unit.ConstraintsKt;

/** Stand-in for compose ui-unit's ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight). */
public final class ConstraintFactory {
    private ConstraintFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
