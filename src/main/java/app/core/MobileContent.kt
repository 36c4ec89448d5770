/*
 * Shared building blocks for the phone screens: buttons, poster and channel cards, LazyListScope
 * helpers that add keyed rails and rows, the series detail body, episode rows and the channel
 * program guide. Watch progress comes from WatchHistory through SeriesProgress.episodeStates.
 * seriesDetailsContent builds a play queue from those states and passes a start index and position
 * to playEntries. Cards open screens through MobileNav routes and history rows open through
 * HomeNavigator. ProgramGuide loads the guide with rememberLoad and sends taps to the live or
 * replay callback.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tela.player.data.FavEntry
import app.tela.player.data.WatchEntry
import app.tela.player.mobile.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Partes das telas do celular (filme, série, busca, histórico, minha lista, canal).

/** Progresso de cada episódio da série no histórico, com o item que o player toca. */
object SeriesProgress {
    /**
     * Pairs an episode with the WatchEntry the player receives and with the history entry for that
     * episode, if there is one. Without a history entry, progress, canResume and positionMs fall
     * back to 0, false and 0.
     */
    class EpisodeState(val episode: Episode, val item: WatchEntry, val watched: WatchEntry?) {
        val progress: Float get() = watched?.progress ?: 0f
        val canResume: Boolean get() = watched?.canResume == true
        val positionMs: Long get() = watched?.positionMs ?: 0L
    }

    /** Um estado por episódio, na ordem de episodes. */
    fun episodeStates(
        seriesId: String,
        seriesName: String,
        cover: String?,
        episodes: List<Episode>,
        backdrop: String?
    ): List<EpisodeState> {
        // Keeps only episode entries of this series, keyed by episode id. If two entries share an
        // id, associateBy keeps the last one.
        val watched = WatchHistory.entries.filter { it.type == "episode" && it.seriesId == seriesId }.associateBy { it.id }
        // Each episode gets a new WatchEntry whose key is "episode:" plus its id, with a subtitle
        // from mob_ep_short built from season and number. The image falls back from the episode's
        // own image to backdrop, then to cover. The result keeps the order of episodes, so indexes
        // into it match indexes into episodes.
        return episodes.map { ep ->
            val item = WatchEntry(
                "episode:" + ep.id, "episode", ep.id, ep.title,
                appString(R.string.mob_ep_short, ep.season.toString(), ep.number.toString()),
                ep.image ?: backdrop ?: cover, ep.ext, seriesId, seriesName, ep.season, ep.number,
            )
            EpisodeState(ep, item, watched[ep.id])
        }
    }
}

/** Ids dos itens de uma lista do painel (canais, filmes, séries, favoritos ou histórico). */
object IdCollector {
    /**
     * Collects ids in first-seen order into a LinkedHashSet. Elements of other types, and nulls,
     * are dropped, and equal ids from different types collapse into one.
     */
    fun collect(vm: PlayerViewModel, items: List<*>): Set<String> = items.mapNotNullTo(LinkedHashSet()) {
        when (it) {
            is VodItem -> it.id
            is SeriesItem -> it.id
            is LiveChannel -> it.id
            is FavEntry -> it.id
            is WatchEntry -> it.id
            else -> null
        }
    }
}

/** Os favoritos do perfil (a mesma lista de Favorites.entries). */
@Composable
fun rememberFavorites(vm: PlayerViewModel): List<FavEntry>? = Favorites.entries.toList()

/** Abre o trailer (endereço ou id do YouTube) no app que souber mostrar. */
fun openTrailer(context: Context, trailer: String) {
    // Any text containing "://" is used as a full address. Otherwise the text is treated as a
    // YouTube video id and placed in the v parameter of a watch address.
    val url = if ("://" in trailer) trailer else "https://www.youtube.com/watch?v=$trailer"
    // runCatching swallows the failure when no app can handle the intent, so the tap does nothing.
    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

@Composable
fun SecondaryButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = AppCard, contentColor = AppTextPrimary)) {
        Text(text)
    }
}

