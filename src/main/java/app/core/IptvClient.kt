/*
 * Wraps an Xtream-style player_api.php panel for one account, turning its JSON into the model
 * types and building playback URLs. Every data method goes through call, which adds the
 * credentials to a GET, runs it on Dispatchers.IO and turns HTTP failures, I/O errors, unparseable
 * JSON and a user_info.auth other than 1 into IptvException. The caller then checks the shape with
 * objects or programs, which call bad(), and maps fields with the lenient text and int helpers.
 * The URL builders do no network work and put user and password in path segments under base.
 * replayUrl uses zone, which keeps the device default until login has stored the panel's timezone.
 */
package app.core

import app.tela.player.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Falha do painel que as telas mostram: senha errada, erro HTTP, sem conexão ou resposta inválida. */
class IptvException(message: String, cause: Throwable? = null) : IOException(message, cause)

/**
 * Cliente do painel IPTV (player_api.php estilo Xtream) de uma conta: DNS do servidor, usuário e senha.
 * As chamadas rodam em Dispatchers.IO e lançam IptvException em vez de devolver listas vazias.
 */
class IptvClient(dns: String, val user: String, val password: String, private val http: OkHttpClient = Network.client) {

    /** O DNS da conta, com http:// quando vem sem esquema. */
    val base: HttpUrl = (if ("://" in dns) dns.trim() else "http://" + dns.trim()).trimEnd('/').toHttpUrlOrNull()
        ?: throw IptvException(Res.stringOf(R.string.iptv_err_address))

    // Fuso do painel (server_info.timezone), usado nos endereços de replay.
    @Volatile
    private var zone: TimeZone = TimeZone.getDefault()

    /** Confere usuário e senha (player_api.php sem action) e guarda o fuso do painel. */
    suspend fun login() {
        // With no action the panel answers with account data. Because call already rejects auth
        // other than 1, a missing user_info here means the reply has the wrong shape, so it is
        // reported as an invalid response.
        val o = call(null) as? JsonObject
        // An unknown timezone id makes TimeZone.getTimeZone return GMT, so zone becomes GMT and
        // does not keep the previous value.
        if (o?.get("user_info") !is JsonObject) throw bad()
        (o["server_info"] as? JsonObject)?.text("timezone")?.let { zone = TimeZone.getTimeZone(it) }
    }

    /**
     * All three category lists share categories(), where a missing id or name becomes an empty
     * string.
     */
    suspend fun liveCategories(): List<Category> = categories("get_live_categories")

    suspend fun vodCategories(): List<Category> = categories("get_vod_categories")

    suspend fun seriesCategories(): List<Category> = categories("get_series_categories")

    /** Canais de uma categoria; null ou "__all__" = todos. */
    suspend fun liveStreams(categoryId: String? = null): List<LiveChannel> =
        objects(call("get_live_streams", *byCategory(categoryId))).map(::channel)

    /**
     * As with liveStreams, byCategory drops the category_id parameter for null or "__all__".
     */
    suspend fun vodStreams(categoryId: String? = null): List<VodItem> =
        objects(call("get_vod_streams", *byCategory(categoryId))).map(::vod)

    suspend fun seriesList(categoryId: String? = null): List<SeriesItem> =
        objects(call("get_series", *byCategory(categoryId))).map(::series)

    /** Detalhes do filme; o que o painel não manda vem do item da lista. */
    suspend fun vodInfo(vod: VodItem): VodInfo {
        // Any reply that is not an object, such as an array, is treated as an invalid response.
        val o = call("get_vod_info", "vod_id" to vod.id) as? JsonObject ?: throw bad()
        // A missing info or movie_data becomes an empty object, so each field below falls back to
        // the list item.
        val info = o["info"] as? JsonObject ?: JsonObject(emptyMap())
        val data = o["movie_data"] as? JsonObject ?: JsonObject(emptyMap())
        // The poster is resolved first so the backdrop can fall back to it, in the order
        // backdrop_path, then movie_image, then the list poster.
        val poster = info.text("movie_image") ?: vod.poster
        return VodInfo(
            vod.id, info.text("name") ?: data.text("name") ?: vod.name, poster, info.firstText("backdrop_path") ?: poster,
            info.text("plot") ?: vod.plot, info.text("genre") ?: vod.genre, info.text("youtube_trailer"),
            info.text("releasedate"), info.text("duration"), info.text("rating") ?: vod.rating, info.text("director"),
            info.text("cast"), data.text("container_extension") ?: vod.ext, data.text("category_id") ?: vod.categoryId,
        )
    }

