package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (read by its private members): names =
 * element names, getElementDescriptor (each an Element, read through getSerialName).
 */
public final class PluginGeneratedSerialDescriptor {
    public final SerialDescriptor real;
    public final String[] names;

    public PluginGeneratedSerialDescriptor(SerialDescriptor real) {
        this.real = real;
        this.names = new String[real.getElementsCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = real.getElementName(i);
        }
    }

    public Element getElementDescriptor(int index) {
        return new Element(real.getElementDescriptor(index));
    }

    /** A SerialDescriptor read through getSerialName(). */
    public static final class Element {
        public final SerialDescriptor real;

        public Element(SerialDescriptor real) {
            this.real = real;
        }

        public String getSerialName() {
            return real.getSerialName();
        }
    }
}
