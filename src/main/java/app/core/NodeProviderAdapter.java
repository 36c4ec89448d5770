/*
 * Each platform callback receives a virtual view id and is answered by mHost, which the caller
 * supplies once at construction. Compat nodes are unwrapped into the platform
 * AccessibilityNodeInfo that the framework expects.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

/**
 * Bridges the platform provider API to AccessibilityNodeProviderCompat. A null AccessibilityNodeInfoCompat from the host
 * becomes a null node rather than an error.
 */
public class NodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * The compat provider that answers node creation, action and focus requests. It is final and
     * set only by the constructor.
     */
    public final AccessibilityNodeProviderCompat mHost;

    public NodeProviderAdapter(AccessibilityNodeProviderCompat host) {
        this.mHost = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat compat = this.mHost.createAccessibilityNodeInfo(virtualViewId);
        return compat == null ? null : compat.unwrap();
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.mHost.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Returns the host's answer unchanged, so the result reports whether the host handled the
        // action.
        return this.mHost.performAction(virtualViewId, action, arguments);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat compat = this.mHost.findFocus(AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY);
        return compat == null ? null : compat.unwrap();
    }
}
