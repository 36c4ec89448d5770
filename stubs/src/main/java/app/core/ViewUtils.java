package app.core;

import android.view.View;
import androidx.compose.ui.node.DelegatableNode_androidKt;

/** Stand-in for compose-ui's node.DelegatableNode_androidKt.requireView. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View getAndroidView(ViewNode node) {
        return DelegatableNode_androidKt.requireView(node.node);
    }
}
