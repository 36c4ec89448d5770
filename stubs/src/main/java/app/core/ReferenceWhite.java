package app.core;

import androidx.compose.ui.graphics.colorspace.Illuminant;

/** Stand-in for compose ui-graphics' colorspace.Illuminant.D50Xyz. */
public final class ReferenceWhite {
    public static final float[] whitePoint = Illuminant.INSTANCE.getD50Xyz$ui_graphics_release();

    private ReferenceWhite() {
    }
}
