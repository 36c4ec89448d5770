package app;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;

/** Stand-in for androidx.compose.ui.graphics.AndroidPath: path = getInternalPath(), matrix = its translate matrix. */
public final class PlatformPath {
    public final AndroidPath real;
    public Matrix matrix;
    public final Path path;

    public PlatformPath(AndroidPath real) {
        this.real = real;
        this.path = real.getInternalPath();
    }
}
