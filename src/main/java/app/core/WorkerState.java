/*
 * Enumerates six worker states, declared in order from ShutDown to PendingWork.
 */
package app.core;

public enum WorkerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
