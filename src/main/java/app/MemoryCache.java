package app;

import java.util.HashMap;

/** Canais ao vivo já agrupados para a tela inicial, por categoria; limpos quando o agrupamento muda. */
public final class MemoryCache {
    public static final HashMap<String, Object> entries = new HashMap<>();

    private MemoryCache() {
    }
}
