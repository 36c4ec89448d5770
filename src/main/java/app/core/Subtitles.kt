package app.core

import android.widget.Toast
import app.tela.player.mobile.R
import app.tela.player.player.PlayerActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import java.io.IOException
import kotlin.coroutines.Continuation

/** Uma legenda que o servidor do app tem para o vídeo: id (para /v1/subs/file), idioma e nome. */
class SubtitleOption(val id: String, val language: String, val label: String)

/** O vídeo cujas legendas se buscam no servidor do app. */
class SubtitleContext(val item: WatchItem) {
    /**
     * Legendas do vídeo: GET /v1/subs?q=<título ou série>[&season=&episode=][&year=][&tmdb=], resposta
     * {"subs": [{"id", "lang", "name"}]}; um erro vem como {"error": "..."}.
     */
    suspend fun search(): List<SubtitleOption> = withContext(Dispatchers.IO) {
        val e = item.entry
        val query = buildMap {
            put("q", e.seriesName ?: e.title)
            e.season?.let { put("season", it.toString()) }
            e.episode?.let { put("episode", it.toString()) }
            e.year?.let { put("year", it) }
            e.tmdbId?.let { put("tmdb", it) }
        }
        val request = Request.Builder().url(Api.url("/v1/subs", query)).build()
        Network.client.newCall(request).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            val json = runCatching { Api.json.parseToJsonElement(body) as JsonObject }.getOrNull()
            if (!resp.isSuccessful || json == null) {
                throw IOException(json?.optString("error") ?: Res.stringOf(R.string.player_subs_failed))
            }
            (json["subs"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().mapNotNull { o ->
                val id = o.optString("id") ?: return@mapNotNull null
                val lang = o.optString("lang").orEmpty()
                SubtitleOption(id, lang, o.optString("name") ?: lang)
            }
        }
    }
}

/**
 * Baixa a legenda escolhida no menu (DialogClickHandler) para o cache e a liga no vídeo; uma falha vira aviso.
 * É o bloco do launch no lifecycleScope do player.
 */
class SubtitleDownloadTask(
    private val activity: PlayerActivity,
    private val option: SubtitleOption,
    private val ctx: SubtitleContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val file = activity.cacheDir.fetchSubtitle(option.id)
            activity.attachSubtitle(file, option, ctx)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, e.message ?: Res.stringOf(R.string.data_err_sub_download), Toast.LENGTH_LONG).show()
        }
    }
}
