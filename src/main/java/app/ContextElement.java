package app;

/**
 * A context entry that can be looked up by its own key.
 */
public interface ContextElement extends ExecutionContext {
    ContextKey getKey();
}
