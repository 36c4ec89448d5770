package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Dados das telas do celular (filme, série, busca, canal, minha lista), lidos do painel da conta. */
class PlayerViewModel : ViewModel() {
    private val query: MutableState<String> = mutableStateOf("")

    /** O texto da busca; fica guardado ao sair e voltar para a tela. */
    val searchQuery: State<String> get() = query

    fun setSearchQuery(value: String) {
        query.value = value
    }

    suspend fun loadVodInfo(api: IptvClient, vod: VodItem): VodInfo = api.vodInfo(vod)

    /** Trailer do filme; o painel (youtube_trailer) é a única fonte, "" quando não tem. */
    suspend fun loadTrailer(info: VodInfo, vod: VodItem): String = info.trailer.orEmpty()

    suspend fun loadSeriesInfo(api: IptvClient, series: SeriesItem): SeriesInfo = api.seriesInfo(series)

    /** Trailer da série; o painel é a única fonte, "" quando não tem. */
    suspend fun loadSeriesTrailer(info: SeriesInfo, series: SeriesItem): String = info.trailer.orEmpty()

    suspend fun search(api: IptvClient, query: String): SearchResults = api.search(query)

    /** Guia do canal (com os programas passados que têm reprise). */
    suspend fun loadGuide(api: IptvClient, channel: LiveChannel): List<EpgProgram> =
        ResponseCache.getOrLoad("epg:${channel.id}") { api.epgTable(channel.id) }

    /** Outros filmes da categoria, os do mesmo gênero primeiro; sem categoria, os do mesmo gênero. */
    suspend fun similarMovies(api: IptvClient, vod: VodItem): List<VodItem> {
        val pool = ResponseCache.getOrLoad("vod:${vod.categoryId ?: ALL}") { api.vodStreams(vod.categoryId) }
        return similar(pool.filter { it.id != vod.id }, vod.genre, vod.categoryId == null) { it.genre }
    }

    /** Outras séries da categoria, as do mesmo gênero primeiro; sem categoria, as do mesmo gênero. */
    suspend fun similarSeries(api: IptvClient, series: SeriesItem): List<SeriesItem> {
        val pool = ResponseCache.getOrLoad("series:${series.categoryId ?: ALL}") { api.seriesList(series.categoryId) }
        return similar(pool.filter { it.id != series.id }, series.genre, series.categoryId == null) { it.genre }
    }

    private fun <T> similar(items: List<T>, genre: String?, genreOnly: Boolean, genreOf: (T) -> String?): List<T> {
        val wanted = genres(genre)
        val ranked = items.map { it to genres(genreOf(it)).count { g -> g in wanted } }
            .filter { !genreOnly || it.second > 0 }
        return ranked.sortedByDescending { it.second }.take(MAX_SIMILAR).map { it.first }
    }

    private fun genres(genre: String?): Set<String> =
        genre.orEmpty().split(',', '/', '|', '&').map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()

    private companion object {
        const val ALL = "__all__"
        const val MAX_SIMILAR = 20
    }
}
