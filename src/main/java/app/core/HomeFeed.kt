package app.core

import android.content.Context
import app.tela.player.data.WatchEntry

/**
 * Um item da tela inicial (filme, série, canal ou item do histórico): id, título, imagem e o objeto
 * de onde veio.
 */
class CatalogItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val image: String?,
    @JvmField val source: Any,
) {
    companion object {
        @JvmStatic fun movie(vod: VodItem): CatalogItem = CatalogItem(vod.id, vod.name, vod.poster, vod)

        @JvmStatic fun series(series: SeriesItem): CatalogItem = CatalogItem(series.id, series.name, series.cover, series)

        @JvmStatic fun channel(channel: LiveChannel): CatalogItem = CatalogItem(channel.id, channel.name, channel.icon, channel)

        @JvmStatic fun entry(entry: WatchEntry): CatalogItem = CatalogItem(entry.id, entry.title, entry.image, entry)
    }
}

/** "Porque você assistiu": o título assistido e os semelhantes a ele. */
class Recommendation(@JvmField val title: String, @JvmField val items: List<CatalogItem>)

/** Um grupo de canais ao vivo. */
class ChannelCollection(@JvmField val channels: List<LiveChannel>)

/**
 * O que os cartões da tela inicial abrem: filme e série nas suas telas, canal na tela do canal,
 * item do histórico no player de onde parou. childMode esconde o que o perfil infantil não vê.
 */
class HomeNavigator(@JvmField val context: Context, @JvmField val childMode: Boolean) {
    fun open(item: CatalogItem, row: List<CatalogItem>) {
        when (val source = item.source) {
            is VodItem -> MobileNav.open(MobileRoute.Movie(source))
            is SeriesItem -> MobileNav.open(MobileRoute.Series(source))
            is LiveChannel -> {
                val channels = row.mapNotNull { it.source as? LiveChannel }
                MobileNav.open(MobileRoute.Live(LiveTarget(source, channels.ifEmpty { listOf(source) })))
            }
            is WatchEntry -> {
                val queue = row.mapNotNull { it.source as? WatchEntry }.ifEmpty { listOf(source) }
                val position = if (source.type != "live" && source.canResume) source.positionMs else 0L
                playEntries(context, queue, queue.indexOf(source).coerceAtLeast(0), position)
            }
        }
    }
}

/** Resultado de uma carga: LoadSuccess (data), LoadError (message) ou Loading. */
interface LoadResult {
    object Loading : LoadResult
}

class LoadSuccess(@JvmField val data: Any?) : LoadResult

class LoadError(@JvmField val message: String) : LoadResult

/**
 * Uma carga como a tela a vê: status (LoadStatus), o mesmo como result (LoadResult) e reload, que
 * carrega de novo.
 */
class LoadState(@JvmField val status: LoadStatus, @JvmField val reload: () -> Unit) {
    @JvmField val result: LoadResult = when (val s = status) {
        is LoadStatus.Success -> LoadSuccess(s.data)
        is LoadStatus.Failure -> LoadError(s.message)
        LoadStatus.Loading -> LoadResult.Loading
    }

    companion object {
        @JvmStatic fun of(handle: LoadHandle): LoadState = LoadState(handle.status, handle.retry)
    }
}
