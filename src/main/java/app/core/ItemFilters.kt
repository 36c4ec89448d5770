package app.core

/** O que o perfil infantil não vê na tela inicial: itens marcados como adultos no gênero ou no título. */
object ItemFilters {
    private val adult = Regex("(?i)(\\badult[oa]?s?\\b|\\bxxx\\b|\\+18\\b|\\b18\\+|\\ber[oó]tic[oa]s?\\b|\\bhot\\b)")

    @JvmStatic
    fun isExcluded(navigator: HomeNavigator, item: CatalogItem): Boolean {
        if (!navigator.childMode && !Settings.isChildMode()) return false
        val genre = when (val source = item.source) {
            is VodItem -> source.genre
            is SeriesItem -> source.genre
            else -> null
        }
        return adult.containsMatchIn(item.title) || (genre != null && adult.containsMatchIn(genre))
    }
}
