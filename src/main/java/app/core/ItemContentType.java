package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** O tipo de conteúdo do item de índice i de uma grade ou lista (o padrão de items(list): nenhum, null). */
public final class ItemContentType implements Function1<Object, Object> {
    public final List items;

    public ItemContentType(int kind, List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
