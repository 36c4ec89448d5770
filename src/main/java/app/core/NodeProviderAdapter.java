package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Bridges the platform provider API to VirtualNodeProvider. A null NodeInfoWrapper from the host
 * becomes a null node rather than an error.
 */
public class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final VirtualNodeProvider mHost;

    public NodeProviderAdapter(VirtualNodeProvider host) {
        this.mHost = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper compat = this.mHost.createNodeInfo(virtualViewId);
        return compat == null ? null : compat.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Only dereferences mHost, throwing NullPointerException if it is null. Text search is
        // unsupported and always returns null.
        this.mHost.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.mHost.performNodeAction(virtualViewId, action, arguments);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The requested focus type is ignored; the host decides which node is focused.
        NodeInfoWrapper compat = this.mHost.findFocusedNode();
        return compat == null ? null : compat.info;
    }
}
