package app.core;

import kotlin.Unit;

/**
 * Conteúdos únicos de ComposableSingletons (grupo qg, m a u). Nenhuma tela do app usa
 * ComposableSingletons e o primeiro commit não mostra o que cada um desenha, então eles não desenham nada.
 */
public final class qg implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final qg m = new qg(0);
    public static final qg n = new qg(1);
    public static final qg o = new qg(2);
    public static final qg p = new qg(3);
    public static final qg q = new qg(4);
    public static final qg r = new qg(5);
    public static final qg s = new qg(6);
    public static final qg t = new qg(7);
    public static final qg u = new qg(8);

    public final int kind;

    private qg(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
