package app;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Um byte em dois dígitos hexadecimais: 16 em maiúsculas (o Mac), 17 em minúsculas (a chave). */
public final class ByteFormatLambda implements Function1<Object, CharSequence> {
    public final int kind;

    public ByteFormatLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        int b = ((Number) value).intValue() & 0xff;
        return String.format(Locale.ROOT, kind == 16 ? "%02X" : "%02x", b);
    }
}
