package app.core;

import kotlin.Unit;

/** A linha de erro da tela inicial do TV, com tentar de novo. */
public final class kA implements Yv {
    public final RK state;

    public kA(RK state, int kind) {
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
