package app.core;

/** Stand-in (R8 name) for kotlin.jvm.functions.Function0 (see Thunk). */
public interface Sv extends Thunk {
}
