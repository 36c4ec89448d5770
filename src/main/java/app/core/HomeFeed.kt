package app.core

import android.content.Context
import app.tela.player.data.WatchEntry

/**
 * Um item da tela inicial (filme, série, canal ou item do histórico): id, título, imagem e o objeto
 * de onde veio. Os itens são sempre Xc, o mesmo item com o id também em a.
 */
open class CatalogItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val image: String?,
    @JvmField val source: Any,
) {
    companion object {
        @JvmStatic fun movie(vod: VodItem): Xc = Xc(vod.id, vod.name, vod.poster, vod)

        @JvmStatic fun series(series: SeriesItem): Xc = Xc(series.id, series.name, series.cover, series)

        @JvmStatic fun channel(channel: LiveChannel): Xc = Xc(channel.id, channel.name, channel.icon, channel)

        @JvmStatic fun entry(entry: WatchEntry): Xc = Xc(entry.id, entry.title, entry.image, entry)
    }
}

/** O item da tela inicial com o id em a. */
class Xc(id: String, title: String, image: String?, source: Any) : CatalogItem(id, title, image, source) {
    @JvmField val a: String = id
}

/** "Porque você assistiu": o título assistido e os semelhantes a ele. Sempre r9. */
open class Recommendation(@JvmField val title: String, @JvmField val items: List<CatalogItem>)

open class ChannelRowItem(title: String, items: List<CatalogItem>) : Recommendation(title, items)

class r9(title: String, items: List<CatalogItem>) : ChannelRowItem(title, items)

/** Um grupo de canais ao vivo. */
class ChannelCollection(@JvmField val channels: List<LiveChannel>)

/**
 * O que os cartões da tela inicial abrem: filme e série nas suas telas, canal na tela do canal,
 * item do histórico no player de onde parou. childMode esconde o que o perfil infantil não vê.
 * Sempre v6.
 */
open class HomeNavigator(@JvmField val context: Context, @JvmField val childMode: Boolean) {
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

open class ChannelState(context: Context, childMode: Boolean) : HomeNavigator(context, childMode)

class v6(context: Context, childMode: Boolean) : ChannelState(context, childMode)

/** Resultado de uma carga: LoadSuccess (data), LoadError (message) ou Loading. */
interface LoadResult {
    object Loading : NK
}

interface NK : LoadResult

open class LoadSuccess(@JvmField val data: Any?) : LoadResult

class MK(data: Any?) : LoadSuccess(data), NK {
    @JvmField val a: Any? = data
}

open class LoadError(@JvmField val message: String) : LoadResult

class KK(message: String) : LoadError(message), NK

/**
 * Uma carga como a tela a vê: status (LoadStatus), o mesmo como result (LoadResult) e reload, que
 * carrega de novo. Sempre RK, com o resultado também em a.
 */
open class LoadState(@JvmField val status: LoadStatus, @JvmField val reload: () -> Unit) {
    @JvmField val result: LoadResult = when (val s = status) {
        is LoadStatus.Success -> MK(s.data)
        is LoadStatus.Failure -> KK(s.message)
        LoadStatus.Loading -> LoadResult.Loading
    }

    companion object {
        @JvmStatic fun of(handle: LoadHandle): RK = RK(handle.status, handle.retry)
    }
}

class RK(status: LoadStatus, reload: () -> Unit) : LoadState(status, reload) {
    @JvmField val a: NK = result as NK
}
