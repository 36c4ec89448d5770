package app;

/**
 * Serialises unsigned longs through their raw signed 64-bit pattern.
 */
public final class ULongCodec implements ValueSerializer {
    public static final ULongCodec INSTANCE = new ULongCodec();
    public static final PrimitiveDescriptor DESCRIPTOR = Factories.primitiveDescriptor("kotlin.ULong", PrimitiveKinds.LONG);

    @Override // app.ValueSerializer
    public final Object deserialize(ValueDecoder decoder) {
        return new UnsignedLong(decoder.decodeInline(DESCRIPTOR).decodeLong());
    }

    @Override // app.ValueSerializer
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // app.ValueSerializer
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Values above Long.MAX_VALUE go out negative; for example 2^64 - 1 encodes as -1 and
        // decodes back to the same value.
        long value = ((UnsignedLong) obj).data;
        encoder.encodeInline(DESCRIPTOR).encodeLong(value);
    }
}
