package app.core;

import android.view.View;

/** Stand-in for compose-ui's platform.CalculateMatrixToWindow (transform = calculateMatrixToWindow). */
public interface ViewTransform {
    void transform(View view, float[] matrix);
}
