package app.core;

import androidx.compose.ui.geometry.Rect;

/** Stand-in for compose ui-geometry's Rect (translate = translate(Offset)). */
public final class FloatRect {
    public final Rect rect;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(Rect rect) {
        this.rect = rect;
        this.left = rect.getLeft();
        this.top = rect.getTop();
        this.right = rect.getRight();
        this.bottom = rect.getBottom();
    }

    public FloatRect translate(long offset) {
        return new FloatRect((Rect) InlineCalls.call(Rect.class, "translate-k-4lQ0M", rect, new Class<?>[] {long.class}, offset));
    }
}
