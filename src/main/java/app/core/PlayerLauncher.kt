package app.core

import android.content.Context
import android.content.Intent
import app.tela.player.data.WatchEntry
import app.tela.player.player.PlayerActivity

/**
 * Como as telas abrem o PlayerActivity: a fila de itens (cada um com os campos de um WatchEntry), qual tocar e de
 * onde começar. O PlayerActivity lê com queue(intent), INDEX e POSITION, e pega o endereço com streamUrl.
 */
object PlayerExtras {
    /** String: a fila em JSON (a mesma forma que o histórico grava). */
    const val QUEUE = "player.queue"

    /** Int: posição na fila do item a tocar. */
    const val INDEX = "player.index"

    /** Long: ponto de partida em ms (0 = do início). */
    const val POSITION = "player.position"

    @JvmStatic
    fun intent(context: Context, queue: List<WatchEntry>, index: Int, positionMs: Long): Intent =
        Intent(context, PlayerActivity::class.java)
            .putExtra(QUEUE, Settings.json.encodeToString(Settings.historySerializer, queue))
            .putExtra(INDEX, index)
            .putExtra(POSITION, positionMs)

    /** A fila que a tela mandou (vazia sem QUEUE). */
    @JvmStatic
    fun queue(intent: Intent): List<WatchEntry> =
        intent.getStringExtra(QUEUE)?.let { Settings.json.decodeFromString(Settings.historySerializer, it) }.orEmpty()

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
        durationMs = program.endMs - startMs, num = channel.num, categoryId = channel.categoryId,
    )
    playEntries(context, listOf(entry), 0, 0L)
}
