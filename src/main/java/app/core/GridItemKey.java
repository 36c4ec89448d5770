package app.core;

import kotlin.jvm.functions.Function1;

/** A chave de um item da grade: a função de chave dada (Tv) aplicada ao item. */
public final class GridItemKey implements Function1<Object, Object> {
    public final Tv key;

    public GridItemKey(Tv key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object item) {
        return key.b(item);
    }
}
