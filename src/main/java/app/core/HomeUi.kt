@file:JvmName("HomeUi")

package app.core

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tela.player.MainActivity
import app.tela.player.data.WatchEntry
import app.tela.player.mobile.R

/** A tela do TV aberta por cima da inicial: null, "movies" ou "series" (o menu do topo troca). */
object TvNav {
    val screen = mutableStateOf<String?>(null)
}

@Composable
fun AppThemeContent(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppAccent,
            background = AppBackground,
            surface = AppCard,
            onBackground = AppTextPrimary,
            onSurface = AppTextPrimary,
        ),
    ) {
        // Texto sem cor própria segue o tema escuro (o padrão seria preto).
        CompositionLocalProvider(LocalContentColor provides AppTextPrimary, content = content)
    }
}

/**
 * A tela principal: sem conta volta ao login; no celular, a tela inicial (HomeScreenContent) com a
 * barra de busca, minha lista e histórico, e as telas do celular por cima; no TV, a tela inicial
 * do TV (RowsContent) e os catálogos de filmes e séries.
 */
@Composable
fun MainScreen(vm: MainViewModel, openLogin: (String) -> Unit) {
    val context = LocalContext.current
    val api = AppSession.client
    if (api == null) {
        val message = stringResource(R.string.mob_no_connection_tela)
        LaunchedEffect(Unit) { openLogin(message) }
        return
    }
    LaunchedEffect(api) { vm.start(api) }
    val history = WatchHistory.entries.toList()
    val lastMovie = if (LocalStore.showBecause.value) history.filter { it.type == "movie" }.maxByOrNull { it.updatedAt } else null
    LaunchedEffect(api, lastMovie?.key) { vm.recommend(api, lastMovie) }
    val nav = HomeNavigator(context, Settings.isChildMode())
    val continueItems = ArrayList<CatalogItem>(history.filter { it.type != "live" && it.canResume }.sortedByDescending { it.updatedAt }.map(CatalogItem::entry))
    val recentLive = if (LocalStore.showRecentLive.value) {
        history.filter { it.type == "live" }.sortedByDescending { it.updatedAt }.take(RECENT_LIVE).map(CatalogItem::entry)
    } else {
        emptyList()
    }
    val liveStatus = vm.live.value
    val liveToday = if (LocalStore.showLiveToday.value && liveStatus is LoadStatus.Success) {
        @Suppress("UNCHECKED_CAST")
        (liveStatus.data as List<CatalogItem>).filterNot { HiddenItems.keys.contains("live:" + it.id) }.take(LIVE_TODAY)
    } else {
        emptyList()
    }
    val movies = LoadState(vm.movies.value, vm.reload)
    val series = LoadState(vm.series.value, vm.reload)
    val because = vm.because.value
    val tv = Device.isTv(context)
    Box(Modifier.fillMaxSize().testTag(if (tv) "main:tv" else "main:phone")) {
        if (tv) {
            val screen = TvNav.screen.value
            key(screen) {
                when (screen) {
                    "movies" -> {
                        BackHandler { TvNav.screen.value = null }
                        AppHelpers.MovieCatalog(vm.catalog, currentComposer, 0)
                    }
                    "series" -> {
                        BackHandler { TvNav.screen.value = null }
                        AppHelpers.SeriesCatalog(vm.catalog, currentComposer, 0)
                    }
                    else -> {
                        val rows = RowsContent(liveToday, because, continueItems, recentLive, movies, series, context, nav, 1)
                        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 12.dp)) { rows.invoke(this) }
                    }
                }
            }
        } else {
            val labels = arrayOf(stringResource(R.string.mob_play))
            val movieStatus = movies.status
            @Suppress("UNCHECKED_CAST")
            val featured = (movieStatus as? LoadStatus.Success)?.let { s ->
                // Os mesmos filmes que o feed mostra: nenhum oculto ou excluído.
                (s.data as List<CatalogItem>).firstOrNull { "vod:" + it.id !in HiddenItems.keys && !ItemFilters.isExcluded(nav, it) }
            }
            val content = HomeScreenContent(liveToday, because, continueItems, recentLive, movies, series, labels, nav, featured, context)
            Column(Modifier.fillMaxSize()) {
                PhoneTopBar()
                @Suppress("UNCHECKED_CAST")
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp), content = content as LazyListScope.() -> Unit)
            }
        }
        MobileNavHost(vm.player)
    }
}

private const val RECENT_LIVE = 10
private const val LIVE_TODAY = 12

