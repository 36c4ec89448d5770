package app.core

import app.tela.player.data.WatchEntry

/**
 * Um item que o player toca: a entrada (chave, tipo, id, título...) como fica no histórico. Tipos: "live",
 * "movie", "episode" e "catchup" (replay: a chave começa com o início em segundos, "<início>:<canal>").
 * previewUrl é o endereço direto de uma prévia (trailer), que nunca guarda posição.
 */
class WatchItem(val entry: WatchEntry, val previewUrl: String? = null) {
    fun isLive(): Boolean = entry.type == "live"

    fun isPreview(): Boolean = previewUrl != null

    /** Endereço do vídeo (no painel da conta, salvo numa prévia); null sem conta. */
    fun url(): String? = previewUrl ?: PlayerExtras.streamUrl(entry)
}

/** Conversões das listas do painel em itens do player. */
object WatchItems {
    fun fromChannels(channels: List<LiveChannel>): List<WatchItem> = channels.map { WatchItem(liveEntry(it)) }

    /** Reprises do canal da reprise current (id do canal, nome em subtitle): programas que já passaram, do mais recente. */
    fun fromPrograms(current: WatchEntry, programs: List<EpgProgram>, now: Long): List<WatchItem> =
        programs.filter { it.hasArchive && it.endMs <= now }.sortedByDescending { it.startMs }.map { p ->
            WatchItem(
                current.copy(
                    key = "${p.startMs / 1000}:${current.id}", title = p.title, durationMs = p.endMs - p.startMs,
                    positionMs = 0L, updatedAt = 0L,
                )
            )
        }
}

/** A fila em reprodução e o índice do item atual; o player a escreve, o painel e o aviso do próximo a leem. */
object PlaylistState {
    @JvmField
    @Volatile
    var items: List<WatchItem> = emptyList()

    @JvmField
    @Volatile
    var currentIndex: Int = 0
}
