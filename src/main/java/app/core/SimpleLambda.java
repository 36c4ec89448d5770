package app.core;

import kotlin.jvm.functions.Function1;

/** A chave de um item de lista (24: o id do item da tela inicial). */
public final class SimpleLambda implements Function1<Object, Object> {
    public final int kind;

    public SimpleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((CatalogItem) item).id;
    }
}
