package app.core;

import androidx.compose.ui.graphics.ColorFilter;

/** Stand-in (R8 name) for compose ui-graphics' ColorFilter. */
public final class P9 {
    public final ColorFilter filter;

    public P9(ColorFilter filter) {
        this.filter = filter;
    }
}
