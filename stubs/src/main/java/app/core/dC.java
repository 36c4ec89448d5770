package app.core;

import android.widget.ImageView;

/** Stand-in for coil's ImageViewTarget (R8 name dC). */
public final class dC extends coil.target.ImageViewTarget {
    public dC(ImageView view) {
        super(view);
    }
}
