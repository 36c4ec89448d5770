package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx.compose.ui.semantics.SemanticsNode, wrapping the real node for the members that are
 * Kotlin-internal there (unmergedConfig, getChildren, findCoordinatorToGetBounds).
 */
public final class SemanticsNodeWrapper {
    public final androidx.compose.ui.semantics.SemanticsNode node;
    public final Config unmergedConfig;

    public SemanticsNodeWrapper(androidx.compose.ui.semantics.SemanticsNode node) {
        this.node = node;
        this.unmergedConfig = new Config(node.getUnmergedConfig$ui_release());
    }

    /** getChildren(includeReplacedSemantics, includeFakeNodes). */
    public List<SemanticsNodeWrapper> getChildren(boolean includeReplacedSemantics, boolean includeFakeNodes) {
        // The third argument, includeDeactivatedNodes, is fixed at false, so deactivated children
        // are always left out.
        List<androidx.compose.ui.semantics.SemanticsNode> children =
                node.getChildren$ui_release(includeReplacedSemantics, includeFakeNodes, false);
        ArrayList<SemanticsNodeWrapper> result = new ArrayList<>(children.size());
        for (androidx.compose.ui.semantics.SemanticsNode child : children) {
            result.add(new SemanticsNodeWrapper(child));
        }
        return result;
    }

    /** findCoordinatorToGetBounds(), as the LayoutCoordinates the coordinator is. */
    public LayoutCoordinates findCoordinatorToGetBounds() {
        NodeCoordinator coordinator = node.findCoordinatorToGetBounds$ui_release();
        return coordinator == null ? null : coordinator.getCoordinates();
    }

    /** androidx.compose.ui.semantics.SemanticsConfiguration; props = its property map. */
    public static final class Config {
        public final SemanticsConfiguration config;
        public final Map<SemanticsPropertyKey<?>, Object> props = new LinkedHashMap<>();

        public Config(SemanticsConfiguration config) {
            this.config = config;
            // Props is a copy taken when the wrapper is built. Properties set on the configuration
            // afterwards do not show up, unlike the real configuration's live map.
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : config) {
                props.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
