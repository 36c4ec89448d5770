package app.core;

/** Stand-in for kotlin.jvm.functions.Function0<ComposeUiNode> (see NodeFactory). */
public interface NodeConstructor extends NodeFactory {
}
