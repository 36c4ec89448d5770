package app.core;

import androidx.compose.ui.graphics.vector.GroupComponent;
import java.util.List;

/**
 * Stand-in for compose-ui's graphics.vector.GroupComponent: the fields are handed on to the real group by
 * invalidate (the dirty flags are the real setters' own), and children are inserted into it.
 */
public final class VectorGroupNode {
    public final GroupComponent component = new GroupComponent();
    public String name = "";
    public boolean transformDirty;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public List clipPathData;
    public boolean clipDirty;

    public void invalidate() {
        component.setName(name);
        component.setScaleX(scaleX);
        component.setScaleY(scaleY);
        if (clipPathData != null) {
            component.setClipPathData(clipPathData);
        }
    }

    public void insertAt(int index, VectorPathNode node) {
        component.insertAt(index, node.component);
    }

    public void insertAt(int index, VectorGroupNode node) {
        component.insertAt(index, node.component);
    }
}
