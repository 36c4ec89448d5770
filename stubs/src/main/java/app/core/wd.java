package app.core;

import kotlin.coroutines.Continuation;

/** Stand-in (R8 name) for the (unidentified) library owner of a one-argument suspend member d(value). */
public interface wd {
    Object d(Object value, Continuation continuation);
}
