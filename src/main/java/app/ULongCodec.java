/*
 * kotlinx.serialization serializer for UnsignedLong that writes its wrapped long through an inline
 * encoder for the "kotlin.ULong" descriptor and reads it back through the matching inline decoder.
 * The long's bits are copied unchanged in both directions, with no range check or sign conversion
 * in this class.
 */
package app;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ULongCodec implements KSerializer {
    public static final ULongCodec INSTANCE = new ULongCodec();
    public static final SerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.ULong", PrimitiveKind.LONG.INSTANCE);

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        return new UnsignedLong(decoder.decodeInline(DESCRIPTOR).decodeLong());
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException when obj is not an UnsignedLong.
        long value = ((UnsignedLong) obj).data;
        encoder.encodeInline(DESCRIPTOR).encodeLong(value);
    }
}