@Composable
private fun PhoneTopBar() {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = { MobileNav.open(MobileRoute.Search) }, Modifier.testTag("menu:search")) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.mob_search), tint = AppTextPrimary)
        }
        IconButton(onClick = { MobileNav.open(MobileRoute.MyList) }, Modifier.testTag("menu:mylist")) {
            Icon(Icons.Filled.Favorite, contentDescription = stringResource(R.string.mob_my_list), tint = AppTextPrimary)
        }
        IconButton(onClick = { MobileNav.open(MobileRoute.History) }, Modifier.testTag("menu:history")) {
            Icon(Icons.Filled.List, contentDescription = stringResource(R.string.mob_history), tint = AppTextPrimary)
        }
    }
}

/** O topo da tela inicial do TV: abre os catálogos de filmes e de séries. */
@Composable
fun TvTopMenu() {
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)) {
        OptionButton(stringResource(R.string.mob_tab_movies), { TvNav.screen.value = "movies" }, Modifier.testTag("menu:movies"))
        OptionButton(stringResource(R.string.mob_tab_series), { TvNav.screen.value = "series" }, Modifier.testTag("menu:series"))
    }
}

/** O destaque: o item com o botão de assistir (labels[0]); sem item ainda, o indicador de carga. */
@Composable
fun HeroCard(labels: Array<String>, nav: HomeNavigator, item: CatalogItem?) {
    Box(Modifier.fillMaxWidth().padding(16.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp)).background(AppCard)) {
        if (item == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppAccent)
        } else {
            if (item.image != null) PosterImage(item.image, item.title, Modifier.fillMaxSize(), 22.sp)
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(item.title, color = AppTextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                PrimaryButton(labels.firstOrNull().orEmpty(), { nav.open(item, listOf(item)) })
            }
        }
    }
}

/** O cartaz de um filme ou série da tela inicial; o toque abre a tela do item. */
@Composable
fun ItemCard(item: CatalogItem, nav: HomeNavigator, row: List<CatalogItem>) {
    Row(
        Modifier.fillMaxWidth().clickable { nav.open(item, row) }.padding(horizontal = 16.dp, vertical = 6.dp).testTag("card:" + item.id),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PosterImage(item.image, item.title, Modifier.width(72.dp).aspectRatio(2f / 3f).clip(RoundedCornerShape(6.dp)), 12.sp)
        Text(item.title, Modifier.padding(start = 12.dp), color = AppTextPrimary, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** Uma fileira de cartazes; o toque abre o item (com os outros da fileira, para canais e histórico). */
@Composable
fun ItemRail(title: String, items: List<CatalogItem>, nav: HomeNavigator) {
    ContentRail(title) {
        items(items, key = { it.id }) { item ->
            PosterCard(item.image, item.title) { nav.open(item, items) }
        }
    }
}

/** "Ao vivo hoje": os canais da conta. */
@Composable
fun LiveTodayRow(nav: HomeNavigator, items: List<CatalogItem>) {
    ItemRail(stringResource(R.string.home_live_today), items, nav)
}

/** "Porque você assistiu": os semelhantes ao último filme. */
@Composable
fun BecauseRow(nav: HomeNavigator, recommendation: Recommendation) {
    ItemRail(stringResource(R.string.home_because, recommendation.title), recommendation.items, nav)
}

/** Uma seção com título e o conteúdo embaixo. */
@Composable
fun SectionHeader(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = AppTextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        content()
    }
}

/** Itens do histórico (continuar assistindo ou canais recentes); o toque toca de onde parou. */
@Composable
fun HistoryRail(items: List<CatalogItem>, context: Context) {
    val nav = HomeNavigator(context, false)
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        items(items, key = { (it.source as WatchEntry).key }) { item ->
            val entry = item.source as WatchEntry
            Column(Modifier.width(140.dp)) {
                PosterCard(item.image, item.title) { nav.open(item, items) }
                if (entry.type != "live") WatchProgressBar(entry.progress, Modifier.fillMaxWidth())
            }
        }
    }
}

/** A linha de erro da carga, com tentar de novo. */
@Composable
fun ErrorRow(state: LoadState) {
    val message = (state.result as? LoadError)?.message ?: stringResource(R.string.mob_load_failed)
    ErrorMessage(message, state.reload)
}

/** O estado do monitor de cadastros: girando enquanto busca, e a mensagem. */
@Composable
fun PollCardView(busy: Boolean, message: String) {
    Row(Modifier.fillMaxWidth().padding(PollCardKt.Padding.dp).background(AppCard, RoundedCornerShape(8.dp)).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (busy) CircularProgressIndicator(Modifier.width(20.dp), color = AppAccent, strokeWidth = 2.dp)
        Text(message, Modifier.padding(start = 12.dp), color = AppTextSecondary, fontSize = 14.sp)
    }
}

/** Uma linha com um texto que abre algo ao toque (ex.: "12 canais"). */
@Composable
fun CountRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        color = AppAccent,
        fontSize = 15.sp,
    )
}

