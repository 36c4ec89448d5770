package app.core;

public abstract class GraphicsDefaults {
    /**
     * NaN never equals itself, so test these components with isNaN, not ==.
     */
    public static final FloatPair UNSPECIFIED_SIZE = new FloatPair(Float.NaN, Float.NaN);
    public static final VectorConverter defaultTransition;
    public static final long defaultOffset;
    public static final SpringConfig defaultPath;

    static {
        ConverterFunctions forward = ConverterFunctions.FORWARD;
        ConverterFunctions backward = ConverterFunctions.BACKWARD;
        VectorConverter baseConverter = ConverterRegistry.DEFAULT_CONVERTER;
        defaultTransition = new VectorConverter(forward, backward);
        // Both components are 0.01, packed into one long that also serves as the spring threshold.
        defaultOffset = OffsetPacking.pack(0.01F, 0.01F);
        defaultPath = new SpringConfig(3, new OffsetThreshold(defaultOffset));
    }
}
