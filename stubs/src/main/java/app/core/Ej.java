package app.core;

/** Stand-in (R8 name) for kotlinx.coroutines.CoroutineScope (o = getCoroutineContext). */
public interface Ej {
    CoroutineContextNode o();
}
