/*
 * Builds the Compose parts of the TV movie and series catalogs and the TV-or-phone dialog.
 * FocusMemory keeps the last focused position of a list or grid in Compose state, and
 * withFocusMemory sends focus that re-enters back to that item while it is on screen. Tab clicks
 * write the tab id into pendingScroll; ScrollSync later scrolls to that tab and refocuses it if
 * the tab list held focus. In the grid, each card reports its index to focusedIndex.
 * GridKeyHandler turns a key into a target index, scrolls and writes requestIndex, then
 * FocusRequestEffect focuses the card holding focusHandle and resets requestIndex to -1.
 */
package app.core

import android.content.Context
import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.tela.player.data.FavEntry
import app.tela.player.mobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// As peças de tela dos catálogos da TV e da pergunta "TV ou celular?" (AppHelpers.DeviceModeDialog).

/** Lembra o item focado de uma lista ou grade e devolve o foco a ele quando o foco volta de fora. */
class FocusMemory(initial: Int, private val isVisible: (Int) -> Boolean) {
    /**
     * This is Compose state, so changing it recomposes the items and moves the requester onto the
     * newly remembered position.
     */
    var index by mutableIntStateOf(initial)
    /**
     * item() attaches this only to the item whose position equals index, so requesting it targets
     * the remembered item.
     */
    val requester = FocusRequester()

    /** O modificador do item position: marca-o como lembrado quando ganha o foco. */
    fun item(position: Int): Modifier =
        (if (position == index) Modifier.focusRequester(requester) else Modifier).onFocusChanged { if (it.isFocused) index = position }

    /**
     * Any exception from requestFocus, such as the requester not yet being attached to a composed
     * item, is reported as false instead of propagating.
     */
    fun focus(): Boolean = runCatching { requester.requestFocus() }.isSuccess

    /**
     * Restoring needs a non-negative index and an item that isVisible reports as on screen; for
     * the memories made by Views, that means it appears in the lazy layout's visibleItemsInfo.
     */
    fun canRestore(): Boolean = index >= 0 && isVisible(index)
}

/**
 * Entry points that take the composer as an argument and run their composable content through
 * composing with it.
 */
