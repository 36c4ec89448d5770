package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for the ComposeUiNode.Companion constructor and setters (see NodeSetters). */
public final class ComposeNodeSetters {
    public static final Function0 Constructor = NodeSetters.CONSTRUCTOR;
    public static final Function2 SetState = NodeSetters.SET_MEASURE_POLICY;
    public static final Function2 SetCompositionLocals = NodeSetters.SET_LOCALS;
    public static final Function2 Update = NodeSetters.SET_COMPOSITE_HASH;
    public static final Function2 SetModifier = NodeSetters.SET_MODIFIER;

    private ComposeNodeSetters() {
    }
}
