package app.core;

import coil.size.Precision;

/** Stand-in for coil's Precision enum (R8 name ej0): a = EXACT. */
public enum ej0 {
    a(Precision.EXACT);

    public final Precision precision;

    ej0(Precision precision) {
        this.precision = precision;
    }
}
