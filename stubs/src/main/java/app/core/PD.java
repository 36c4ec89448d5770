package app.core;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;

/** Stand-in for an R8-merged static holder (PD): X = compose ui-unit IntRectKt.roundToIntRect. */
public final class PD {
    private PD() {
    }

    public static IntBounds X(Rect rect) {
        return new IntBounds(IntRectKt.roundToIntRect(rect));
    }

    /** androidx.compose.ui.unit.IntRect read by field: a = left, b = top, c = right, d = bottom. */
    public static final class IntBounds {
        public final IntRect rect;
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public IntBounds(IntRect rect) {
            this.rect = rect;
            this.a = rect.getLeft();
            this.b = rect.getTop();
            this.c = rect.getRight();
            this.d = rect.getBottom();
        }
    }
}
