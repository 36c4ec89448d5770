package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.PinnableContainerKt;

/** Stand-in for androidx.compose.ui.layout.LocalPinnableContainer. */
public final class PinLocals {
    public static final ProvidableCompositionLocal<Object> LOCAL_CONTAINER = (ProvidableCompositionLocal) PinnableContainerKt.getLocalPinnableContainer();

    private PinLocals() {
    }
}
