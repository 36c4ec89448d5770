package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** O topo da tela inicial do TV (HomeUi.TvTopMenu), um conteúdo único. */
public final class TvTopMenuRow {
    public static final mg CONTENT = new mg(-1340282402, false, (Function3) (scope, composer, changed) -> {
        app.Composer c = app.Composer.wrap(composer);
        HomeUi.TvTopMenu(c.real, 0);
        c.sync();
        return Unit.INSTANCE;
    });

    private TvTopMenuRow() {
    }
}
