package app.core;

import androidx.compose.ui.geometry.RoundRect;

/** Stand-in for compose ui-geometry's RoundRect: its four corner radii, packed. */
public final class RoundedRectSpec {
    private static final Class<?>[] NONE = {};
    public final RoundRect rect;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundedRectSpec(RoundRect rect) {
        this.rect = rect;
        this.topLeftRadius = (Long) InlineCalls.call(RoundRect.class, "getTopLeftCornerRadius-kKHJgLs", rect, NONE);
        this.topRightRadius = (Long) InlineCalls.call(RoundRect.class, "getTopRightCornerRadius-kKHJgLs", rect, NONE);
        this.bottomRightRadius = (Long) InlineCalls.call(RoundRect.class, "getBottomRightCornerRadius-kKHJgLs", rect, NONE);
        this.bottomLeftRadius = (Long) InlineCalls.call(RoundRect.class, "getBottomLeftCornerRadius-kKHJgLs", rect, NONE);
    }
}