/** Um botão de opção (diálogos e menus). */
@Composable
fun OptionButton(label: String, onClick: () -> Unit, modifier: Modifier) = PrimaryButton(label, onClick, modifier)

/** Uma linha de lista: o item (marcado quando é o que está tocando); o toque chama onClick. */
@Composable
fun ListRow(item: CatalogItem, playing: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PosterImage(item.image, item.title, Modifier.width(48.dp).aspectRatio(1f).clip(RoundedCornerShape(6.dp)), 10.sp)
        Text(
            item.title,
            Modifier.padding(start = 12.dp),
            color = if (playing) AppAccent else AppTextPrimary,
            fontSize = 15.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** Uma célula de grade: foco pedido (requester), toque e foco recebido; o conteúdo é o do item. */
@Composable
fun GridCell(requester: FocusRequester?, onClick: () -> Unit, onFocused: () -> Unit, content: @Composable () -> Unit) {
    val base = if (requester != null) Modifier.focusRequester(requester) else Modifier
    Box(base.onFocusChanged { if (it.isFocused) onFocused() }.clickable(onClick = onClick)) { content() }
}

/** Uma linha de uma lista de cadastros/perfis; o primeiro recebe o foco (requester). */
@Composable
fun EntryRow(label: String, requester: FocusRequester?, selected: Boolean, onClick: () -> Unit) {
    val base = if (requester != null) Modifier.focusRequester(requester) else Modifier
    Text(
        label,
        base.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (selected) AppAccent else AppTextPrimary,
        fontSize = 16.sp,
    )
}

/** Uma linha de filtro: título e valor; o toque liga/desliga a opção, o voltar sai. */
@Composable
fun FilterRow(title: String, value: String, selected: Boolean, onToggle: () -> Unit, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(title, Modifier.weight(1f), color = AppTextPrimary, fontSize = 15.sp)
        Text(value, color = if (selected) AppAccent else AppTextSecondary, fontSize = 15.sp)
    }
}

/** Uma pergunta com título, texto, botão de confirmar e fechar. */
@Composable
fun PromptDialog(title: String, text: String, confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.mob_cancel)) } },
    )
}

/** Um espaço de width x height dp. */
@Composable
fun Gap(width: Int, height: Int) {
    Spacer(Modifier.size(width.dp, height.dp))
}

/** Um chip de escolha. */
@Composable
fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}

/** Um texto simples (dica no topo de uma lista). */
@Composable
fun HintText(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = AppTextSecondary, fontSize = 14.sp)
}

private fun viewModelOf(context: Context): MainViewModel = (context as MainActivity).mainViewModel

/** A pergunta de apagar o cadastro pedido (MainViewModel.deletePlaylist). */
@Composable
fun ConfirmPrompt(onYes: () -> Unit, onNo: () -> Unit) {
    val vm = viewModelOf(LocalContext.current)
    AlertDialog(
        onDismissRequest = onNo,
        text = { Text(stringResource(R.string.login_pl_delete_q, vm.pendingName())) },
        confirmButton = { TextButton(onClick = onYes) { Text(stringResource(R.string.login_pl_delete)) } },
        dismissButton = { TextButton(onClick = onNo) { Text(stringResource(R.string.mob_cancel)) } },
    )
}

/** O aviso com o resultado (MainViewModel.infoMessage). */
@Composable
fun InfoPrompt(onDismiss: () -> Unit) {
    val vm = viewModelOf(LocalContext.current)
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(vm.infoMessage.value) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
    )
}

/** Por cima de tudo: o indicador de carga enquanto nenhuma lista da tela inicial chegou. */
@Composable
fun Overlay() {
    val vm = viewModelOf(LocalContext.current)
    if (AppSession.client != null && listOf(vm.live.value, vm.movies.value, vm.series.value).all { it is LoadStatus.Loading }) {
        Box(Modifier.fillMaxSize().testTag("overlay:loading")) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppAccent)
        }
    }
}
