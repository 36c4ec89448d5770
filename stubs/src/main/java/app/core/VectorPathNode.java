package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathComponent;
import java.util.List;

/**
 * Stand-in for compose-ui's graphics.vector.PathComponent: the fields are handed on to the real component by
 * invalidate; path is the component's own path.
 */
public final class VectorPathNode {
    public final PathComponent component = new PathComponent();
    public final PathHandle path = PathHandle.of(component);
    public List pathData;
    public boolean pathDataDirty;
    public Brush fill;
    public boolean propsDirty;
    public float fillAlpha = 1.0F;

    public void invalidate() {
        if (pathData != null) {
            component.setPathData(pathData);
        }
        component.setFill(fill);
        component.setFillAlpha(fillAlpha);
    }
}
