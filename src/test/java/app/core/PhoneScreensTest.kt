package app.core

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.TestEnv
import app.tela.player.MainActivity
import app.tela.player.data.WatchEntry
import app.tela.player.player.PlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PhoneScreensTest {
    private lateinit var a: MainActivity
    private val api get() = AppSession.client!!

    private fun open(route: MobileRoute? = null) {
        TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())
        TestEnv.deviceMode(false)
        TestEnv.pumpUntil { ProfileManager.getActiveProfile() != null }
        MobileNav.stack.clear(); WatchHistory.clear(); Favorites.entries.toList().forEach(Favorites::toggle)
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        route?.let(MobileNav::open)
    }

    /** The nodes of the phone screen on top (the home screen under it left out). */
    private fun screen(): List<SemanticsNode> {
        val k = TestEnv.nodes(a.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "main:phone" }.children
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        k.drop(k.indexOfFirst { SemanticsActions.ScrollToIndex in it.config } + 1).forEach(::walk)
        return out
    }
    private fun texts() = screen().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    private fun shows(text: String) = TestEnv.pumpUntil { text in texts() }.also { if (!it) println("DBG want=$text stack=${MobileNav.stack.toList()} all=" + TestEnv.composeTexts(a.window.decorView) + " screen=" + texts()) }
    private fun click(label: String) {
        var n: SemanticsNode? = screen().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) }
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        TestEnv.pump(5)
    }
    private fun started(): Intent = shadowOf(a).nextStartedActivity.also { assertEquals(PlayerActivity::class.java.name, it.component?.className) }
    private fun url(i: Intent) = PlayerExtras.streamUrl(PlayerExtras.queue(i)[i.getIntExtra(PlayerExtras.INDEX, -1)])

    /** Movie details: play starts at 0, a saved position offers "resume" from it; the similar rail lists the genre's others. */
    @Test
    fun movieDetailsPlayResumeAndSimilar() {
        open(MobileRoute.Movie(runBlocking { api.vodStreams(null) }.first { it.id == "201" }))
        assertTrue(shows("Semelhantes"))
        assertEquals(listOf("Perseguição Noturna"), texts().dropWhile { it != "Semelhantes" }.drop(1).distinct())
        click("Assistir")
        var i = started()
        assertEquals(0L, i.getLongExtra(PlayerExtras.POSITION, -1))
        assertTrue(url(i)!!.endsWith("/movie/teste/senha123/201.mp4"))
        WatchHistory.put(WatchEntry("movie:201", "movie", "201", "A Última Fronteira", ext = "mp4", positionMs = 600_000, durationMs = 6_720_000, updatedAt = System.currentTimeMillis()))
        assertTrue(shows("Continuar"))
        click("Continuar")
        i = started()
        assertEquals(600_000L, i.getLongExtra(PlayerExtras.POSITION, -1))
    }

    /** The favourite button adds the movie to My list and takes it out again. */
    @Test
    fun favouriteAddsToAndRemovesFromMyList() {
        open(MobileRoute.Movie(runBlocking { api.vodStreams("13") }.first { it.id == "205" }))
        assertTrue(shows("Minha lista"))
        click("Minha lista")
        assertTrue(Favorites.entries.any { it.type == "movie" && it.id == "205" })
        MobileNav.open(MobileRoute.MyList)
        assertTrue(shows("O Farol"))
        MobileNav.back()
        assertTrue(shows("Tirar da Minha lista"))
        click("Tirar da Minha lista")
        assertTrue(Favorites.entries.isEmpty())
        MobileNav.open(MobileRoute.MyList)
        assertTrue(shows(a.getString(app.tela.player.mobile.R.string.mob_mylist_empty)))
    }

    /** Series details: the season chips switch the episodes shown; an episode plays in the series' queue. */
    @Test
    fun seriesSeasonSelectorSwitchesEpisodes() {
        open(MobileRoute.Series(runBlocking { api.seriesList(null) }.first { it.id == "301" }))
        assertTrue(shows("Assistir T1 E1"))
        assertTrue("1. Sombras da Cidade - S01E01 - O Chamado" in texts())
        click("Temporada 2")
        assertTrue(shows("1. Sombras da Cidade - S02E01 - Retorno"))
        assertFalse("1. Sombras da Cidade - S01E01 - O Chamado" in texts())
        click("1. Sombras da Cidade - S02E01 - Retorno")
        val i = started()
        assertEquals(6, PlayerExtras.queue(i).size)
        assertTrue(url(i)!!.endsWith("/series/teste/senha123/3021.mp4"))
    }

    /** Search (opened from the top bar) starts at two characters and finds by name. */
    @Test
    fun searchFindsByNameFromTwoCharacters() {
        open()
        TestEnv.composeClick(a.window.decorView, "#menu:search")
        fun type(s: String) = screen().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(s))
        type("F")
        assertTrue(shows("Digite pelo menos 2 letras."))
        type("Fa")
        assertTrue(shows("Filmes (2)"))
        assertEquals("Fa", a.mainViewModel.player.searchQuery.value)
        assertTrue(texts().containsAll(listOf("O Farol", "Férias em Família")))
        assertFalse("A Última Fronteira" in texts())
    }

    /** History: the chips filter by kind; the bin empties it only after the confirmation. */
    @Test
    fun historyFiltersAndClearsAfterConfirmation() {
        open()
        val now = System.currentTimeMillis()
        WatchHistory.put(WatchEntry("live:101", "live", "101", "Canal Notícias 24h", updatedAt = now))
        WatchHistory.put(WatchEntry("movie:203", "movie", "203", "Casamento Trocado", ext = "mp4", positionMs = 60_000, durationMs = 5_700_000, updatedAt = now))
        TestEnv.composeClick(a.window.decorView, "#menu:history")
        assertTrue(shows("Casamento Trocado") && "Canal Notícias 24h" in texts())
        click("Filmes")
        assertTrue(TestEnv.pumpUntil { "Canal Notícias 24h" !in texts() } && "Casamento Trocado" in texts())
        click("Ao vivo")
        assertTrue(shows("Canal Notícias 24h") && "Casamento Trocado" !in texts())
        click("Limpar o histórico?")
        assertEquals(2, WatchHistory.entries.size)
        TestEnv.composeClick(ShadowDialog.getLatestDialog().window!!.decorView, "Limpar")
        assertTrue(WatchHistory.entries.isEmpty())
        assertTrue(shows("Você ainda não assistiu a nada."))
    }

    /** Live channel with guide: "watch live" and the programme on air play live; a past programme plays its replay. */
    @Test
    fun liveChannelPlaysLiveAndReplay() {
        open()
        val ch = runBlocking { api.liveStreams("1") }
        MobileNav.open(MobileRoute.Live(LiveTarget(ch[0], ch)))
        assertTrue(shows("No ar agora"))
        click("Assistir ao vivo")
        var i = started()
        assertEquals(2, PlayerExtras.queue(i).size)
        assertEquals(api.liveUrl("101"), url(i))
        click("Jornal da Tarde")
        assertEquals(api.liveUrl("101"), url(started()))
        click("Bom Dia Cidade")
        i = started()
        assertEquals("catchup", PlayerExtras.queue(i)[0].type)
        assertTrue(url(i)!!.contains("/timeshift/teste/senha123/60/"))
    }
}
