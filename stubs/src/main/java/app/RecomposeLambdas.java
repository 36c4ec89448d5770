package app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stand-in for TextLinkScope's LinksComposables restart lambda. */
public final class RecomposeLambdas implements Function2<Object, Object, Unit> {
    public final TextLinkHandler handler;
    public final int changed;

    public RecomposeLambdas(TextLinkHandler handler, int changed, int kind) {
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        handler.renderLinks(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
