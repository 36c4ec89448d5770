package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for kotlinx.serialization.descriptors.SerialDescriptorImpl (read by its private members): elementNames,
 * elementDescriptors.
 */
public final class SerialDescriptorImpl {
    public final SerialDescriptor real;
    public final String[] elementNames;
    public final PluginGeneratedSerialDescriptor.Element[] elementDescriptors;

    public SerialDescriptorImpl(SerialDescriptor real) {
        this.real = real;
        this.elementNames = new String[real.getElementsCount()];
        this.elementDescriptors = new PluginGeneratedSerialDescriptor.Element[elementNames.length];
        for (int i = 0; i < elementNames.length; i++) {
            elementNames[i] = real.getElementName(i);
            // Entries wrap each element's descriptor; the real array holds the SerialDescriptor
            // itself.
            elementDescriptors[i] = new PluginGeneratedSerialDescriptor.Element(real.getElementDescriptor(i));
        }
    }
}
