package app.core;

import kotlin.jvm.functions.Function1;

/** A chave de um item de lista de cadastros/perfis: o id do item (ou o próprio item). */
public final class EntryKey implements Function1<Object, Object> {
    public EntryKey(int kind) {
    }

    @Override
    public Object invoke(Object item) {
        if (item instanceof PlaylistEntry) {
            return ((PlaylistEntry) item).getId();
        }
        if (item instanceof CatalogItem) {
            return ((CatalogItem) item).id;
        }
        return item;
    }
}
