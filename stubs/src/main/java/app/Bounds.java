/*
 * Keeps the Rect and copies its left and top into fields when built.
 */
package app;

import androidx.compose.ui.geometry.Rect;

/** Stand-in for androidx.compose.ui.geometry.Rect, read as fields. */
public final class Bounds {
    public final Rect real;
    public final float left;
    public final float top;

    public Bounds(Rect real) {
        this.real = real;
        this.left = real.getLeft();
        this.top = real.getTop();
    }
}
