package app;

import app.core.ResponseCache;

/** As listas do painel guardadas em memória (a mesma cache que ResponseCache). */
public final class CacheStore {
    public static final CacheStore INSTANCE = new CacheStore();

    private CacheStore() {
    }

    public static void invalidate(String prefix) {
        ResponseCache.invalidate(prefix);
    }
}