    /** Detalhes da série com os episódios por temporada (temporadas em ordem, episódios por número). */
    suspend fun seriesInfo(series: SeriesItem): SeriesInfo {
        val o = call("get_series_info", "series_id" to series.id) as? JsonObject ?: throw bad()
        val info = o["info"] as? JsonObject ?: JsonObject(emptyMap())
        // Episodes come keyed by season text. A key that is not numeric defaults to season 1, but
        // an episode's own "season" field wins, so grouping happens after parsing. For example,
        // {"2":[ep 3, ep 1]} becomes {2:[1, 3]}, and toSortedMap puts the seasons in ascending
        // order.
        val episodes = ((o["episodes"] as? JsonObject) ?: JsonObject(emptyMap())).flatMap { (season, list) ->
            objects(list).map { Episode.fromJson(it, season.toIntOrNull() ?: 1) }
        }.groupBy { it.season }.toSortedMap().mapValues { (_, list) -> list.sortedBy { it.number } }
        val cover = info.text("cover") ?: series.cover
        // seasons is taken from the sorted map's keys, so it is ascending and always matches the
        // keys of episodes.
        return SeriesInfo(
            series.id, info.text("name") ?: series.name, cover, info.firstText("backdrop_path") ?: cover,
            episodes.keys.toList(), episodes, info.text("youtube_trailer"), info.text("plot") ?: series.plot,
            info.text("genre") ?: series.genre, info.text("releaseDate"), info.text("rating") ?: series.rating,
            info.text("director"), info.text("cast"),
        )
    }

    /** Guia curto do canal (agora e a seguir). */
    suspend fun shortEpg(streamId: String, limit: Int = 10): List<EpgProgram> =
        programs(call("get_short_epg", "stream_id" to streamId, "limit" to limit.toString()))

    /** Guia completo do canal, com os programas passados que têm replay (has_archive). */
    suspend fun epgTable(streamId: String): List<EpgProgram> = programs(call("get_simple_data_table", "stream_id" to streamId))

    /** Busca pelo nome nos canais, filmes e séries. */
    suspend fun search(query: String): SearchResults = coroutineScope {
        // A blank query matches every name, because contains("") is true.
        val q = query.trim()
        fun hit(name: String) = name.contains(q, ignoreCase = true)
        // The three requests run in parallel inside coroutineScope. If any one fails, the others
        // are cancelled and its exception propagates.
        val live = async { objects(call("get_live_streams", "search" to q)).map(::channel).filter { hit(it.name) } }
        val movies = async { objects(call("get_vod_streams", "search" to q)).map(::vod).filter { hit(it.name) } }
        val series = async { objects(call("get_series", "search" to q)).map(::series).filter { hit(it.name) } }
        // The list is filtered again on the client, so only names holding the trimmed query,
        // ignoring case, are kept.
        SearchResults(live.await(), movies.await(), series.await())
    }

    /** Canal ao vivo no formato escolhido nas configurações (ts ou m3u8). */
    fun liveUrl(streamId: String): String = stream("live", "$streamId.${LocalStore.streamFormat()}")

    /**
     * A missing extension defaults to mp4. For example, ("12", null) gives
     * base/movie/user/password/12.mp4.
     */
    fun movieUrl(streamId: String, ext: String?): String = stream("movie", "$streamId.${ext ?: "mp4"}")

    fun episodeUrl(episodeId: String, ext: String?): String = stream("series", "$episodeId.${ext ?: "mp4"}")

