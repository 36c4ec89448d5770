package app;

/** Valor padrão devolvido por AppLambdas (tipo 27) para provedores preguiçosos. */
public final class DefaultEntry {
    public static final DefaultEntry VALUE = new DefaultEntry();

    private DefaultEntry() {
    }
}
