package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Dados lidos do painel IPTV (API estilo Xtream, player_api.php). Ids são sempre texto.

/** Categoria de canais, filmes ou séries (category_id / category_name). */
data class Category(val id: String, val name: String)

/** Aba de categoria da tela principal (ids reservados "__search__", "__fav__", "__all__"). */
data class CategoryItem(@JvmField val id: String, @JvmField val name: String)

/** Item de navegação ou busca. */
interface BrowseEntry

/** Canal ao vivo (get_live_streams). hasReplay vem de tv_archive. */
data class LiveChannel(
    val id: String,
    val name: String,
    val icon: String? = null,
    val num: Int = 0,
    val categoryId: String? = null,
    val hasReplay: Boolean = false,
    val archiveDays: Int = 0,
) {
    /** Chave do canal no histórico, favoritos e itens ocultos. */
    val key: String get() = "live:$id"
}

/** Canal aberto na tela do canal, com a lista em que ele está. */
data class LiveTarget(val channel: LiveChannel, val channels: List<LiveChannel> = listOf(channel))

/** Programa do guia (get_short_epg / get_simple_data_table); horários em ms. */
data class EpgProgram(
    val title: String,
    val description: String?,
    val startMs: Long,
    val endMs: Long,
    val hasArchive: Boolean = false,
)

/** Filme da lista (get_vod_streams). ext é a extensão do contêiner. */
data class VodItem(
    val id: String,
    val name: String,
    val poster: String? = null,
    val ext: String? = null,
    val categoryId: String? = null,
    val plot: String? = null,
    val genre: String? = null,
    val rating: String? = null,
)

/** Detalhes do filme (get_vod_info). */
data class VodInfo(
    val id: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val plot: String?,
    val genre: String?,
    val trailer: String? = null,
    val releaseDate: String? = null,
    val duration: String? = null,
    val rating: String? = null,
    val director: String? = null,
    val cast: String? = null,
    val ext: String? = null,
    val categoryId: String? = null,
)

/** Série da lista (get_series). */
data class SeriesItem(
    val id: String,
    val name: String,
    val cover: String? = null,
    val categoryId: String? = null,
    val plot: String? = null,
    val genre: String? = null,
    val rating: String? = null,
)

/** Episódio (get_series_info). number é episode_num. */
data class Episode(
    val id: String,
    val season: Int,
    val number: Int,
    val title: String,
    val ext: String? = null,
    val image: String? = null,
    val plot: String? = null,
    val duration: String? = null,
) {
    companion object {
        /**
         * Lê um episódio no formato do get_series_info (id, season, episode_num, title, container_extension,
         * info); sem "season" vale a temporada dada.
         */
        @JvmStatic
        @JvmOverloads
        fun fromJson(o: JsonObject, season: Int = 1): Episode {
            val info = o["info"] as? JsonObject
            return Episode(
                o.text("id").orEmpty(),
                o.int("season") ?: season,
                o.int("episode_num") ?: 1,
                o.text("title").orEmpty(),
                o.text("container_extension"),
                info?.text("movie_image"),
                info?.text("plot"),
                info?.text("duration"),
            )
        }
    }
}

/** Detalhes da série: temporadas em ordem e episódios por temporada. */
data class SeriesInfo(
    val id: String,
    val name: String,
    val cover: String?,
    val backdrop: String?,
    val seasons: List<Int>,
    val episodes: Map<Int, List<Episode>>,
    val trailer: String? = null,
    val plot: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val rating: String? = null,
    val director: String? = null,
    val cast: String? = null,
)

/** Resultado da busca nos três tipos. */
data class SearchResults(val live: List<LiveChannel>, val movies: List<VodItem>, val series: List<SeriesItem>)

// Leitura tolerante: os painéis mandam números ora como número, ora como texto.

internal fun JsonObject.text(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotBlank() }

internal fun JsonObject.int(key: String): Int? = text(key)?.trim()?.toDoubleOrNull()?.toInt()

/** Primeiro texto de um campo que pode ser texto ou lista (backdrop_path). */
internal fun JsonObject.firstText(key: String): String? = when (val v: JsonElement? = this[key]) {
    is JsonArray -> v.firstNotNullOfOrNull { (it as? JsonPrimitive)?.content?.takeIf(String::isNotBlank) }
    else -> text(key)
}
