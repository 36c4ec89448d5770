package app.core;

/** A linha de erro da tela inicial do TV: a mesma ErrorRowContent, sob o nome curto que RowsContent usa. */
public final class kA extends ErrorRowContent {
    public kA(RK state, int kind) {
        super(state, kind);
    }
}
