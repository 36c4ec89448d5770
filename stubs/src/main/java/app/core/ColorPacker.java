package app.core;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** Stand-in for compose ui-graphics' ColorKt.Color(float, float, float, float, ColorSpace), in the real space of the target's id. */
public final class ColorPacker {
    private ColorPacker() {
    }

    public static long pack(float first, float second, float third, float alpha, ColorSpaceBase target) {
        return ColorKt.Color(first, second, third, alpha, ColorSpaces.INSTANCE.getColorSpacesArray$ui_graphics_release()[target.id]);
    }
}
