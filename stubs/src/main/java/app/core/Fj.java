package app.core;

/** Stand-in (R8 name) for kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum Fj {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