/** Põe na Minha lista ou tira dela. */
@Composable
fun FavoriteButton(favorite: FavEntry) {
    // Compares keys, so a different FavEntry instance with the same key counts as saved. The icon
    // and the label both follow this check.
    val saved = Favorites.entries.any { it.key == favorite.key }
    Button(
        onClick = { Favorites.toggle(favorite) },
        colors = ButtonDefaults.buttonColors(containerColor = AppCard, contentColor = AppTextPrimary)
    ) {
        Icon(if (saved) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(if (saved) R.string.mob_remove_list else R.string.mob_add_list))
    }
}

/** Assistir (ou continuar e do início), trailer e Minha lista do filme. */
@Composable
fun MovieActions(canResume: Boolean, context: Context, info: VodInfo, trailer: String?, favorite: FavEntry) {
    // Builds a one-entry queue from the movie info. Resume looks up that entry's key in the
    // history for the position, and uses 0 when there is no match.
    val entry = movieEntry(info)
    // A resumable entry shows two buttons: one resumes at the saved position and one starts at 0.
    // Otherwise a single play button starts at 0.
    if (canResume) {
        val position = WatchHistory.entries.firstOrNull { it.key == entry.key }?.positionMs ?: 0L
        PrimaryButton(stringResource(R.string.mob_resume), onClick = { playEntries(context, listOf(entry), 0, position) })
        SecondaryButton(stringResource(R.string.mob_from_start), onClick = { playEntries(context, listOf(entry), 0, 0L) })
    } else {
        PrimaryButton(stringResource(R.string.mob_play), onClick = { playEntries(context, listOf(entry), 0, 0L) })
    }
    if (trailer != null) {
        SecondaryButton(stringResource(R.string.mob_trailer), onClick = { openTrailer(context, trailer) })
    }
    FavoriteButton(favorite)
}

