package app;

import androidx.compose.ui.input.pointer.PointerIcon;

/** Stand-in for androidx.compose.ui.input.pointer.PointerIcon.Companion. */
public final class PointerIcons {
    public static final PointerIcon.Companion INSTANCE = PointerIcon.Companion;

    private PointerIcons() {
    }
}
