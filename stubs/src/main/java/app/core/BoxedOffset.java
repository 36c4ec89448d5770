package app.core;

/**
 * Stand-in for compose ui-geometry's Offset: packedValue (boxed form); getX/getY = getX-impl/getY-impl on a packed
 * value.
 */
public final class BoxedOffset {
    public final long packedValue;

    public BoxedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getX(long offset) {
        return PackedOffset.getX(offset);
    }

    public static float getY(long offset) {
        return PackedOffset.getY(offset);
    }
}
