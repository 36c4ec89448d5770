package app;

import kotlinx.serialization.encoding.Encoder;

/** Stand-in for kotlinx.serialization.encoding.Encoder, handing on to the real encoder it wraps. */
public final class ValueEncoder {
    public final Encoder encoder;

    public ValueEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    public ValueEncoder encodeInline(PrimitiveDescriptor descriptor) {
        return new ValueEncoder(encoder.encodeInline(descriptor.descriptor));
    }

    public void encodeLong(long value) {
        encoder.encodeLong(value);
    }
}
