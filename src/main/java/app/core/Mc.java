package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** O tipo de conteúdo do item de índice i da grade (o padrão de items(list): nenhum, null). */
public final class Mc implements Function1<Object, Object> {
    public final List items;

    public Mc(int kind, List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
