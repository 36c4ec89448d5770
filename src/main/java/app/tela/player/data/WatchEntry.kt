package app.tela.player.data

import kotlinx.serialization.Serializable

/** Item do histórico: o que foi assistido e até onde (posição e duração em ms). */
@Serializable
data class WatchEntry(
    val key: String,
    val type: String,
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val image: String? = null,
    val ext: String? = null,
    val seriesId: String? = null,
    val seriesName: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val updatedAt: Long = 0L,
    val num: Int? = null,
    val tmdbId: String? = null,
    val year: String? = null,
    val categoryId: String? = null,
) {
    /** Fração assistida, de 0 a 1 (0 sem duração conhecida). */
    val progress: Float
        get() = if (durationMs > 0L) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f

    /** Dá para continuar de onde parou: já passou do início e não chegou ao fim. */
    val canResume: Boolean
        get() = positionMs >= 10_000L && (durationMs <= 0L || progress < 0.95f)
}
