package app;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization.internal.PrimitiveSerialDescriptor, wrapping the real one. */
public final class PrimitiveDescriptor implements TypeDescriptor {
    public final SerialDescriptor descriptor;

    public PrimitiveDescriptor(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
