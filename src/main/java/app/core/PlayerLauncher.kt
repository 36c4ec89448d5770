package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.tela.player.data.WatchEntry
import app.tela.player.player.PlayerActivity

/**
 * Como as telas abrem o PlayerActivity: a fila de itens (cada um com os campos de um WatchEntry), qual tocar e de
 * onde começar. O PlayerActivity lê com queue(intent), INDEX e POSITION, e pega o endereço com streamUrl.
 */
object PlayerExtras {
    /** ArrayList<Bundle>, um por item da fila; as chaves de cada Bundle são os nomes dos campos de WatchEntry. */
    const val QUEUE = "player.queue"

    /** Int: posição na fila do item a tocar. */
    const val INDEX = "player.index"

    /** Long: ponto de partida em ms (0 = do início). */
    const val POSITION = "player.position"

    @JvmStatic
    fun intent(context: Context, queue: List<WatchEntry>, index: Int, positionMs: Long): Intent =
        Intent(context, PlayerActivity::class.java)
            .putParcelableArrayListExtra(QUEUE, ArrayList(queue.map(::toBundle)))
            .putExtra(INDEX, index)
            .putExtra(POSITION, positionMs)

    /** A fila que a tela mandou (vazia sem QUEUE). */
    @JvmStatic
    fun queue(intent: Intent): List<WatchEntry> =
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<Bundle>(QUEUE).orEmpty().map(::fromBundle)

    /**
     * Endereço do item no painel da conta: ao vivo, filme, episódio ou reprise ("catchup", chave
     * "<início em s>:<canal>", duração em durationMs). null sem conta ou com tipo desconhecido.
     */
    @JvmStatic
    fun streamUrl(entry: WatchEntry): String? {
        val api = AppSession.client ?: return null
        return when (entry.type) {
            "live" -> api.liveUrl(entry.id)
            "movie" -> api.movieUrl(entry.id, entry.ext)
            "episode" -> api.episodeUrl(entry.id, entry.ext)
            "catchup" -> {
                val startSec = entry.key.substringBefore(':').toLongOrNull() ?: return null
                val minutes = ((entry.durationMs + 59_999) / 60_000).toInt().coerceAtLeast(1)
                api.replayUrl(entry.id, startSec * 1000, minutes)
            }
            else -> null
        }
    }

    private fun toBundle(e: WatchEntry) = Bundle().apply {
        putString("key", e.key)
        putString("type", e.type)
        putString("id", e.id)
        putString("title", e.title)
        putString("subtitle", e.subtitle)
        putString("image", e.image)
        putString("ext", e.ext)
        putString("seriesId", e.seriesId)
        putString("seriesName", e.seriesName)
        e.season?.let { putInt("season", it) }
        e.episode?.let { putInt("episode", it) }
        putLong("positionMs", e.positionMs)
        putLong("durationMs", e.durationMs)
        putLong("updatedAt", e.updatedAt)
        e.num?.let { putInt("num", it) }
        putString("tmdbId", e.tmdbId)
        putString("year", e.year)
        putString("categoryId", e.categoryId)
    }

    private fun fromBundle(b: Bundle) = WatchEntry(
        b.getString("key").orEmpty(),
        b.getString("type").orEmpty(),
        b.getString("id").orEmpty(),
        b.getString("title").orEmpty(),
        b.getString("subtitle"),
        b.getString("image"),
        b.getString("ext"),
        b.getString("seriesId"),
        b.getString("seriesName"),
        if (b.containsKey("season")) b.getInt("season") else null,
        if (b.containsKey("episode")) b.getInt("episode") else null,
        b.getLong("positionMs"),
        b.getLong("durationMs"),
        b.getLong("updatedAt"),
        if (b.containsKey("num")) b.getInt("num") else null,
        b.getString("tmdbId"),
        b.getString("year"),
        b.getString("categoryId"),
    )
}

/** Item de histórico/fila de um canal ao vivo. */
fun liveEntry(channel: LiveChannel) = WatchEntry(
    channel.key, "live", channel.id, channel.name, image = channel.icon, num = channel.num, categoryId = channel.categoryId,
)

/** Item de histórico/fila de um filme. */
fun movieEntry(info: VodInfo) = WatchEntry(
    "movie:" + info.id, "movie", info.id, info.name, image = info.backdrop ?: info.poster, ext = info.ext,
    categoryId = info.categoryId,
)

/** Abre o player na fila, no item index, a partir de positionMs. */
fun playEntries(context: Context, queue: List<WatchEntry>, index: Int, positionMs: Long) {
    if (index !in queue.indices) return
    context.startActivity(PlayerExtras.intent(context, queue, index, positionMs).apply {
        if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

/** Toca o canal ao vivo, com os outros canais da lista na fila (para trocar de canal no player). */
fun playLive(context: Context, target: LiveTarget, channel: LiveChannel) {
    val channels = if (channel in target.channels) target.channels else listOf(channel)
    playEntries(context, channels.map(::liveEntry), channels.indexOf(channel), 0L)
}

/** Toca a reprise do programa a partir de startMs. */
fun playReplay(context: Context, channel: LiveChannel, program: EpgProgram, startMs: Long) {
    val entry = WatchEntry(
        "${startMs / 1000}:${channel.id}", "catchup", channel.id, program.title, channel.name, channel.icon,
        durationMs = (program.endMs - startMs).coerceAtLeast(60_000), num = channel.num, categoryId = channel.categoryId,
    )
    playEntries(context, listOf(entry), 0, 0L)
}
