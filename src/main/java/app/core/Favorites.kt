package app.core

import app.tela.player.data.FavEntry

/** Os favoritos do perfil em uso (a lista de Settings.getFavList()). */
object Favorites {
    val entries: MutableList<FavEntry> get() = Settings.getFavList()

    /** Tira o favorito da lista se já está (mesma chave), senão põe no topo; grava e envia ao backend. */
    fun toggle(fav: FavEntry) {
        if (entries.removeAll { it.key == fav.key }) markDeleted("favoritos", listOf(fav.key.removePrefix("fav:")))
        else entries.add(0, fav)
        val key = Settings.favoritesKey
        if (key.isNotEmpty()) {
            Settings.prefs.edit().putString(key, Settings.json.encodeToString(Settings.favSerializer, entries.toList())).apply()
        }
        ProfileManager.getActiveProfile()?.let { ProfileManager.pushProfileData(it.id) }
    }
}
