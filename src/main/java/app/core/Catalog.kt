package app.core

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.tela.player.mobile.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// As telas de catálogo da TV (filmes e séries): abas de categorias com as especiais "__all__", "__fav__",
// "__search__" e as seções, e a grade de itens da aba ativa (AppHelpers.MovieCatalog/SeriesCatalog/CatalogContent).

/** Aba escolhida e texto buscado de cada catálogo; estado do Compose, para a tela recompor quando mudam. */
class CatalogViewModel : ViewModel() {
    val vodSelectedCategory: MutableState<String?> = mutableStateOf(null)
    val vodSearchQuery: MutableState<String?> = mutableStateOf("")
    val seriesSelectedCategory: MutableState<String?> = mutableStateOf(null)
    val seriesSearchQuery: MutableState<String?> = mutableStateOf("")
}

/** Uma aba da coluna de categorias. */
data class CategoryTab(@JvmField val id: String, @JvmField val title: String)

/** Seção do catálogo (uma aba a mais) com os itens já carregados. */
class Section(@JvmField val id: String, @JvmField val title: String, @JvmField val items: ArrayList<*>?)

/** Ids das seções. */
object SectionIds {
    const val CONTINUE = "__sec_continue__"

    @JvmStatic
    fun isSection(id: String): Boolean = id.startsWith("__sec_")
}

typealias Loading = LoadStatus.Loading
typealias Failed = LoadStatus.Failure
typealias Loaded = LoadStatus.Success

object CatalogLogic {
    /** Ids das categorias que o perfil não escondeu. */
    @JvmStatic
    fun collectIds(vm: CatalogViewModel?, categories: List<*>): Set<String> =
        categories.map { CategoryTab((it as Category).id, it.name) }.filter { !isHidden(vm, it) }.mapTo(HashSet()) { it.id }

    /** Busca, todos, minha lista e as seções, depois as categorias do painel que o perfil não escondeu. */
    @JvmStatic
    fun buildTabs(categories: List<*>, screenKey: String?, query: String?, sections: ArrayList<CategoryTab>): List<CategoryTab> {
        val tabs = ArrayList<CategoryTab>()
        val search = if (query.isNullOrBlank()) Res.stringOf(R.string.mob_search) else Res.stringOf(R.string.mob_search_label, query)
        tabs.add(CategoryTab("__search__", search))
        tabs.add(CategoryTab("__all__", Res.stringOf(if (screenKey == "series") R.string.ui_all_series else R.string.ui_all_movies)))
        tabs.add(CategoryTab("__fav__", Res.stringOf(R.string.mob_my_list)))
        tabs.addAll(sections)
        for (category in categories) {
            val tab = CategoryTab((category as Category).id, category.name)
            if (!isHidden(null, tab)) tabs.add(tab)
        }
        return tabs
    }

    /** As abas especiais e as seções começam com "__". */
    @JvmStatic
    fun isRealCategory(id: String): Boolean = !id.startsWith("__")

    /** Categoria escondida pelo perfil (chave "cat:<id>" de HiddenItems). */
    @JvmStatic
    fun isHidden(@Suppress("UNUSED_PARAMETER") vm: CatalogViewModel?, tab: CategoryTab): Boolean =
        isRealCategory(tab.id) && "cat:" + tab.id in HiddenItems.keys
}

// Chave de HiddenItems e categoria de um item da grade.
private fun itemKey(item: Any?): String? = when (item) {
    is VodItem -> "vod:" + item.id
    is SeriesItem -> "series:" + item.id
    else -> null
}

private fun itemCategory(item: Any?): String? = when (item) {
    is VodItem -> item.categoryId
    is SeriesItem -> item.categoryId
    else -> null
}

/** Tira os itens escondidos e, com categories, os de categorias escondidas. */
private fun visible(items: List<*>, categories: Set<*>?): List<*> =
    items.filter { item ->
        itemKey(item) !in HiddenItems.keys && (categories == null || itemCategory(item).let { it == null || it in categories })
    }

