package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** O topo da tela inicial do TV (HomeUi.TvTopMenu), um conteúdo único. */
public final class TvTopMenuRow {
    public static final ComposableBlock CONTENT = new ComposableBlock(-1340282402, false, (Function3) (scope, composer, changed) -> {
        HomeUi.TvTopMenu((Composer) composer, 0);
        return Unit.INSTANCE;
    });

    private TvTopMenuRow() {
    }
}
