package app.core;

/** Stand-in (R8 name) for a library object whose only use here is the flag u set to true. */
public final class yo {
    public boolean u;
}
