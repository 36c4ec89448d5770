package app.core;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

/** Stand-in (R8 name) for compose ui-graphics' drawscope.DrawStyle (at CanvasScope's sites). */
public class RN {
    public final DrawStyle style;

    public RN(DrawStyle style) {
        this.style = style;
    }
}
