package app.core;

import androidx.compose.runtime.Composer;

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
        HomeUi.ErrorRow(state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
