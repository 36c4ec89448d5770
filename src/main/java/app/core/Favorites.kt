package app.core

import app.tela.player.data.FavEntry

/** Os favoritos do perfil em uso (a lista de Settings.getFavList()). */
object Favorites {
    val entries: MutableList<FavEntry> get() = Settings.getFavList()
}
