package app.core;

import androidx.compose.ui.graphics.AndroidMatrixConversions_androidKt;

/** Stand-in for compose ui-graphics' AndroidMatrixConversions_androidKt.setFrom(float[], android.graphics.Matrix). */
public final class MatrixConversions {
    private MatrixConversions() {
    }

    public static void copyInto(android.graphics.Matrix matrix, float[] target) {
        // The arguments are swapped: setFrom takes the target array first and the matrix second.
        InlineCalls.call(AndroidMatrixConversions_androidKt.class, "setFrom-tU-YjHk", null,
                new Class<?>[] {float[].class, android.graphics.Matrix.class}, target, matrix);
    }
}
