package app;

/** Stand-in for kotlinx.serialization.KSerializer (deserialize / descriptor / serialize over the wrapped decoder and encoder). */
public interface ValueSerializer {
    Object deserialize(ValueDecoder decoder);

    TypeDescriptor getDescriptor();

    void serialize(ValueEncoder encoder, Object value);
}
