package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in (R8 name) for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor: e =
 * element names, h = getElementDescriptor (d = its serialName).
 */
public final class TZ {
    public final SerialDescriptor real;
    public final String[] e;

    public TZ(SerialDescriptor real) {
        this.real = real;
        this.e = new String[real.getElementsCount()];
        for (int i = 0; i < e.length; i++) {
            e[i] = real.getElementName(i);
        }
    }

    public Element h(int index) {
        return new Element(real.getElementDescriptor(index));
    }

    /** A SerialDescriptor read through d() = getSerialName(). */
    public static final class Element {
        public final SerialDescriptor real;

        public Element(SerialDescriptor real) {
            this.real = real;
        }

        public String d() {
            return real.getSerialName();
        }
    }
}
