package app;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Stand-in for kotlinx.serialization.descriptors.PrimitiveKind's constants. */
public final class PrimitiveKinds {
    public static final PrimitiveKind LONG = PrimitiveKind.LONG.INSTANCE;

    private PrimitiveKinds() {
    }
}
