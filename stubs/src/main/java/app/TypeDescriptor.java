package app;

/** Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (the type ValueSerializer.getDescriptor returns). */
public interface TypeDescriptor {
}
