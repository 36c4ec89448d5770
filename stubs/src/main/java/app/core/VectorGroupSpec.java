package app.core;

import androidx.compose.ui.graphics.vector.VectorGroup;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for compose-ui's graphics.vector.VectorGroup: children and clip path of the real group. */
public final class VectorGroupSpec extends VectorNodeSpec {
    public final VectorGroup group;
    public final List children;
    public final List clipPathData;

    public VectorGroupSpec(VectorGroup group) {
        this.group = group;
        List<VectorNodeSpec> nodes = new ArrayList<>(group.getSize());
        for (int i = 0; i < group.getSize(); i++) {
            nodes.add(VectorNodeSpec.of(group.get(i)));
        }
        this.children = nodes;
        this.clipPathData = group.getClipPathData();
    }
}
