/*
 * Drives the phone layout of MainActivity under Robolectric by reading and acting on Compose
 * semantics nodes, then checks the PlayerActivity intents it starts. Every test first calls open.
 * open signs in, forces phone mode, waits for an active profile and wipes navigation, history and
 * favourites left by earlier tests. It then builds the activity and only after that pushes the
 * route the test wants. The screen, texts, shows and click helpers all work on the node list
 * screen() returns, started() consumes the next launched intent, and url() turns that intent's
 * queue and index into the stream address the assertions compare.
 */
package app.core

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import app.TestEnv
import app.tela.player.MainActivity
import app.tela.player.data.WatchEntry
import app.tela.player.player.PlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PhoneScreensTest {
    /**
     * Set by open and read by close after each test, so every test must call open first.
     */
    private lateinit var ctl: ActivityController<MainActivity>
    private val a get() = ctl.get()
    /**
     * The !! throws until TestEnv.signIn has set a client, so helpers using api must run after
     * open has signed in.
     */
    private val api get() = AppSession.client!!

    @After
    fun close() { ctl.pause().stop().destroy(); TestEnv.pump(10) }

    /**
     * The route is a lambda so that calls inside it, such as movie() reading api, run after
     * sign-in. It is pushed after setup, once MainActivity exists, and the default null leaves the
     * home screen.
     */
    private fun open(route: () -> MobileRoute? = { null }) {
        TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())
        TestEnv.deviceMode(false)
        TestEnv.pumpUntil { ProfileManager.getActiveProfile() != null }
        // toList iterates a copy, since toggle takes each present favourite out of the collection
        // being walked.
        MobileNav.stack.clear(); WatchHistory.clear(); Favorites.entries.toList().forEach(Favorites::toggle)
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        route()?.let(MobileNav::open)
    }

    private fun screen(): List<SemanticsNode> {
        val k = TestEnv.nodes(a.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "main:phone" }.children
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Keeps the children after the first one with a ScrollToIndex action, each flattened
        // depth-first. When no child has that action, indexOfFirst gives -1, the drop count is 0
        // and every child is kept.
        return k.drop(k.indexOfFirst { SemanticsActions.ScrollToIndex in it.config } + 1).flatMap(::all)
    }
    private fun texts() = screen().flatMap(::texts)
    private fun shows(text: String) = TestEnv.pumpUntil { text in texts() }
    private fun click(label: String) {
        var n: SemanticsNode? = screen().first { label in texts(it) || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The matched node may only carry the text, so the loop climbs to the nearest ancestor
        // with an OnClick action. If none has one, n ends null and the next !! throws.
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        TestEnv.pump(5)
    }
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /**
     * nextStartedActivity hands each started intent out once, so every call needs a fresh launch.
     */
    private fun started(): Intent = shadowOf(a).nextStartedActivity.also { assertEquals(PlayerActivity::class.java.name, it.component?.className) }
    /**
     * A missing INDEX extra gives -1, which makes the list lookup throw instead of picking an
     * entry.
     */
    private fun url(i: Intent) = PlayerExtras.streamUrl(PlayerExtras.queue(i)[i.getIntExtra(PlayerExtras.INDEX, -1)])
    private fun movie(id: String) = MobileRoute.Movie(runBlocking { api.vodStreams(null) }.first { it.id == id })

    /** Movie: play starts at 0, a saved position is resumed; the similar rail lists the category's others. */
    @Test
    fun movieDetailsPlayResumeAndSimilar() {
        open { movie("201") }
        assertTrue(shows("Semelhantes"))
        // distinct drops repeated texts after the "Semelhantes" heading, so the rail must hold
        // exactly this one title.
        assertEquals(listOf("Perseguição Noturna"), texts().dropWhile { it != "Semelhantes" }.drop(1).distinct())
        click("Assistir")
        var i = started()
        assertEquals(0L, i.getLongExtra(PlayerExtras.POSITION, -1))
        assertTrue(url(i)!!.endsWith("/movie/teste/senha123/201.mp4"))
        // 600_000 of 6_720_000 ms is minute 10 of 112, a saved position that brings up the
        // "Continuar" action.
        WatchHistory.put(WatchEntry("movie:201", "movie", "201", "A Última Fronteira", positionMs = 600_000, durationMs = 6_720_000))
        assertTrue(shows("Continuar"))
        click("Continuar")
        i = started()
        assertEquals(600_000L, i.getLongExtra(PlayerExtras.POSITION, -1))
    }

    /** The favourite button puts the movie in My list and takes it out again. */
    @Test
    fun favouriteAddsToAndRemovesFromMyList() {
        open { movie("205") }
        assertTrue(shows("Minha lista"))
        click("Minha lista")
        MobileNav.open(MobileRoute.MyList)
        assertTrue(shows("O Farol"))
        MobileNav.back()
        assertTrue(shows("Tirar da Minha lista"))
        click("Tirar da Minha lista")
        assertTrue(Favorites.entries.isEmpty())
    }

    /** Series: the season chips switch the episodes; an episode plays in the series' queue. */
    @Test
    fun seriesSeasonSelectorSwitchesEpisodes() {
        open { MobileRoute.Series(runBlocking { api.seriesList(null) }.first { it.id == "301" }) }
        assertTrue(shows("Assistir T1 E1"))
        val (s1e1, s2e1) = listOf("1. Sombras da Cidade - S01E01 - O Chamado", "1. Sombras da Cidade - S02E01 - Retorno")
        assertTrue(s1e1 in texts())
        click("Temporada 2")
        assertTrue(shows(s2e1) && s1e1 !in texts())
        click(s2e1)
        val i = started()
        assertEquals(listOf(6, 3), listOf(PlayerExtras.queue(i).size, i.getIntExtra(PlayerExtras.INDEX, -1)))
    }

    /** Search (from the top bar) starts at two characters and finds by name. */
    @Test
    fun searchFindsByNameFromTwoCharacters() {
        open()
        TestEnv.composeClick(a.window.decorView, "#menu:search")
        // Each call replaces the field's whole text through the first node that has a SetText
        // action; it does not append.
        fun type(s: String) = screen().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(s))
        type("F")
        assertTrue(shows("Digite pelo menos 2 letras."))
        type("Fa")
        assertTrue(shows("Filmes (2)") && texts().containsAll(listOf("O Farol", "Férias em Família")))
    }

    /** History: the chips filter by kind; the bin empties it after the confirmation. */
    @Test
    fun historyFiltersAndClearsAfterConfirmation() {
        open()
        WatchHistory.put(WatchEntry("live:101", "live", "101", "Canal Notícias 24h"))
        WatchHistory.put(WatchEntry("movie:203", "movie", "203", "Casamento Trocado"))
        TestEnv.composeClick(a.window.decorView, "#menu:history")
        assertTrue(shows("Casamento Trocado") && "Canal Notícias 24h" in texts())
        click("Filmes")
        // Waits for the live entry to disappear, which shows() cannot do because it only waits for
        // text to appear.
        assertTrue(TestEnv.pumpUntil { "Canal Notícias 24h" !in texts() } && "Casamento Trocado" in texts())
        click("Ao vivo")
        assertTrue(shows("Canal Notícias 24h") && "Casamento Trocado" !in texts())
        // This opens only the confirmation; the count of 2 proves nothing has been removed yet.
        click("Limpar o histórico?")
        assertEquals(2, WatchHistory.entries.size)
        // The confirm button sits in the dialog's own window, not in the activity's.
        TestEnv.composeClick(ShadowDialog.getLatestDialog().window!!.decorView, "Limpar")
        assertTrue(WatchHistory.entries.isEmpty() && shows("Você ainda não assistiu a nada."))
    }

    /** Live channel: "watch live" and the programme on air play live; a past programme plays its replay. */
    @Test
    fun liveChannelPlaysLiveAndReplay() {
        open { runBlocking { api.liveStreams("1") }.let { MobileRoute.Live(LiveTarget(it[0], it)) } }
        assertTrue(shows("No ar agora"))
        click("Assistir ao vivo")
        assertEquals(api.liveUrl("101"), url(started()))
        click("Jornal da Tarde")
        assertEquals(api.liveUrl("101"), url(started()))
        click("Bom Dia Cidade")
        // the replay starts at the programme's start in the panel's time zone
        val start = runBlocking { api.epgTable("101") }.first { it.title == "Bom Dia Cidade" }.startMs
        // Locale.US keeps the formatted digits independent of the device locale, so the string can
        // match the URL's time segment.
        val at = java.text.SimpleDateFormat("yyyy-MM-dd:HH-mm", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("America/Sao_Paulo") }.format(start)
        assertTrue(url(started())!!.endsWith("/timeshift/teste/senha123/60/$at/101.ts"))
    }
}
