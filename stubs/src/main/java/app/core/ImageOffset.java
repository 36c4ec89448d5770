package app.core;

/** Stand-in for compose ui-unit's IntOffset (a value class over one packed long). */
public final class ImageOffset {
    public final long packedValue;

    public ImageOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
