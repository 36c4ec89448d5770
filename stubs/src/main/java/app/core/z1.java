package app.core;

import android.os.Parcel;
import androidx.compose.ui.unit.TextUnit;

/**
 * Stand-in (R8 name) for compose-ui's platform.EncodeHelper writing into the Parcel held in l: o = encode(Byte),
 * p = encode(Float), q = encode(TextUnit) (type byte 0 unspecified, 1 sp, 2 em, then the value).
 */
public final class z1 {
    private static final Class<?>[] LONG = {long.class};
    public final int kind;
    public Object l;

    public z1(int kind, boolean unused) {
        this.kind = kind;
    }

    public void o(byte value) {
        ((Parcel) l).writeByte(value);
    }

    public void p(float value) {
        ((Parcel) l).writeFloat(value);
    }

    public void q(long textUnit) {
        byte type = 0;
        if ((Boolean) InlineCalls.call(TextUnit.class, "isSp-impl", null, LONG, textUnit)) {
            type = 1;
        } else if ((Boolean) InlineCalls.call(TextUnit.class, "isEm-impl", null, LONG, textUnit)) {
            type = 2;
        }
        o(type);
        if (type != 0) {
            p((Float) InlineCalls.call(TextUnit.class, "getValue-impl", null, LONG, textUnit));
        }
    }
}
