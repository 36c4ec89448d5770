package app.core;

/** Stand-in for the (unidentified) library curve constant that DefaultSpecs uses. */
public final class SpecCurve {
    public static final SpecCurve BASE = new SpecCurve();

    private SpecCurve() {
    }
}
