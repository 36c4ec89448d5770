package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A chave do item de índice i: key(items[i]). */
public final class OP implements Function1<Object, Object> {
    public final OR key;
    public final List items;

    public OP(OR key, int kind, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(items.get(((Number) index).intValue()));
    }
}
