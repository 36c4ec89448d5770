package app.core;

/** Stand-in (R8 name) for kotlin.Unit: a is its single value. */
public final class Hk0 {
    public static final Hk0 a = new Hk0();

    private Hk0() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
