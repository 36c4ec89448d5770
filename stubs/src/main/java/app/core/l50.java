package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;

/** Stand-in (R8 name) for androidx.compose.ui.graphics.GraphicsLayerScope: d = setScaleX, f = setScaleY. */
public final class l50 {
    public final GraphicsLayerScope real;

    public l50(GraphicsLayerScope real) {
        this.real = real;
    }

    public void d(float scaleX) {
        real.setScaleX(scaleX);
    }

    public void f(float scaleY) {
        real.setScaleY(scaleY);
    }
}
