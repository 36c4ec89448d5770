package app.core;

/** Stand-in (R8 name) for kotlin.jvm.internal.Ref.ObjectRef: k = element. */
public final class X30 {
    public Object k;
}
