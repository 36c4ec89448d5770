package app.core;

/** Stand-in for the ComposeUiNode.Companion constructor and setters (see NodeSetters). */
public final class ComposeNodeSetters {
    public static final NodeConstructor Constructor = NodeSetters.CONSTRUCTOR;
    public static final NodeUpdate SetState = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeUpdate SetCompositionLocals = NodeSetters.SET_LOCALS;
    public static final NodeUpdate Update = NodeSetters.SET_COMPOSITE_HASH;
    public static final NodeUpdate SetModifier = NodeSetters.SET_MODIFIER;

    private ComposeNodeSetters() {
    }
}
