/*
 * Plays live channels, replays, movies and episodes in PlayerActivity under Robolectric and checks
 * the history, the side panel, subtitles and auto-next. open() signs in from a plain host
 * activity, sets the stream format, waits for a profile and lets the test start playback from that
 * host. It then builds PlayerActivity from the intent the host launched and waits until playback
 * runs and the position moves. The TimedAudioTrack shadow paces audio by the clock so positions
 * grow gradually, and until() both advances the main looper and sleeps so player threads get real
 * time.
 */
package app.tela.player.player

import android.app.Activity
import android.app.AlertDialog
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewGroup
import app.TestEnv
import app.core.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayerTest.TimedAudioTrack::class])
class PlayerTest {
    /** Audio at the clock's pace (Robolectric's track plays what is written at once). */
    @Implements(AudioTrack::class)
    class TimedAudioTrack : ShadowAudioTrack() {
        @RealObject lateinit var track: AudioTrack
        /**
         * -1 marks a track that has not played yet.
         */
        private var start = -1L
        /**
         * Only the first play sets start, so a pause and resume keep counting from that first
         * start.
         */
        @Implementation override fun play() { super.play(); if (start < 0) start = SystemClock.uptimeMillis() }
        /**
         * Reports the smaller of the frames written and the frames the elapsed time allows. At
         * 48000 Hz, 250 ms after play this gives at most 250 × 48000 / 1000 = 12000 frames, and
         * before play it gives 0.
         */
        @Implementation override fun getPlaybackHeadPosition(): Int = if (start < 0) 0 else
            minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.uptimeMillis() - start) * track.sampleRate / 1000).toInt()
    }

    private val api get() = AppSession.client!!
    private fun until(done: () -> Boolean): Boolean {
        // Makes up to 200 tries, each moving the main looper 100 ms ahead and then sleeping 20 ms
        // of real time. One last check after the loop decides the result.
        repeat(200) { if (done()) return true; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        return done()
    }
    private fun key(a: Activity, code: Int) = a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    /**
     * Takes the last child of the activity's root view as the panel, and the cast throws if
     * anything else was added last.
     */
    private fun panel(a: Activity) = (a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) as ListPanel }

    private fun open(start: (Activity) -> Unit): ActivityController<PlayerActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestEnv.signIn(host)
        LocalStore.setStreamFormat(false, "ts")
        assertTrue(TestEnv.pumpUntil { ProfileManager.getActiveProfile() != null })
        start(host)
        // Uses the intent the host launched inside start, so start has to launch PlayerActivity
        // from the host.
        val c = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val p = c.get().player!!
        assertTrue(until { p.isPlaying })
        val at = p.currentPosition
        // Waiting for the position to pass its first reading shows that the clock-paced audio is
        // advancing.
        assertTrue(until { p.currentPosition > at })
        return c
    }

    /** Live enters the history; the panel lists the category, switches category and channel; a replay lists the channel's replays. */
    @Test
    fun liveChannelPanelAndReplay() {
        val a = open { h -> val ch = runBlocking { api.liveStreams("1") }; playLive(h, LiveTarget(ch[0], ch), ch[0]) }.get()
        assertEquals("live:101", WatchHistory.entries[0].key)
        // The menu key opens the panel on the current category, with the playing channel marked by
        // "▶  ".
        key(a, KeyEvent.KEYCODE_MENU)
        val panel = panel(a)
        assertTrue(until { TestEnv.texts(panel).containsAll(listOf("Notícias", "▶  Canal Notícias 24h", "Rede Informação")) })
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(until { TestEnv.texts(panel).containsAll(listOf("Esportes", "Esporte Total", "Arena Esportes")) })
        // Clicking row 1 in the switched category must start channel 104.
        panel.listView.performItemClick(null, 1, 1)
        assertTrue(until { a.player!!.isPlaying && a.player!!.currentMediaItem!!.mediaId == "live:104" })
        // Picks the first programme of channel 101 that has an archive, so a replay can be opened.
        val (ch, prog) = runBlocking { api.liveStreams("1")[0] to api.epgTable("101").first { it.hasArchive } }
        // A second PlayerActivity is built for the replay, and its own panel is read below.
        val r = open { playReplay(it, ch, prog, prog.startMs) }.get()
        assertTrue("/timeshift/" in r.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(until { panel(r).items.map { it.entry.title } == listOf("Economia Hoje", "Bom Dia Cidade", "Jornal da Madrugada") })
        assertEquals(2, PlaylistState.currentIndex)
    }

    /** A movie resumes at its saved position, loads a subtitle from the menu and leaves its position in the history. */
    @Test
    fun movieResumesWithSubtitlesAndKeepsPosition() {
        // The movie starts at 1_000 ms, which the next assertion checks has been passed.
        val c = open { h -> playEntries(h, listOf(movieEntry(runBlocking { api.vodInfo(api.vodStreams("11")[0]) })), 0, 1_000L) }
        val a = c.get(); val p = a.player!!
        assertTrue(p.currentPosition > 1_000L)
        key(a, KeyEvent.KEYCODE_CAPTIONS)
        assertTrue(TestEnv.pumpUntil { ShadowDialog.getLatestDialog() != null })
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The first menu item turns subtitles off, and item 1 picks the Portuguese track.
        assertEquals(listOf("Desativadas", "Português", "English"), (0 until menu.count).map { menu.adapter.getItem(it).toString() })
        menu.performItemClick(null, 1, 1)
        assertTrue(TestEnv.pumpUntil { p.currentMediaItem!!.localConfiguration!!.subtitleConfigurations.singleOrNull()?.language == "pt" })
        assertTrue(until { "Ninguém volta para trás." in TestEnv.texts(a.window.decorView) })
        assertTrue(until { a.savedPosition > 1_000L })
        // Pausing and stopping writes the position into the history, and the entry also records a
        // 3000 ms duration.
        c.pause().stop()
        val e = WatchHistory.entries[0]
        assertEquals("movie:201 true 3000", "${e.key} ${e.positionMs > 1_000L} ${e.durationMs}")
    }

    /** An episode finds its subtitle; at its end the next one follows with auto-next on, and with it off the player closes. */
    @Test
    fun episodeSubtitlesAndAutoNext() {
        // Auto-next is switched on before playback so the end of the first episode moves on to
        // episode 3012.
        LocalStore.autoNextEpisode.value = true
        val a = open { h ->
            val s = runBlocking { api.seriesInfo(api.seriesList("21")[0]) }
            playEntries(h, SeriesProgress.episodeStates(s.id, s.name, s.cover, s.episodes.getValue(1), s.backdrop).map { it.item }, 0, 0L)
        }.get()
        // The subtitle search for the first episode must find exactly one id.
        assertEquals(listOf("301s1e1pt"), runBlocking { SubtitleContext(a.watchItem!!).search() }.map { it.id })
        assertTrue(until { a.watchItem!!.entry.id == "3012" && a.player!!.isPlaying })
        // With auto-next off, the end of episode 3012 closes the player instead of moving on.
        LocalStore.autoNextEpisode.value = false
        assertTrue(until { a.isFinishing })
        // The first history entry is the episode that played last.
        assertEquals("episode:3012", WatchHistory.entries[0].key)
    }
}