@Composable
fun PosterCard(image: String?, title: String, onClick: () -> Unit) {
    Column(Modifier.width(110.dp).clickable(onClick = onClick)) {
        // A fixed 110dp width with a 2:3 aspect ratio gives a poster about 165dp tall.
        PosterImage(image, title, Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)))
        Text(
            title,
            Modifier.padding(top = 4.dp),
            color = AppTextPrimary,
            fontSize = 12.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ChannelCard(channel: LiveChannel, onClick: () -> Unit) {
    Column(Modifier.width(110.dp).clickable(onClick = onClick)) {
        PosterImage(
            channel.icon,
            channel.name,
            Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
            fallbackTextSize = 13.sp
        )
        Text(
            channel.name,
            Modifier.padding(top = 4.dp),
            color = AppTextPrimary,
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** Cartazes de filmes; o toque abre o filme. */
fun LazyListScope.vodCards(items: List<*>, context: Context) {
    // Elements that are not VodItem are skipped. The "vod:" prefix keeps these keys apart from
    // series and live keys that share an id in the same lazy list.
    items(items.filterIsInstance<VodItem>(), key = { "vod:" + it.id }) { vod ->
        PosterCard(vod.poster, vod.name) { MobileNav.open(MobileRoute.Movie(vod)) }
    }
}

/** Cartazes de séries; o toque abre a série. */
fun LazyListScope.seriesCards(items: List<*>, context: Context) {
    // Same filtering and key prefixing as vodCards, using "series:".
    items(items.filterIsInstance<SeriesItem>(), key = { "series:" + it.id }) { series ->
        PosterCard(series.cover, series.name) { MobileNav.open(MobileRoute.Series(series)) }
    }
}

/** Canais; o toque abre a tela do canal, com os outros canais da lista para trocar no player. */
fun LazyListScope.channelCards(channels: List<LiveChannel>) {
    // Each tap passes the full channels list in LiveTarget along with the tapped channel. Keys use
    // the "live:" prefix.
    items(channels, key = { "live:" + it.id }) { channel ->
        ChannelCard(channel) { MobileNav.open(MobileRoute.Live(LiveTarget(channel, channels))) }
    }
}

private fun LazyListScope.rail(title: String, content: LazyListScope.() -> Unit) {
    // The key comes from the title, and lazy list keys must be unique, so two rails in one list
    // need different titles.
    item(key = "rail:$title") { ContentRail(title, content) }
}

/** Um chip por filtro (valor, rótulo); o toque escolhe o filtro. */
fun LazyListScope.filterChips(filters: List<Pair<String, String>>, selected: MutableState<String>) {
    // Keyed by filter value, so values must be unique. A chip shows as selected when its value
    // equals selected.value, and a tap writes that value back.
    items(filters, key = { it.first }) { (value, label) ->
        FilterChip(
            selected = selected.value == value,
            onClick = { selected.value = value },
            label = { Text(label) },
            colors = FilterChipDefaults.filterChipColors(
                labelColor = AppTextSecondary,
                selectedContainerColor = AppAccent,
                selectedLabelColor = AppTextPrimary
            )
        )
    }
}

/** Linhas do histórico; o toque abre o player no item, de onde parou. */
fun LazyListScope.historyItems(entries: List<WatchEntry>, context: Context) {
    // Each tap builds a new HomeNavigator with false as its flag and opens the entry with an empty
    // sibling list.
    items(entries, key = { it.key }) { entry ->
        HistoryRow(entry) { HomeNavigator(context, false).open(CatalogItem.entry(entry), emptyList()) }
    }
}

/** Lixeira da barra do histórico: pergunta e então apaga todo o histórico do perfil. */
@Composable
fun ClearHistoryButton(entries: List<WatchEntry>, context: Context, title: String, message: String, confirmLabel: String) {
    // The dialog's visibility is local state that survives recompositions. With no entries, the
    // button is disabled and its icon is tinted with AppOutline.
    val asking = remember { mutableStateOf(false) }
    IconButton(onClick = { asking.value = true }, enabled = entries.isNotEmpty()) {
        Icon(Icons.Filled.Delete, contentDescription = title, tint = if (entries.isEmpty()) AppOutline else AppTextPrimary)
    }
    if (asking.value) {
        // Confirm closes the dialog and then clears the whole history. Cancel only closes the
        // dialog.
        PromptDialog(title, message, confirmLabel, { asking.value = false; WatchHistory.clear() }, { asking.value = false })
    }
}

/** Seções da Minha lista: canais, filmes e séries guardados. */
fun LazyListScope.myListSections(
    live: List<FavEntry>,
    movies: List<FavEntry>,
    series: List<FavEntry>,
    hint: String,
    liveLabel: String,
    context: Context,
    liveChannels: List<LiveChannel>,
    myListLabel: String,
    moviesLabel: String,
    seriesLabel: String
) {
    // Fixed keys such as "hint" must not collide with rail keys in the same list.
    item(key = "hint") {
        Text(hint, Modifier.padding(horizontal = 16.dp), color = AppTextSecondary, fontSize = 13.sp)
    }
    // The live rail shows liveChannels; the live favorites only decide whether the rail appears.
    // Movie and series favorites are converted with toVod and toSeries before their cards are
    // built.
    if (live.isNotEmpty()) rail("$myListLabel • $liveLabel") { channelCards(liveChannels) }
    if (movies.isNotEmpty()) rail("$myListLabel • $moviesLabel") { vodCards(movies.map { it.toVod() }, context) }
    if (series.isNotEmpty()) rail("$myListLabel • $seriesLabel") { seriesCards(series.map { it.toSeries() }, context) }
}

/** Resultados da busca: canais, filmes e séries. */
fun LazyListScope.searchSections(
    found: SearchResults,
    liveTitle: String,
    context: Context,
    label: String,
    moviesTitle: String,
    seriesTitle: String
) {
    item(key = "label") {
        Text(label, Modifier.padding(horizontal = 16.dp), color = AppTextSecondary, fontSize = 13.sp)
    }
    // Each rail appears only when its result list is non-empty. Rail keys come from the titles, so
    // the three titles must differ.
    if (found.live.isNotEmpty()) rail(liveTitle) { channelCards(found.live) }
    if (found.movies.isNotEmpty()) rail(moviesTitle) { vodCards(found.movies, context) }
    if (found.series.isNotEmpty()) rail(seriesTitle) { seriesCards(found.series, context) }
}

/** Corpo da tela da série: capa, ação principal, trailer, Minha lista, temporadas, episódios e semelhantes. */
fun LazyListScope.seriesDetailsContent(
    seasonEpisodes: List<Episode>,
    info: SeriesInfo,
    actionLabel: String,
    context: Context,
    episodeStates: List<SeriesProgress.EpisodeState>,
    actionIndex: Int,
    fromStart: Boolean,
    trailer: String?,
    favorite: FavEntry,
    selectedSeason: MutableIntState,
    episodes: ArrayList<Episode>,
    vm: PlayerViewModel,
    series: SeriesItem
) {
    // queue is indexed with positions taken from episodes below, so episodeStates must follow the
    // same order as episodes or the wrong episode plays. stateOf finds each row's progress by
    // episode id.
    val queue = episodeStates.map { it.item }
    val stateOf = episodeStates.associateBy { it.episode.id }
    // Uses the backdrop, falling back to the cover.
    item(key = "hero") { DetailHero(info.backdrop ?: info.cover, info.name) }
    item(key = "head") {
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(info.name, style = MaterialTheme.typography.headlineSmall, color = AppTextPrimary)
            Spacer(Modifier.height(6.dp))
            // The rating gets a star prefix only when it is non-null. The three parts are passed
            // to joinNonBlank.
            Text(
                joinNonBlank(listOf(info.releaseDate, info.rating?.let { "★ $it" }, info.genre)),
                color = AppTextSecondary,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(14.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Plays queue from actionIndex, using the saved position unless fromStart is set.
                // An index outside episodeStates gives position 0.
                PrimaryButton(actionLabel, onClick = {
                    val position = if (fromStart) 0L else episodeStates.getOrNull(actionIndex)?.positionMs ?: 0L
                    playEntries(context, queue, actionIndex, position)
                })
                if (trailer != null) {
                    SecondaryButton(stringResource(R.string.mob_trailer), onClick = { openTrailer(context, trailer) })
                }
            }
            Spacer(Modifier.height(10.dp))
            FavoriteButton(favorite)
            info.plot?.let {
                Spacer(Modifier.height(12.dp))
                Text(it, style = MaterialTheme.typography.bodyLarge, color = AppTextPrimary)
            }
        }
    }
    item(key = "seasons") {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keyed by season number, so info.seasons must not repeat. A tap writes the season
            // into selectedSeason.
            items(info.seasons, key = { it }) { season ->
                FilterChip(
                    selected = selectedSeason.intValue == season,
                    onClick = { selectedSeason.intValue = season },
                    label = { Text(stringResource(R.string.mob_season, season)) },
                    colors = FilterChipDefaults.filterChipColors(
                        labelColor = AppTextSecondary,
                        selectedContainerColor = AppAccent,
                        selectedLabelColor = AppTextPrimary
                    )
                )
            }
        }
    }
    // Rows list only seasonEpisodes, but a tap looks up the episode's index in the full episodes
    // list. The shared queue therefore starts at that episode.
    items(seasonEpisodes, key = { "ep:" + it.id }) { ep ->
        val state = stateOf[ep.id]
        EpisodeRow(ep, state) {
            val index = episodes.indexOf(ep)
            // Resumes only when the state reports canResume; otherwise playback starts at 0 even
            // if there is some progress.
            playEntries(context, queue, index, if (state?.canResume == true) state.positionMs else 0L)
        }
    }
    item(key = "similar") {
        Spacer(Modifier.height(20.dp))
        SimilarSeries(vm, series)
    }
}

@Composable
fun EpisodeRow(episode: Episode, state: SeriesProgress.EpisodeState?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.width(128.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp))) {
            PosterImage(state?.item?.image, episode.title, Modifier.fillMaxSize(), fallbackTextSize = 12.sp)
            // The bar is drawn only for progress above 0. The !! below holds because a positive
            // progress means state is non-null.
            if ((state?.progress ?: 0f) > 0f) {
                WatchProgressBar(state!!.progress, Modifier.align(Alignment.BottomCenter))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                "${episode.number}. ${episode.title}",
                color = AppTextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The duration line is left out when duration is null.
            episode.duration?.let { Text(it, color = AppTextSecondary, fontSize = 12.sp) }
        }
    }
}

/**
 * Guia do canal: o programa no ar abre o ao vivo; os passados com reprise (se o canal tem) abrem a reprise. A
 * lista começa no programa no ar.
 */
@Composable
fun ProgramGuide(
    vm: PlayerViewModel,
    channel: LiveChannel,
    modifier: Modifier,
    onProgramClick: (EpgProgram, Long) -> Unit,
    onLiveClick: () -> Unit
) {
    // With no client, nothing is drawn at all, not even a loading indicator.
    val api = AppSession.client ?: return
    // The load is keyed by channel id, so switching channels starts again from Loading. After a
    // failure, retry reruns the same loader.
    val result = rememberLoad("m-epg", channel.id) { vm.loadGuide(api, channel) }
    Box(modifier) {
        when (val status = result.status) {
            is LoadStatus.Loading -> LoadingIndicator()
            is LoadStatus.Failure -> ErrorMessage(status.message, result.retry)
            is LoadStatus.Success -> {
                // The data is cast to List, so a result that is not a list throws. Elements that
                // are not EpgProgram are dropped.
                val programs = (status.data as List<*>).filterIsInstance<EpgProgram>()
                if (programs.isEmpty()) {
                    EmptyMessage(stringResource(R.string.mob_guide_empty))
                } else {
                    // now is read once per composition, so the live and replay flags stay fixed
                    // until the next recomposition.
                    val now = System.currentTimeMillis()
                    // The current program is the one with start <= now < end. For example, at
                    // 21:10 with programs 20:00–21:00 and 21:00–22:00, index 1 is chosen.
                    val current = programs.indexOfFirst { now >= it.startMs && now < it.endMs }
                    // When no program is current, -1 becomes 0 and the list starts at the top. The
                    // initial index applies only when the state is first created, so later
                    // recompositions do not scroll back.
                    val listState = rememberLazyListState(initialFirstVisibleItemIndex = current.coerceAtLeast(0))
                    val format = remember { SimpleDateFormat("EEE HH:mm", Locale("pt", "BR")) }
                    LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(programs) { program ->
                            val live = now >= program.startMs && now < program.endMs
                            // A replay needs channel support, an archived program, and a program
                            // that has ended (end <= now). Because of the end check, a live
                            // program is never a replay.
                            val replay = channel.hasReplay && program.hasArchive && program.endMs <= now
                            ProgramRow(program, format.format(Date(program.startMs)), live, replay) {
                                // Live taps open the live stream. Replay taps pass the program and
                                // its start time.
                                if (live) onLiveClick() else onProgramClick(program, program.startMs)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ProgramRow(program: EpgProgram, time: String, live: Boolean, replay: Boolean, onClick: () -> Unit) {
    // Rows that are neither live nor replay get no click handler and use secondary text. Only the
    // live row is filled with AppAccent.
    val clickable = live || replay
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (live) AppAccent else AppCard)
            .then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 86dp column keeps titles aligned whatever the width of the time text.
        Text(time, Modifier.width(86.dp), color = if (clickable) AppTextPrimary else AppTextSecondary, fontSize = 12.sp)
        Column(Modifier.weight(1f)) {
            Text(
                program.title,
                color = if (clickable) AppTextPrimary else AppTextSecondary,
                fontSize = 14.sp,
                fontWeight = if (live) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            if (live) Text(stringResource(R.string.mob_live_now), color = AppTextPrimary, fontSize = 11.sp)
        }
    }
}
