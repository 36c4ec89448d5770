package app.core;

import kotlin.Unit;

/**
 * Conteúdos únicos de ComposableSingletons (grupo sg, l a s). Nenhuma tela do app usa
 * ComposableSingletons e o primeiro commit não mostra o que cada um desenha, então eles não desenham nada.
 */
public final class sg implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final sg l = new sg(0);
    public static final sg m = new sg(1);
    public static final sg n = new sg(2);
    public static final sg o = new sg(3);
    public static final sg p = new sg(4);
    public static final sg q = new sg(5);
    public static final sg r = new sg(6);
    public static final sg s = new sg(7);

    public final int kind;

    private sg(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
