package app.core;

/** Stand-in for kotlin.coroutines.CoroutineContext.Element. */
public interface Keyed {
}
