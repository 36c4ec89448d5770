package app.core;

import java.util.List;

/** A chave do item de índice i: a mesma KeyedLambda, sob o nome curto que HomeRowContent usa. */
public final class OP extends KeyedLambda {
    public OP(OR key, int kind, List items) {
        super(key, kind, items);
    }
}