/** Carrega os itens da aba ativa: minha lista, seção, busca ou categoria ("__all__" = todas as visíveis). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SectionLoader(
    activeId: String, favorites: ArrayList<*>?, sectionItems: ArrayList<*>?, query: String?,
    fetchFavorites: ((Any?, Any?) -> Any?)?, categoryIds: Set<*>, loadSearch: ((Any?) -> Any?)?,
    loadCategory: ((Any?) -> Any?)?, continuation: Continuation<*>?,
): suspend () -> Any? = {
    when {
        activeId == "__fav__" -> if (favorites.isNullOrEmpty()) emptyList<Any>()
            else visible(coroutineScope { (fetchFavorites as suspend CoroutineScope.() -> Any?)(this) } as List<*>, null)
        SectionIds.isSection(activeId) -> sectionItems.orEmpty()
        activeId == "__search__" -> visible((loadSearch!!(query.orEmpty()) as suspend () -> Any?)() as List<*>, categoryIds)
        else -> visible((loadCategory!!(activeId) as suspend () -> Any?)() as List<*>, if (activeId == "__all__") categoryIds else null)
    }
}

/** fetchFavorites como carga sem argumentos. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SuspendCall(fetchFavorites: ((Any?, Any?) -> Any?)?, continuation: Continuation<*>?, tag: Int): suspend () -> Any? =
    { coroutineScope { (fetchFavorites as suspend CoroutineScope.() -> Any?)(this) } }

/** Abre a caixa de busca; ao buscar, guarda o texto e passa para a aba "__search__". */
@Suppress("UNUSED_PARAMETER")
fun SearchAction(
    context: Context, query: String?, hint: String?, onQueryChange: ((Any?) -> Any?)?, onSelectCategory: ((Any?) -> Any?)?,
    tag: Int,
): () -> Unit = {
    val input = EditText(context).apply {
        setText(query.orEmpty())
        this.hint = hint
        setSingleLine()
    }
    AlertDialog.Builder(context)
        .setTitle(hint)
        .setView(input)
        .setPositiveButton(R.string.mob_search) { _, _ ->
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                onQueryChange?.invoke(text)
                onSelectCategory?.invoke("__search__")
            }
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** Categorias do painel: kind 0 filmes, 1 séries. */
@Suppress("UNUSED_PARAMETER")
fun CategoriesLoader(vm: CatalogViewModel, api: IptvClient, continuation: Continuation<*>?, kind: Int): suspend () -> Any? = {
    if (kind == 0) ResponseCache.getOrLoad("vodcats") { api.vodCategories() } else ResponseCache.getOrLoad("seriescats") { api.seriesCategories() }
}

/** Os filmes da minha lista, com os dados do painel quando ele ainda os tem. */
@Suppress("UNUSED_PARAMETER")
fun MovieFavoritesFetcher(vm: CatalogViewModel, continuation: Continuation<*>?, api: IptvClient): suspend CoroutineScope.() -> Any? = {
    val all = ResponseCache.getOrLoad("vod:__all__") { api.vodStreams(null) }.associateBy { it.id }
    Favorites.entries.filter { it.type == "movie" }.map { all[it.id] ?: it.toVod() }
}

/** As séries da minha lista, com os dados do painel quando ele ainda os tem. */
@Suppress("UNUSED_PARAMETER")
fun SeriesFavoritesFetcher(vm: CatalogViewModel, continuation: Continuation<*>?, api: IptvClient): suspend CoroutineScope.() -> Any? = {
    val all = ResponseCache.getOrLoad("series:__all__") { api.seriesList(null) }.associateBy { it.id }
    Favorites.entries.filter { it.type == "series" }.map { all[it.id] ?: it.toSeries() }
}

/** Grava a aba (n 3 filmes, 1 séries) ou a busca (n 0 filmes, 2 séries) no view model. */
fun CatalogCallbacks(vm: CatalogViewModel, n: Int): (Any?) -> Any? = { value ->
    when (n) {
        0 -> vm.vodSearchQuery.value = value as String?
        1 -> vm.seriesSelectedCategory.value = value as String?
        2 -> vm.seriesSearchQuery.value = value as String?
        else -> vm.vodSelectedCategory.value = value as String?
    }
}

/**
 * Ações sem estado dos catálogos, pela conta em uso: 2/6 carga de uma categoria, 3/7 da busca (filmes/séries),
 * 4/8 e 5/9 abrem o filme/a série.
 */
fun SimpleLambdas(k: Int): (Any?) -> Any? = { arg ->
    when (k) {
        2 -> suspend { val api = AppSession.client!!; ResponseCache.getOrLoad("vod:$arg") { api.vodStreams(arg as String) } }
        6 -> suspend { val api = AppSession.client!!; ResponseCache.getOrLoad("series:$arg") { api.seriesList(arg as String) } }
        3 -> suspend { AppSession.client!!.search(arg as String).movies }
        7 -> suspend { AppSession.client!!.search(arg as String).series }
        4, 5 -> MobileNav.open(MobileRoute.Movie(arg as VodItem))
        else -> MobileNav.open(MobileRoute.Series(arg as SeriesItem))
    }
}

/** Seções do catálogo: "Continuar assistindo" com o que o histórico tem deste tipo nas categorias visíveis. */
object CatalogSections {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberSections(
        screenKey: String?, categories: List<*>, categoryIds: Set<*>, favoritesLoader: (Any?) -> Any?,
        onItemClick: ((Any?) -> Any?)?, loadCategory: ((Any?) -> Any?)?, loadSearch: ((Any?) -> Any?)?,
        onSectionAction: ((Any?) -> Any?)?, composer: Any?, changed: Int,
    ): List<Section> = composing(composer) {
        val history = WatchHistory.entries.toList()
        val items: List<*> = if (screenKey == "series") {
            history.filter { it.type == "episode" && it.seriesId != null }.distinctBy { it.seriesId }
                .map { SeriesItem(it.seriesId!!, it.seriesName ?: it.title, it.image, it.categoryId) }
        } else {
            history.filter { it.type == "movie" && it.canResume }.map { VodItem(it.id, it.title, it.image, it.ext, it.categoryId) }
        }
        val shown = ArrayList(visible(items, categoryIds))
        if (shown.isEmpty()) emptyList() else listOf(Section(SectionIds.CONTINUE, Res.stringOf(R.string.ui_continue_watching), shown))
    }
}

/** Recompõe AppHelpers.CatalogContent com os mesmos argumentos. */
@Suppress("UNUSED_PARAMETER")
fun CatalogRestart(
    vm: CatalogViewModel?, screenKey: String?, state: LoadState, selectedCategory: String?, onSelectCategory: ((Any?) -> Any?)?,
    query: String?, onQueryChange: ((Any?) -> Any?)?, searchHint: String?, loadCategory: ((Any?) -> Any?)?,
    loadSearch: ((Any?) -> Any?)?, favorites: ArrayList<*>?, contentKey: String?, fetchFavorites: ((Any?, Any?) -> Any?)?,
    onItemClick: ((Any?) -> Any?)?, onSectionAction: ((Any?) -> Any?)?, itemContent: ComposableBlock?, changed: Int, tag: Int,
): (Any?, Any?) -> Unit = { composer, _ ->
    AppHelpers.CatalogContent(
        vm, screenKey, state, selectedCategory, onSelectCategory, query, onQueryChange, searchHint, loadCategory, loadSearch,
        favorites, contentKey, fetchFavorites, onItemClick, onSectionAction, itemContent, composer as Composer,
        ComposeFlags.updateChangedFlags(changed or 1),
    )
}

/** Recompõe AppHelpers.SeriesCatalog (n 0 e 2) ou AppHelpers.MovieCatalog (n 1 e 3). */
fun CatalogScreenRestart(vm: CatalogViewModel, changed: Int, n: Int): (Any?, Any?) -> Unit = { composer, _ ->
    if (n == 0 || n == 2) {
        AppHelpers.SeriesCatalog(vm, composer as Composer, ComposeFlags.updateChangedFlags(changed or 1))
    } else {
        AppHelpers.MovieCatalog(vm, composer as Composer, ComposeFlags.updateChangedFlags(changed or 1))
    }
}

/** Recompõe AppHelpers.DeviceModeDialog. */
@Suppress("UNUSED_PARAMETER")
fun DialogRestart(onTv: () -> Unit, onPhone: () -> Unit, onDismiss: () -> Unit, changed: Int, tag: Int): (Any?, Any?) -> Unit =
    { composer, _ -> AppHelpers.DeviceModeDialog(onTv, onPhone, onDismiss, composer as Composer, ComposeFlags.updateChangedFlags(changed or 1)) }
