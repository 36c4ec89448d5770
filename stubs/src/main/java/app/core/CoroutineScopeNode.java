package app.core;

/** Stand-in for kotlinx.coroutines.CoroutineScope over the app's CoroutineContextNode (getCoroutineContext). */
public interface CoroutineScopeNode {
    CoroutineContextNode getCoroutineContext();
}
