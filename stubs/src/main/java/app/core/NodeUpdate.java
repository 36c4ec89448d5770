package app.core;

/** Stand-in for kotlin.jvm.functions.Function2<ComposeUiNode, V, Unit> (see NodeUpdater). */
public interface NodeUpdate extends NodeUpdater {
}
