/*
 * Brings a rectangle into view through the Android View that hosts a Compose node. The rectangle
 * from the provider is shifted by the offset the coordinates report for position zero, truncated
 * to integer pixels, and passed to requestRectangleOnScreen without forcing an immediate scroll. A
 * null rectangle does nothing.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNode_androidKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScrollToRectHandler implements BringIntoViewTarget {
    public final DelegatableNode viewNode;

    public ScrollToRectHandler(DelegatableNode viewNode) {
        this.viewNode = viewNode;
    }

    @Override
    public final Object bringIntoView(NodeCoordinates nodeCoordinates, RectProvider rectProvider, Continuation continuation) {
        View androidView = DelegatableNode_androidKt.requireView(this.viewNode);

        long offset = nodeCoordinates.getRelativePosition(0L);
        FloatRect rect = (FloatRect) rectProvider.get();
        FloatRect translated = rect != null ? rect.translate(offset) : null;

        if (translated != null) {
            // The int casts truncate toward zero, so fractional edges lose their fraction.
            Rect rect2 = new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom);
            androidView.requestRectangleOnScreen(rect2, false);
        }
        return Unit.INSTANCE;
    }
}
