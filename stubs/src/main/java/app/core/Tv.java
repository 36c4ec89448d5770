package app.core;

/** Stand-in (R8 name) for kotlin.jvm.functions.Function1: b is invoke. */
public interface Tv extends UnaryCallback {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
