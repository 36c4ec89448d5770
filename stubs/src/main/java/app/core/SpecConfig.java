package app.core;

/** Stand-in for the (unidentified) library spec value that DefaultSpecs builds from a kind, an int and a curve. */
public final class SpecConfig {
    public final SpecKind kind;
    public final int value;
    public final SpecCurve curve;

    public SpecConfig(SpecKind kind, int value, SpecCurve curve) {
        this.kind = kind;
        this.value = value;
        this.curve = curve;
    }
}