    /** Replay (timeshift) a partir de startMs, por durationMin minutos, na hora do painel. */
    fun replayUrl(streamId: String, startMs: Long, durationMin: Int): String {
        // zone is read when the URL is built. Locale.US keeps the digits ASCII in the panel's
        // yyyy-MM-dd:HH-mm form.
        val start = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = zone }.format(startMs)
        // addPathSegment percent-encodes each value, so a password containing '/' stays a single
        // segment.
        return base.newBuilder().addPathSegment("timeshift").addPathSegment(user).addPathSegment(password)
            .addPathSegment(durationMin.toString()).addPathSegment(start).addPathSegment("$streamId.ts").build().toString()
    }

    private fun stream(kind: String, file: String): String =
        base.newBuilder().addPathSegment(kind).addPathSegment(user).addPathSegment(password).addPathSegment(file).build().toString()

    /**
     * The result is spread into call's vararg, and an empty array adds no parameters.
     */
    private fun byCategory(categoryId: String?): Array<Pair<String, String>> =
        if (categoryId == null || categoryId == "__all__") emptyArray() else arrayOf("category_id" to categoryId)

    private suspend fun categories(action: String): List<Category> =
        objects(call(action)).map { Category(it.text("category_id").orEmpty(), it.text("category_name").orEmpty()) }

    /**
     * tv_archive counts only when it is 1, either as 1 or "1". Other values and absent fields give
     * false, and num defaults to 0.
     */
    private fun channel(o: JsonObject) = LiveChannel(
        o.text("stream_id").orEmpty(), o.text("name").orEmpty(), o.text("stream_icon"), o.int("num") ?: 0,
        o.text("category_id"), o.int("tv_archive") == 1, o.int("tv_archive_duration") ?: 0,
    )

    private fun vod(o: JsonObject) = VodItem(
        o.text("stream_id").orEmpty(), o.text("name").orEmpty(), o.text("stream_icon"), o.text("container_extension"),
        o.text("category_id"), o.text("plot"), o.text("genre"), o.text("rating"),
    )

    private fun series(o: JsonObject) = SeriesItem(
        o.text("series_id").orEmpty(), o.text("name").orEmpty(), o.text("cover"), o.text("category_id"),
        o.text("plot"), o.text("genre"), o.text("rating"),
    )

    // Títulos e descrições do guia vêm em base64.
    private fun programs(el: JsonElement): List<EpgProgram> {
        // A reply that is not an object, or has no epg_listings, is an invalid response.
        val list = (el as? JsonObject)?.get("epg_listings") ?: throw bad()
        return objects(list).mapNotNull { o ->
            val start = o.text("start_timestamp")?.toLongOrNull() ?: return@mapNotNull null
            // Entries missing either timestamp are dropped. The seconds are scaled to
            // milliseconds, so 3600 becomes 3600000.
            val stop = o.text("stop_timestamp")?.toLongOrNull() ?: return@mapNotNull null
            EpgProgram(unbase64(o.text("title")).orEmpty(), unbase64(o.text("description")), start * 1000, stop * 1000, o.int("has_archive") == 1)
        }.sortedBy { it.startMs }
    }

    /**
     * If decoding throws, runCatching returns the original text, so titles that are not base64
     * pass through unchanged.
     */
    private fun unbase64(s: String?): String? =
        s?.let { runCatching { String(android.util.Base64.decode(it, android.util.Base64.DEFAULT), Charsets.UTF_8) }.getOrDefault(it) }

    /**
     * A non-array reply raises bad(), while elements that are not objects are silently skipped.
     */
    private fun objects(el: JsonElement): List<JsonObject> = (el as? JsonArray ?: throw bad()).filterIsInstance<JsonObject>()

    private fun bad(cause: Throwable? = null) = IptvException(Res.stringOf(R.string.iptv_err_response), cause)

    /** GET player_api.php com usuário, senha, action e parâmetros; user_info.auth 0 é senha errada. */
    private suspend fun call(action: String?, vararg params: Pair<String, String>): JsonElement = withContext(Dispatchers.IO) {
        // The builder encodes every query value. Extra params are appended after action in the
        // order given.
        val url = base.newBuilder().addPathSegment("player_api.php")
            .addQueryParameter("username", user).addQueryParameter("password", password)
            .apply { if (action != null) addQueryParameter("action", action) }
            .apply { for ((k, v) in params) addQueryParameter(k, v) }
            .build()
        val body = try {
            // use closes the response whether the body is read or an exception is thrown.
            http.newCall(Request.Builder().url(url).build()).execute().use { r ->
                if (!r.isSuccessful) throw IptvException(Res.stringOf(R.string.iptv_err_http, r.code))
                r.body!!.string()
            }
        } catch (e: IptvException) {
            // IptvException is an IOException, so it is rethrown here so the clause below does not
            // rewrap it as a lost connection.
            throw e
        } catch (e: IOException) {
            // Other I/O failures, such as timeouts or an unresolved host, become the no-connection
            // message and keep the cause.
            throw IptvException(Res.stringOf(R.string.mob_no_connection_tela), e)
        }
        val el = try { Json.parseToJsonElement(body) } catch (e: SerializationException) { throw bad(e) }
        // The auth check applies to every action, but only when user_info.auth is present. For
        // example, auth "0" raises the wrong-password error, and a reply without user_info passes.
        val auth = ((el as? JsonObject)?.get("user_info") as? JsonObject)?.int("auth")
        if (auth != null && auth != 1) throw IptvException(Res.stringOf(R.string.iptv_err_auth))
        // The raw element is returned, and each caller checks the shape it expects.
        el
    }
}
