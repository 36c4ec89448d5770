package app.tela.player.data

import app.core.LiveChannel
import app.core.SeriesItem
import app.core.VodItem
import kotlinx.serialization.Serializable

/** Favorito (canal, filme ou série); a chave é "fav:<tipo>:<id>". */
@Serializable
data class FavEntry(
    val key: String,
    val type: String,
    val id: String,
    val title: String,
    val image: String? = null,
    val ext: String? = null,
    val num: Int = 0,
    val hasArchive: Boolean = false,
    val archiveDays: Int = 0,
    val addedAt: Long = 0L,
    val categoryId: String? = null,
) {
    fun toLive(): LiveChannel = LiveChannel(id, title, image, num, categoryId, hasArchive, archiveDays)

    fun toVod(): VodItem = VodItem(id, title, image, ext, categoryId)

    fun toSeries(): SeriesItem = SeriesItem(id, title, image, categoryId)

    companion object {
        @JvmStatic
        fun fromVod(vod: VodItem): FavEntry = FavEntry(
            "fav:movie:${vod.id}", "movie", vod.id, vod.name, vod.poster, vod.ext,
            addedAt = System.currentTimeMillis(), categoryId = vod.categoryId,
        )

        @JvmStatic
        fun fromSeries(series: SeriesItem): FavEntry = FavEntry(
            "fav:series:${series.id}", "series", series.id, series.name, series.cover,
            addedAt = System.currentTimeMillis(), categoryId = series.categoryId,
        )
    }
}
