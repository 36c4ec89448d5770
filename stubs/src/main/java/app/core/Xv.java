package app.core;

/** Stand-in (R8 name) for kotlin.jvm.functions.Function2: h is invoke. */
public interface Xv extends BinaryCallback {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
