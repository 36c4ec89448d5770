package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A chave do item de índice i de uma lista: key(items[i]) (o items(list, key) do LazyListScope). */
public class KeyedLambda implements Function1<Object, Object> {
    public final Function1 key;
    public final List items;

    public KeyedLambda(Function1 key, int kind, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(items.get(((Number) index).intValue()));
    }
}
