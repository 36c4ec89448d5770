package app.core;

import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorNode;
import androidx.compose.ui.graphics.vector.VectorPath;

/** Stand-in for compose-ui's graphics.vector.VectorNode. */
public abstract class VectorNodeSpec {
    static VectorNodeSpec of(VectorNode node) {
        if (node instanceof VectorGroup) {
            return new VectorGroupSpec((VectorGroup) node);
        }
        return new VectorPathSpec((VectorPath) node);
    }
}
