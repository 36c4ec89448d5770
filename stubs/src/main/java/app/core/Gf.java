package app.core;

/** Stand-in (R8 name) for kotlin.KotlinNothingValueException (final there); the int is R8's merged-class selector. */
public final class Gf extends RuntimeException {
    public final int kind;

    public Gf(int kind) {
        this.kind = kind;
    }
}
