package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.VectorPath;
import java.util.List;

/** Stand-in for compose-ui's graphics.vector.VectorPath: path data and fill of the real path. */
public final class VectorPathSpec extends VectorNodeSpec {
    public final VectorPath vectorPath;
    public final List pathData;
    public final Brush fill;

    public VectorPathSpec(VectorPath vectorPath) {
        this.vectorPath = vectorPath;
        this.pathData = vectorPath.getPathData();
        this.fill = vectorPath.getFill();
    }
}
