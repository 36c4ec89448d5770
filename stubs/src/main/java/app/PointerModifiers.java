package app;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconKt;

/** Stand-in for androidx.compose.ui.input.pointer.PointerIconKt.pointerHoverIcon(modifier, icon). */
public final class PointerModifiers {
    private PointerModifiers() {
    }

    public static UiModifier pointerIcon(Modifier modifier, PointerIcon icon) {
        return UiModifiers.of(PointerIconKt.pointerHoverIcon(UiModifiers.unwrap(modifier), icon, false));
    }
}
