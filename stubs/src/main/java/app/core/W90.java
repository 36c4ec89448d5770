package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in (R8 name) for kotlinx.serialization.descriptors.SerialDescriptorImpl: e = element names, f = element descriptors. */
public final class W90 {
    public final SerialDescriptor real;
    public final String[] e;
    public final TZ.Element[] f;

    public W90(SerialDescriptor real) {
        this.real = real;
        this.e = new String[real.getElementsCount()];
        this.f = new TZ.Element[e.length];
        for (int i = 0; i < e.length; i++) {
            e[i] = real.getElementName(i);
            f[i] = new TZ.Element(real.getElementDescriptor(i));
        }
    }
}
