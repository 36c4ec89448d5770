/*
 * Tests IptvClient against the panel server that TestEnv.signIn starts. It covers the data calls,
 * the mapping of failures to IptvException messages taken from string resources, and stream URL
 * building. Each test calls api() first, because api() signs in and awaits login on
 * AppSession.client. The streamUrls test also changes the stored stream format that liveUrl reads.
 */
package app.core

import android.app.Activity
import app.TestEnv
import app.tela.player.data.WatchEntry
import app.tela.player.mobile.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class IptvClientTest {
    /**
     * Builds a fresh Activity for each test, so every test signs in again and starts from the same
     * account.
     */
    private fun api(): IptvClient {
        TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())
        return AppSession.client!!.also { runBlocking { it.login() } }
    }

    /**
     * A call that succeeds, or throws another exception type, fails the cast. Only an
     * IptvException with the given message passes.
     */
    private fun fails(message: String, call: suspend () -> Unit) =
        assertEquals(message, (runCatching { runBlocking { call() } }.exceptionOrNull() as IptvException).message)

    /** Categories, a category's list, movie and series details, short guide and search return the panel's data. */
    @Test
    fun callsReturnThePanelData() = runBlocking {
        val c = api()
        assertEquals(listOf("Notícias", "Esportes", "Infantil"), c.liveCategories().map { it.name })
        // "Comédia" appears in both category lists, so joining them keeps duplicates across movies
        // and series.
        assertEquals(listOf("Ação", "Comédia", "Drama", "Suspense", "Comédia", "Documentários"), (c.vodCategories() + c.seriesCategories()).map { it.name })
        val news = c.liveStreams("1")
        assertEquals(listOf("101", "102"), news.map { it.id })
        assertTrue(news[0].hasReplay && news[0].archiveDays == 3 && !news[1].hasReplay)
        // "__all__" gives the streams of every live category, six here, against two for category
        // "1".
        assertEquals(6, c.liveStreams("__all__").size)
        val info = c.vodInfo(c.vodStreams("11")[1])
        assertEquals(listOf("Perseguição Noturna", "mkv", "Carlos Souza", "01:40:00"), listOf(info.name, info.ext, info.director, info.duration))
        val s = c.seriesInfo(c.seriesList("21").single())
        assertEquals(listOf(1, 2), s.seasons)
        assertEquals(listOf("3021", "3022", "3023"), s.episodes.getValue(2).map { it.id })
        // The time is taken before shortEpg, so the first guide entry must cover the moment the
        // call was made.
        val now = System.currentTimeMillis()
        val guide = c.shortEpg("101", 2)
        assertEquals(listOf("Jornal da Tarde", "Entrevista"), guide.map { it.title })
        assertTrue(guide[0].startMs <= now && now < guide[0].endMs && guide[0].description == "Resumo do dia.")
        // Results are joined in live, movies, series order, one match in each.
        val found = c.search("ta")
        assertEquals(listOf("Esporte Total", "Cartas ao Mar", "Vizinhos de Porta"), found.live.map { it.name } + found.movies.map { it.name } + found.series.map { it.name })
    }

    /** Wrong password, unknown id and a dead port each fail with the message the screens show. */
    @Test
    fun failuresAreIptvExceptions() {
        val c = api()
        // A new client with a wrong password must fail at login with the auth message.
        fails(Res.stringOf(R.string.iptv_err_auth)) { IptvClient(c.base.toString(), c.user, "errada").login() }
        fails(Res.stringOf(R.string.iptv_err_http, 404)) { c.vodInfo(VodItem("999", "x")) }
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // login meets a refused connection.
        val dead = ServerSocket(0).use { it.localPort }
        fails(Res.stringOf(R.string.mob_no_connection_tela)) { IptvClient("127.0.0.1:$dead", c.user, c.password).login() }
    }

    /** Live by the format setting, movie/episode by container, replay by start and duration (1700000000 s = 19:13 in the panel's zone). */
    @Test
    fun streamUrls() {
        val c = api()
        val b = c.base.toString()
        // The URL is built under each format in turn, and the two URLs differ only in their
        // extension.
        LocalStore.setStreamFormat(false, "m3u8")
        val hls = c.liveUrl("101")
        LocalStore.setStreamFormat(false, "ts")
        assertEquals(b + "live/teste/senha123/101.m3u8", hls)
        assertEquals(b + "live/teste/senha123/101.ts", c.liveUrl("101"))
        assertEquals(b + "movie/teste/senha123/202.mkv", c.movieUrl("202", "mkv"))
        assertEquals(b + "series/teste/senha123/3011.mp4", c.episodeUrl("3011", null))
        // The id holds start seconds before the colon and the stream id after it. 90,001 ms shows
        // in the URL as the 2 segment, a duration in whole minutes.
        val replay = WatchEntry("1700000000:101", "catchup", "101", "x", durationMs = 90_001)
        assertEquals(b + "timeshift/teste/senha123/2/2023-11-14:19-13/101.ts", PlayerExtras.streamUrl(replay))
    }
}
