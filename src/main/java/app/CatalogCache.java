package app;

import java.util.HashMap;

/** Catálogos (filmes, séries) já carregados para a tela inicial, por chave; acesso sincronizado no mapa. */
public final class CatalogCache {
    public static final CatalogCache INSTANCE = new CatalogCache();
    public static final HashMap<String, Object> entries = new HashMap<>();

    private CatalogCache() {
    }
}
