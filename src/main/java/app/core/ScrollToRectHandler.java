package app.core;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;

public final class ScrollToRectHandler implements BringIntoViewTarget {
    public final ViewNode viewNode;

    public ScrollToRectHandler(ViewNode viewNode) {
        this.viewNode = viewNode;
    }

    @Override
    public final Object bringIntoView(NodeCoordinates nodeCoordinates, RectProvider rectProvider, BringIntoViewContinuation continuation) {
        View androidView = ViewUtils.getAndroidView(this.viewNode);

        long offset = nodeCoordinates.getRelativePosition(0L);
        FloatRect rect = (FloatRect) rectProvider.get();
        // A null rect means there is nothing to reveal, and the request is skipped.
        FloatRect translated = rect != null ? rect.translate(offset) : null;

        if (translated != null) {
            // Float edges are truncated to int pixels, so 10.7 becomes 10.
            Rect rect2 = new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom);
            // Passing false lets the parent scroll smoothly instead of jumping.
            androidView.requestRectangleOnScreen(rect2, false);
        }
        return Unit.INSTANCE;
    }
}
