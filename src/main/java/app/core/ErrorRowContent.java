package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A linha de erro de uma carga da tela inicial, com tentar de novo. */
public class ErrorRowContent implements Function3 {
    public final LoadState state;

    public ErrorRowContent(LoadState state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        app.Composer c = app.Composer.wrap(composer);
        HomeUi.ErrorRow(state, c.real, 0);
        c.sync();
        return Unit.INSTANCE;
    }
}
