package app.core

import app.tela.player.data.WatchEntry
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** O histórico do perfil em uso, mais novo primeiro (a lista de Settings.ler_cache()). */
object WatchHistory {
    val entries: MutableList<WatchEntry> get() = Settings.ler_cache()

    /** O último episódio assistido da série. */
    fun lastForSeries(seriesId: String): WatchEntry? =
        entries.firstOrNull { it.type == "episode" && it.seriesId == seriesId }

    fun isReady(): Boolean = Settings.isReady()

    /** Perfil infantil: nada é sugerido a partir do histórico. */
    fun isPrivate(): Boolean = Settings.isChildMode()

    /** Põe o item no topo (substitui o de mesma chave), grava e envia ao backend. */
    fun put(entry: WatchEntry) {
        entries.apply {
            removeAll { it.key == entry.key }
            add(0, entry)
            while (size > 150) removeAt(size - 1)
        }
        Settings.saveProfile()
        ProfileManager.getActiveProfile()?.let { ProfileManager.pushProfileData(it.id) }
    }

    /** Apaga todo o histórico do perfil, grava e envia ao backend. */
    fun clear() {
        markDeleted("historico", entries.map { it.key })
        entries.clear()
        Settings.saveProfile()
        ProfileManager.getActiveProfile()?.let { ProfileManager.pushProfileData(it.id) }
    }
}

/**
 * Guarda marcas de apagado ("x": 1) das chaves tiradas da seção ("historico" ou "favoritos", chave
 * sem "fav:"): vão ao backend no próximo envio, e a volta dos dados não traz as entradas de novo.
 */
internal fun markDeleted(typeName: String, keys: List<String>) {
    val profile = ProfileManager.getActiveProfile() ?: return
    val account = ProfileManager.deviceHash() ?: return
    val now = System.currentTimeMillis()
    synchronized(ProfileManager) {
        val markers = ArrayList(ProfileManager.loadDeletedEntries(profile.id, account, typeName))
        keys.forEach { k -> markers.add(buildJsonObject { put("k", k); put("t", now); put("x", 1) }) }
        ProfileManager.saveDeletedEntries(profile.id, account, typeName, markers)
    }
}
