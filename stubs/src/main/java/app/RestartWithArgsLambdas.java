package app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for TextLinkScope's StyleAnnotation restart lambda. */
public final class RestartWithArgsLambdas implements Function2<Object, Object, Unit> {
    public final TextLinkHandler handler;
    public final Object[] keys;
    public final Function1 block;
    public final int changed;

    public RestartWithArgsLambdas(TextLinkHandler handler, Object[] keys, Function1 block, int changed, int kind) {
        this.handler = handler;
        this.keys = keys;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        handler.runEffect(keys, block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
