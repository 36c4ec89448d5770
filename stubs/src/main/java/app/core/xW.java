package app.core;

import androidx.compose.ui.graphics.ImageBitmap;

/** Stand-in (R8 name) for compose ui-graphics' ImageBitmap. */
public final class xW {
    public final ImageBitmap image;

    public xW(ImageBitmap image) {
        this.image = image;
    }
}
