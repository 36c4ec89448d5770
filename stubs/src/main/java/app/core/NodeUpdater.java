package app.core;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin.jvm.functions.Function2<ComposeUiNode, V, Unit> (a node setter; also NodeUpdate). */
public interface NodeUpdater extends Function2 {
}
