package app.core;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0<ComposeUiNode> (the node constructor; also NodeConstructor). */
public interface NodeFactory extends Function0 {
}
