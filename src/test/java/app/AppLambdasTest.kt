package app

import android.app.Activity
import app.core.AppSession
import app.core.LocalStore
import app.core.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLambdasTest {
    private fun ready() = TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())

    /** Each settings toggle flips its value and writes it; pressed twice it is back where it was. */
    @Test
    fun togglesFlipAndPersist() {
        ready()
        val toggles = mapOf(0 to "visual_effects", 1 to "show_recent_live", 2 to "group_variants", 10 to "auto_next_episode",
            16 to "show_live_today", 17 to "show_because")
        val states = mapOf(0 to LocalStore.visualEffects, 1 to LocalStore.showRecentLive, 2 to LocalStore.groupVariants,
            10 to LocalStore.autoNextEpisode, 16 to LocalStore.showLiveToday, 17 to LocalStore.showBecause)
        for ((kind, key) in toggles) {
            val was = states.getValue(kind).value
            for (now in listOf(!was, was)) {
                MemoryCache.entries["x"] = 1
                AppLambdas(kind).invoke()
                assertEquals(key, now, states.getValue(kind).value)
                assertEquals(key, now, LocalStore.prefs.getBoolean(key, !now))
                if (kind == 2) assertTrue(MemoryCache.entries.isEmpty())
            }
        }
        AppLambdas(11).invoke()
        assertEquals(0, LocalStore.stillWatchingHours.value)
        assertEquals(0, LocalStore.prefs.getInt("still_watching_hours", -1))
    }

    /** Quality, stream format (the live URL's extension), size and DNS mode (the app's resolver) are chosen and kept. */
    @Test
    fun choicesTakeEffectAndPersist() {
        ready()
        val api = AppSession.client!!
        fun check(kind: Int, key: String, value: String, effect: () -> Boolean = { true }) {
            AppLambdas(kind).invoke()
            assertEquals(value, LocalStore.prefs.getString(key, null))
            assertTrue("$kind", effect())
        }
        check(4, "quality_profile", "light") { LocalStore.qualityProfile.value == "light" }
        check(3, "quality_profile", "best") { LocalStore.qualityProfile.value == "best" }
        check(6, "stream_format", "m3u8") { api.liveUrl("101").endsWith("/101.m3u8") }
        check(5, "stream_format", "ts") { api.liveUrl("101").endsWith("/101.ts") }
        check(8, "size_option", "small") { LocalStore.sizeOption.value == "small" }
        check(9, "size_option", "large") { LocalStore.sizeOption.value == "large" }
        check(7, "size_option", "auto") { LocalStore.sizeOption.value == "auto" }
        for ((kind, mode) in listOf(13 to "cloudflare", 14 to "google", 15 to "system", 12 to "auto"))
            check(kind, "dns_provider", mode) { Network.dns.mode == mode }
    }
}
