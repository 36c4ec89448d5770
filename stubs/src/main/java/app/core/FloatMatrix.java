package app.core;

import androidx.compose.ui.graphics.Matrix;

/** Stand-in for compose ui-graphics' Matrix.reset-impl / translate-impl over a float[16]. */
public final class FloatMatrix {
    private FloatMatrix() {
    }

    public static void setIdentity(float[] matrix) {
        InlineCalls.call(Matrix.class, "reset-impl", null, new Class<?>[] {float[].class}, (Object) matrix);
    }

    public static void translate(float[] matrix, float x, float y) {
        InlineCalls.call(Matrix.class, "translate-impl", null, new Class<?>[] {float[].class, float.class, float.class, float.class},
                matrix, x, y, 0.0F);
    }
}
