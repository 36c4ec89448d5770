package app.core

/** Cache das listas do painel: a mesma que ResponseCache. */
object ListCache {
    suspend fun <T> getOrLoad(key: String, loader: suspend () -> List<T>): List<T> = ResponseCache.getOrLoad(key, loader)
}
