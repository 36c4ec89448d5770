package app.core;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat: info = unwrap(). */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfoCompat compat) {
        this.info = compat.unwrap();
    }

    static NodeInfoWrapper of(AccessibilityNodeInfoCompat compat) {
        return compat == null ? null : new NodeInfoWrapper(compat);
    }
}
