/*
 * Exposes one shared SpecConfig built from the BASE kind, a zero value and the BASE curve.
 */
package app.core;

public abstract class DefaultSpecs {
    public static final SpecConfig DEFAULT;

    static {
        SpecKind kind = SpecKind.BASE;
        SpecCurve curve = SpecCurve.BASE;
        DEFAULT = new SpecConfig(kind, 0, curve);
    }
}
