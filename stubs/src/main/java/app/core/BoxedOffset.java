package app.core;

/** Stand-in for compose ui-geometry's Offset in its boxed form: packedValue. */
public final class BoxedOffset {
    public final long packedValue;

    public BoxedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
