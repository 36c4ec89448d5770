package app.core;

import android.os.Bundle;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/** Stand-in for androidx.core's AccessibilityNodeProviderCompat (findFocusedNode = findFocus, accessibility focus). */
public final class VirtualNodeProvider {
    public final AccessibilityNodeProviderCompat compat;

    public VirtualNodeProvider(AccessibilityNodeProviderCompat compat) {
        this.compat = compat;
    }

    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return NodeInfoWrapper.of(compat.createAccessibilityNodeInfo(virtualViewId));
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }

    public NodeInfoWrapper findFocusedNode() {
        return NodeInfoWrapper.of(compat.findFocus(AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY));
    }
}
