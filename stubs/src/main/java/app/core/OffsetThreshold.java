package app.core;

import androidx.compose.ui.geometry.Offset;

/** Stand-in for compose ui-geometry's Offset, boxed (box-impl). */
public final class OffsetThreshold {
    public final Object offset;

    public OffsetThreshold(long packedValue) {
        this.offset = InlineCalls.call(Offset.class, "box-impl", null, new Class<?>[] {long.class}, packedValue);
    }
}