object Views {
    @JvmStatic
    fun loadingIndicator(@Suppress("UNUSED_PARAMETER") modifier: Modifier?, composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composing(composer) { LoadingIndicator() }

    @JvmStatic
    fun emptyMessage(text: String, @Suppress("UNUSED_PARAMETER") modifier: Modifier?, composer: Any?, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composing(composer) { EmptyMessage(text) }

    @JvmStatic
    fun errorMessage(
        message: String?, retry: () -> Unit, @Suppress("UNUSED_PARAMETER") modifier: Modifier?, composer: Any?,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composing(composer) { ErrorMessage(message.orEmpty(), retry) }

    /**
     * remember(*keys) keeps one FocusMemory until any key changes, then starts a new one at index;
     * visibility is read from the list state each time canRestore runs, not when the memory is
     * made.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberListFocus(state: LazyListState, index: Int, keys: Array<Any?>, composer: Any?, changed: Int, defaults: Int): FocusMemory =
        composing(composer) { remember(*keys) { FocusMemory(index) { i -> state.layoutInfo.visibleItemsInfo.any { it.index == i } } } }

    /**
     * Works like rememberListFocus for a lazy grid, except that the remembered position always
     * starts at 0.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberGridFocus(state: LazyGridState, keys: Array<Any?>, composer: Any?, changed: Int, defaults: Int): FocusMemory =
        composing(composer) { remember(*keys) { FocusMemory(0) { i -> state.layoutInfo.visibleItemsInfo.any { it.index == i } } } }

    /** O foco que entra na lista ou grade vai para o item lembrado, se ele está na tela. */
    @JvmStatic
    @OptIn(ExperimentalComposeUiApi::class)
    fun withFocusMemory(modifier: Modifier, focus: FocusMemory): Modifier =
        modifier.then(Modifier.focusProperties { enter = { if (focus.canRestore()) focus.requester else FocusRequester.Default } }.focusGroup())
}

/** Uma linha por aba; clicar escolhe a categoria ou, na busca, abre a caixa de busca. */
@Suppress("UNUSED_PARAMETER")
fun TabItems(
    tabs: List<*>, vm: CatalogViewModel?, tabFocus: FocusMemory, activeId: String, openSearch: () -> Unit, context: Context,
    onSelectCategory: ((Any?) -> Any?)?, screenKey: String?, pendingScroll: MutableState<Any?>,
): LazyListScope.() -> Unit = {
    itemsIndexed(tabs, key = { _, tab -> (tab as CategoryTab).id }) { position, item ->
        val tab = item as CategoryTab
        // Focus outranks the active tab: the focused tab gets white text on the accent colour, and
        // the active but unfocused tab gets accent text on the card colour.
        val active = tab.id == activeId
        // Per-tab focus flag; itemsIndexed keys items by tab id, so the flag follows its tab when
        // the list is rebuilt in a different order.
        var focused by remember { mutableStateOf(false) }
        Text(
            tab.title,
            color = if (focused) Color.White else if (active) AppAccent else AppTextSecondary,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth()
                .then(tabFocus.item(position))
                .onFocusChanged { focused = it.isFocused }
                .background(if (focused) AppAccent else if (active) AppCard else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable {
                    // Written before the tab is selected, so that ScrollSync, running when the
                    // tabs change, scrolls to the clicked tab rather than to the remembered index.
                    pendingScroll.value = tab.id
                    // The search tab is not selected here: SearchAction's dialog selects
                    // "__search__" only after a non-empty text is submitted, so cancelling keeps
                    // the current tab.
                    if (tab.id == "__search__") openSearch() else onSelectCategory?.invoke(tab.id)
                }
                .padding(horizontal = 14.dp, vertical = 10.dp),
        )
    }
}

/** Quando as abas mudam, rola até a aba pedida (ou a lembrada) e, se a lista tinha o foco, foca nela. */
@Suppress("UNUSED_PARAMETER")
fun ScrollSync(
    tabFocus: FocusMemory, listState: LazyListState, pendingScroll: MutableState<Any?>, latestTabs: State<*>, tabsFocused: MutableState<Any?>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val tabs = latestTabs.value as List<*>
    val pending = pendingScroll.value
    val position = tabs.indexOfFirst { (it as CategoryTab).id == pending }.takeIf { it >= 0 } ?: tabFocus.index
    if (position in tabs.indices) {
        // Scrolling first brings the tab into the composed layout so the requester can attach to
        // it. For example, after a search the tabs are rebuilt with the query in the first title,
        // and pending "__search__" is found at position 0.
        listState.scrollToItem(position)
        // Moving the remembered index moves the focus requester onto this tab at the next
        // recomposition.
        tabFocus.index = position
        // Focus moves only when FocusTracker saw the tab list holding focus, so a tab change made
        // while the grid is focused leaves focus in the grid.
        if (tabsFocused.value == true) {
            // Waits one frame so that recomposition has attached the requester before focus()
            // runs; without the wait, the request would reach the previously remembered item or
            // fail.
            withFrameNanos {}
            tabFocus.focus()
        }
    }
}

/** Guarda se o foco está na lista de abas. */
fun FocusTracker(@Suppress("UNUSED_PARAMETER") tag: Int, tabsFocused: MutableState<Any?>): (FocusState) -> Unit = { tabsFocused.value = it.hasFocus }

/** Um cartão focável por item; OK abre o item, o item focado fica em focusedIndex. */
@Suppress("UNUSED_PARAMETER")
fun GridItems(
    gridItems: List<*>, onItemClick: ((Any?) -> Any?)?, focusHandle: FocusRequester, gridFocus: FocusMemory, requestIndex: MutableIntState,
    focusedIndex: MutableIntState, itemContent: ComposableBlock?, activeId: String, tag: Int,
): LazyGridScope.() -> Unit = {
    items(gridItems.size, key = { "$activeId:$it" }) { index ->
        val item = gridItems[index]
        // Drives only the border below; focusedIndex carries the same fact to the key handler.
        var focused by remember { mutableStateOf(false) }
        // The card whose index equals requestIndex carries focusHandle; while requestIndex is -1,
        // no card does. Item keys combine activeId and index, so switching tabs discards per-card
        // state instead of reusing it by position.
        Box(
            Modifier
                .then(if (index == requestIndex.intValue) Modifier.focusRequester(focusHandle) else Modifier)
                .then(gridFocus.item(index))
                .onFocusChanged {
                    focused = it.isFocused
                    // GridKeyHandler starts its moves from this index, which keeps its value after
                    // focus leaves the grid.
                    if (it.isFocused) focusedIndex.intValue = index
                }
                .border(2.dp, if (focused) AppAccent else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable { onItemClick?.invoke(item) }
                .padding(4.dp),
        ) {
            // itemContent draws the card with the current composer and changed 0; a null
            // itemContent leaves the box empty.
            itemContent?.invoke(item, currentComposer, 0)
        }
    }
}

/**
 * Teclas da grade de 5 colunas: as setas e as de página movem o foco (rolando até o item), à esquerda da primeira
 * coluna e acima da primeira linha o foco sai da grade; segurar OK põe ou tira o item focado da minha lista.
 */
class GridKeyHandler(
    private val gridItems: List<*>, private val gridState: LazyGridState, private val scope: CoroutineScope,
    private val focusedIndex: MutableIntState, private val requestIndex: MutableIntState, @Suppress("UNUSED_PARAMETER") tag: Int,
) : (Any?) -> Any? {
    /**
     * Set by the first auto-repeat of a held OK key and cleared on its release, so one hold
     * toggles the favourite only once.
     */
    private var longPressed = false

    override fun invoke(event: Any?): Any? {
        val native = (event as KeyEvent).nativeKeyEvent
        val code = native.keyCode
        // A short press of an OK key returns false on both down and up, leaving the event to other
        // handlers such as the card's clickable.
        if (code == NativeKeyEvent.KEYCODE_DPAD_CENTER || code == NativeKeyEvent.KEYCODE_ENTER) {
            // A repeatCount above zero on key-down means the key is held. Only the first repeat
            // toggles; later repeats are just consumed.
            if (native.action == NativeKeyEvent.ACTION_DOWN && native.repeatCount > 0) {
                if (!longPressed) gridItems.getOrNull(focusedIndex.intValue)?.let(::toggleFavorite)
                longPressed = true
                return true
            }
            // The release that ends a long press is consumed, so it is not passed on to the card.
            if (native.action == NativeKeyEvent.ACTION_UP && longPressed) {
                longPressed = false
                return true
            }
            return false
        }
        // Navigation acts on key-down only; a held arrow key repeats as further key-downs and
        // moves again each time.
        if (native.action != NativeKeyEvent.ACTION_DOWN) return false
        val current = focusedIndex.intValue
        val last = gridItems.size - 1
        // Nothing is handled when focusedIndex lies outside the current items, for example an
        // index left over after the list shrank.
        if (current !in 0..last) return false
        // A page is the number of whole visible rows times 5, with at least one row. For example,
        // 17 visible cards give 3 rows and a step of 15, while 3 visible cards give a step of 5.
        val page = COLUMNS * maxOf(1, gridState.layoutInfo.visibleItemsInfo.size / COLUMNS)
        val target = when (code) {
            // Right stays inside the row and never passes the last item. At the row end it returns
            // true, consuming the key so that focus does not leave the grid.
            NativeKeyEvent.KEYCODE_DPAD_RIGHT -> if (current % COLUMNS < COLUMNS - 1 && current < last) current + 1 else return true
            // Left at the first column and up in the first row return false, leaving the event to
            // the default focus search, which may move focus out of the grid.
            NativeKeyEvent.KEYCODE_DPAD_LEFT -> if (current % COLUMNS > 0) current - 1 else return false
            // Down moves one row, or onto the last item when the last row is short. With 23 items
            // (last 22) and current 19, rows 3 and 4 differ, so the target is min(24, 22) = 22. In
            // the last row the key is consumed.
            NativeKeyEvent.KEYCODE_DPAD_DOWN -> if (current / COLUMNS < last / COLUMNS) minOf(current + COLUMNS, last) else return true
            NativeKeyEvent.KEYCODE_DPAD_UP -> if (current >= COLUMNS) current - COLUMNS else return false
            // Page keys clamp to the ends of the list rather than stopping at row edges.
            NativeKeyEvent.KEYCODE_PAGE_DOWN, NativeKeyEvent.KEYCODE_CHANNEL_DOWN -> minOf(current + page, last)
            NativeKeyEvent.KEYCODE_PAGE_UP, NativeKeyEvent.KEYCODE_CHANNEL_UP -> maxOf(current - page, 0)
            else -> return false
        }
        scope.launch {
            // A target that is not on screen is first scrolled to the start of its row (for
            // example 22 becomes 20), so its card is composed when focus is requested.
            if (gridState.layoutInfo.visibleItemsInfo.none { it.index == target }) gridState.scrollToItem(target - target % COLUMNS)
            // Setting requestIndex after the scroll attaches focusHandle to the target card, which
            // FocusRequestEffect then focuses.
            requestIndex.intValue = target
        }
        // Returning true consumes the key, so the default focus search does not move focus a
        // second time.
        return true
    }

    private fun toggleFavorite(item: Any) {
        // Items that are neither VodItem nor SeriesItem are ignored.
        when (item) {
            is VodItem -> Favorites.toggle(FavEntry.fromVod(item))
            is SeriesItem -> Favorites.toggle(FavEntry.fromSeries(item))
        }
    }

    private companion object {
        /**
         * All of the row and column arithmetic above uses this width.
         */
        const val COLUMNS = 5
    }
}

/** Foca o item pedido (requestIndex), já rolado até a tela, e zera o pedido. */
fun FocusRequestEffect(requestIndex: MutableIntState, focusHandle: FocusRequester, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (requestIndex.intValue >= 0) {
        // Waits one frame so that the recomposition caused by the new requestIndex has attached
        // focusHandle to the target card.
        withFrameNanos {}
        // A failed request, for example when the card is not composed, is swallowed, and the
        // pending index is still cleared.
        runCatching { focusHandle.requestFocus() }
        // Setting -1 removes focusHandle from every card, so later recompositions do not pull
        // focus back.
        requestIndex.intValue = -1
    }
}

/** O cartão da grade: capa e nome do filme (kind 0) ou da série (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun DetailContent(vm: CatalogViewModel, kind: Int, context: Context): (Any?, Any?, Any?) -> Any? = { item, composer, _ ->
    composing(composer) { CatalogCard(item) }
}

@Composable
private fun CatalogCard(item: Any?) {
    // Unknown item types give an empty title and, below, no image.
    val title = when (item) {
        is VodItem -> item.name
        is SeriesItem -> item.name
        else -> ""
    }
    val image = when (item) {
        is VodItem -> item.poster
        is SeriesItem -> item.cover
        else -> null
    }
    Column {
        // The cover fills the card width at a 2:3 portrait ratio with rounded corners.
        PosterImage(image, title, Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(6.dp)))
        Text(title, color = AppTextPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
    }
}

/** A moldura dos diálogos do app: título em cima, conteúdo embaixo. */
@Composable
@Suppress("UNCHECKED_CAST")
fun CatalogDialog(onDismiss: () -> Unit, title: Any?, content: Any?) {
    // onDismiss runs when the dialog asks to close, for example on Back or a tap outside it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(12.dp), color = AppCard) {
            // title and content are composable lambdas taking (composer, changed). They are called
            // with the current composer and changed 0, stacked 16 dp apart.
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                (title as (Any?, Any?) -> Any?)(currentComposer, 0)
                (content as (Any?, Any?) -> Any?)(currentComposer, 0)
            }
        }
    }
}

/** O título da pergunta "TV ou celular?". */
fun DialogTitle(@Suppress("UNUSED_PARAMETER") tag: Int): (Any?, Any?) -> Any? = { composer, _ ->
    composing(composer) {
        Text(stringResource(R.string.mob_ask_title), color = AppTextPrimary, style = MaterialTheme.typography.titleLarge)
    }
}

/** Os botões TV (com o foco inicial) e celular: o conteúdo de HomeRowContent para a FlowRow. */
@OptIn(ExperimentalLayoutApi::class)
fun DialogButtons(onTv: () -> Unit, focusHandle: FocusRequester, onPhone: () -> Unit, @Suppress("UNUSED_PARAMETER") tag: Int): (Any?, Any?) -> Any? =
    { composer, _ ->
        composing(composer) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // HomeRowContent is invoked as a three-argument composable, with the FlowRow scope
                // first, then the current composer and changed 0.
                HomeRowContent(onTv, focusHandle, onPhone).invoke(this, currentComposer, 0)
            }
        }
    }

/** Pede o foco uma vez (no botão TV). */
fun RequestFocusEffect(focusHandle: FocusRequester, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    withFrameNanos {}
    runCatching { focusHandle.requestFocus() }
}
