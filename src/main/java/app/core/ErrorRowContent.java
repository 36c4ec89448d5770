package app.core;

import kotlin.Unit;

/** A linha de erro de uma carga da tela inicial, com tentar de novo. */
public class ErrorRowContent implements Yv {
    public final LoadState state;

    public ErrorRowContent(LoadState state, int kind) {
        this.state = state;
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        app.Composer c = app.Composer.wrap(composer);
        HomeUi.ErrorRow(state, c.real, 0);
        c.sync();
        return Unit.INSTANCE;
    }
}
