package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for androidx.compose.ui.semantics.SemanticsNode (R8 name w90), wrapping the real node. */
public final class w90 {
    public final SemanticsNode node;
    /** unmergedConfig. */
    public final Config d;

    public w90(SemanticsNode node) {
        this.node = node;
        this.d = new Config(node.getUnmergedConfig$ui_release());
    }

    /** getChildren(includeReplacedSemantics, includeFakeNodes). */
    public List<w90> g(boolean includeReplacedSemantics, boolean includeFakeNodes) {
        List<SemanticsNode> children = node.getChildren$ui_release(includeReplacedSemantics, includeFakeNodes, false);
        ArrayList<w90> result = new ArrayList<>(children.size());
        for (SemanticsNode child : children) {
            result.add(new w90(child));
        }
        return result;
    }

    /** findCoordinatorToGetBounds()?.coordinates. */
    public LayoutCoordinates c() {
        NodeCoordinator coordinator = node.findCoordinatorToGetBounds$ui_release();
        return coordinator == null ? null : coordinator.getCoordinates();
    }

    /** androidx.compose.ui.semantics.SemanticsConfiguration; k = its property map. */
    public static final class Config {
        public final SemanticsConfiguration config;
        public final Map<SemanticsPropertyKey<?>, Object> k = new LinkedHashMap<>();

        public Config(SemanticsConfiguration config) {
            this.config = config;
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : config) {
                k.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
