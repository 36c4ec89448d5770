package app;

import kotlinx.serialization.encoding.Decoder;

/** Stand-in for kotlinx.serialization.encoding.Decoder, handing on to the real decoder it wraps. */
public final class ValueDecoder {
    public final Decoder decoder;

    public ValueDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public ValueDecoder decodeInline(PrimitiveDescriptor descriptor) {
        return new ValueDecoder(decoder.decodeInline(descriptor.descriptor));
    }

    public long decodeLong() {
        return decoder.decodeLong();
    }
}
