package app;

/** Valor padrão devolvido por AppLambdas (tipo 28) para provedores preguiçosos. */
public final class EmptyEntry {
    public static final EmptyEntry VALUE = new EmptyEntry();

    private EmptyEntry() {
    }
}
