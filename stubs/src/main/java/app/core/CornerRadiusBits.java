package app.core;

import androidx.compose.ui.geometry.CornerRadius;

/** Stand-in for compose ui-geometry's CornerRadius.getX-impl / getY-impl. */
public final class CornerRadiusBits {
    private static final Class<?>[] LONG = {long.class};

    private CornerRadiusBits() {
    }

    public static float radiusX(long radius) {
        return (Float) InlineCalls.call(CornerRadius.class, "getX-impl", null, LONG, radius);
    }

    public static float radiusY(long radius) {
        return (Float) InlineCalls.call(CornerRadius.class, "getY-impl", null, LONG, radius);
    }
}
