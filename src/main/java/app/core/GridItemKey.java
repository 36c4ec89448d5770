package app.core;

import kotlin.jvm.functions.Function1;

/** A chave de um item da grade: a função de chave dada (Function1) aplicada ao item. */
public final class GridItemKey implements Function1<Object, Object> {
    public final Function1 key;

    public GridItemKey(Function1 key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object item) {
        return key.invoke(item);
    }
}
