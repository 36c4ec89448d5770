package app;

/** Valor padrão devolvido por AppLambdas (tipos acima de 28) para provedores preguiçosos. */
public final class FallbackEntry {
    public static final FallbackEntry VALUE = new FallbackEntry();

    private FallbackEntry() {
    }
}
