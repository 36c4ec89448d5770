package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.CatalogCache
import app.MemoryCache
import app.tela.player.data.WatchEntry
import app.tela.player.mobile.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A tela principal: as cargas da tela inicial (canais, filmes e séries da conta, "porque você
 * assistiu"), o pedido de apagar um cadastro com a pergunta e o aviso do resultado.
 */
class MainViewModel : ViewModel() {
    @JvmField val confirmPromptVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val infoPromptVisible: MutableState<Boolean> = mutableStateOf(false)

    /** O texto do aviso (infoPrompt). */
    @JvmField val infoMessage: MutableState<String> = mutableStateOf("")

    /** As telas do celular (filme, série, busca, canal, minha lista, histórico). */
    val player = PlayerViewModel()

    /** Os catálogos de filmes e séries do TV. */
    val catalog = CatalogViewModel()

    val live: MutableState<LoadStatus> = mutableStateOf(LoadStatus.Loading)
    val movies: MutableState<LoadStatus> = mutableStateOf(LoadStatus.Loading)
    val series: MutableState<LoadStatus> = mutableStateOf(LoadStatus.Loading)
    val because: MutableState<Recommendation?> = mutableStateOf(null)

    private val attempt = mutableIntStateOf(0)
    private var loaded: Pair<IptvClient, Int>? = null
    private var becauseFor: String? = null
    private var pendingDelete: String? = null

    /** Carrega as listas da conta (uma vez por cliente, ou de novo depois de reload). */
    fun start(api: IptvClient) {
        if (loaded == api to attempt.intValue) return
        loaded = api to attempt.intValue
        // O login guarda o fuso do painel, que os endereços de replay usam.
        viewModelScope.launch { runCatching { api.login() } }
        load(live) { MemoryCache.entries.cached("live") { api.liveStreams(null).map(CatalogItem::channel) } }
        load(movies) { CatalogCache.entries.cached("vod") { api.vodStreams(null).map(CatalogItem::movie) } }
        load(series) { CatalogCache.entries.cached("series") { api.seriesList(null).map(CatalogItem::series) } }
    }

    /** Carrega de novo o que falhou (ou tudo, depois de uma troca de ajustes). */
    val reload: () -> Unit = { attempt.intValue++ ; AppSession.client?.let(::start) }

    private fun load(target: MutableState<LoadStatus>, loader: suspend () -> List<CatalogItem>) {
        target.value = LoadStatus.Loading
        viewModelScope.launch {
            target.value = try {
                LoadStatus.Success(loader())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LoadStatus.Failure(e.message?.takeIf { it.isNotBlank() } ?: Res.stringOf(R.string.mob_load_failed))
            }
        }
    }

    private var becauseJob: Job? = null

    /** "Porque você assistiu": filmes semelhantes ao último filme do histórico. */
    fun recommend(api: IptvClient, last: WatchEntry?) {
        if (last?.key == becauseFor) return
        becauseFor = last?.key
        becauseJob?.cancel()
        if (last == null) {
            because.value = null
            return
        }
        becauseJob = viewModelScope.launch {
            val vod = VodItem(last.id, last.title, last.image, last.ext, last.categoryId)
            val similar = try {
                player.similarMovies(api, vod)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            because.value = if (similar.isEmpty()) null else Recommendation(last.title, similar.map(CatalogItem::movie))
        }
    }

    /** Pede para apagar o cadastro id: mostra a pergunta; a resposta vem por confirmDelete/cancelDelete. */
    fun deletePlaylist(id: String) {
        pendingDelete = id
        confirmPromptVisible.value = true
    }

    /** O nome do cadastro que espera a resposta da pergunta. */
    fun pendingName(): String {
        val id = pendingDelete ?: return ""
        return Session.current()?.playlists?.firstOrNull { it.id == id }?.name ?: id
    }

    fun confirmDelete() {
        val id = pendingDelete ?: return
        confirmPromptVisible.value = false
        pendingDelete = null
        viewModelScope.launch {
            val ok = Session.deletePlaylist(id)
            infoMessage.value = Res.stringOf(if (ok) R.string.main_delete_done else R.string.main_delete_failed)
            infoPromptVisible.value = true
        }
    }

    fun cancelDelete() {
        pendingDelete = null
        confirmPromptVisible.value = false
    }

    fun dismissInfo() {
        infoPromptVisible.value = false
    }
}

/** A lista guardada em key no mapa, ou a que loader trouxer (guardada só se der certo). */
private suspend fun HashMap<String, Any>.cached(key: String, loader: suspend () -> List<CatalogItem>): List<CatalogItem> {
    @Suppress("UNCHECKED_CAST")
    synchronized(this) { get(key) as List<CatalogItem>? }?.let { return it }
    return loader().also { synchronized(this) { put(key, it) } }
}
