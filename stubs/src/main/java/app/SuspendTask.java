package app;

/** Stand-in for the (unidentified) library owner of a two-argument suspend function, execute(a, b). */
public interface SuspendTask {
    Object execute(Object first, Object second, ContinuationBase continuation);
}
