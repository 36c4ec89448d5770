package app.core;

/** Stand-in for the kotlin.coroutines.Continuation a shared-flow slot holds while its collector waits. */
public interface PendingRequest {
}
