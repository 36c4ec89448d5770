package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * Listas já baixadas do painel, por chave ("live:<categoria>", "vod:<categoria>", "epg:<canal>"...), guardadas
 * em memória até invalidate.
 */
object ResponseCache {
    private val lists = ConcurrentHashMap<String, List<*>>()

    /** A lista guardada em key, ou a que loader trouxer (guardada só se a carga der certo). */
    @JvmStatic
    suspend fun <T> getOrLoad(key: String, loader: suspend () -> List<T>): List<T> {
        @Suppress("UNCHECKED_CAST")
        lists[key]?.let { return it as List<T> }
        return loader().also { lists[key] = it }
    }

    /** Esquece as listas cujas chaves começam com prefix. */
    @JvmStatic
    fun invalidate(prefix: String) {
        lists.keys.removeAll { it.startsWith(prefix) }
    }
}
