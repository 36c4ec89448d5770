package app.core;

import android.os.Parcel;

/**
 * Stand-in for compose-ui's platform.EncodeHelper writing into the Parcel held in parcel: encode(Byte),
 * encode(Float), and encodeTextUnit = encode-VKZWuLQ(TextUnit) (type byte 0 unspecified, 1 sp, 2 em, then the value).
 */
public final class EncodeHelper {
    private static final Class<?>[] LONG = {long.class};
    public final int kind;
    public Object parcel;

    public EncodeHelper(int kind, boolean unused) {
        this.kind = kind;
    }

    public void encode(byte value) {
        ((Parcel) parcel).writeByte(value);
    }

    public void encode(float value) {
        ((Parcel) parcel).writeFloat(value);
    }

    public void encodeTextUnit(long textUnit) {
        byte type = 0;
        if ((Boolean) InlineCalls.call(androidx.compose.ui.unit.TextUnit.class, "isSp-impl", null, LONG, textUnit)) {
            type = 1;
        } else if ((Boolean) InlineCalls.call(androidx.compose.ui.unit.TextUnit.class, "isEm-impl", null, LONG, textUnit)) {
            type = 2;
        }
        encode(type);
        if (type != 0) {
            encode((Float) InlineCalls.call(androidx.compose.ui.unit.TextUnit.class, "getValue-impl", null, LONG, textUnit));
        }
    }
}
