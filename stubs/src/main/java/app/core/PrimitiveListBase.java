package app.core;

/** Stand-in for kotlinx-serialization's internal.PrimitiveArrayBuilder (getSize = position, toArray = build). */
public abstract class PrimitiveListBase {
    public abstract int getSize();

    public abstract Object toArray();

    public abstract void ensureCapacity(int requiredCapacity);
}
