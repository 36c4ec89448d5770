/*
 * Runs AppLambdas by integer kind after a sign-in and checks that each kind changes an in-memory
 * setting and writes the same value to the shared prefs. The toggle test invokes every boolean
 * kind twice, so it should end where it started. The choices test invokes kinds in sequence and
 * reads each result back, both from the prefs and from the running code.
 */
package app

import android.app.Activity
import app.core.AppSession
import app.core.LocalStore
import app.core.LocalStore.prefs
import app.core.Network
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLambdasTest {
    /**
     * Signs in on a bare Robolectric Activity, so Device, LocalStore and Settings are set up
     * before any kind is invoked.
     */
    private fun ready() = TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())

    /** Each toggle flips its value and stores it (twice: back as it was); group variants drops the cached lists. */
    @Test
    fun togglesFlipAndPersist() {
        ready()
        // Each triple is an AppLambdas kind, the pref key it should write, and the state that
        // should flip.
        val toggles = LocalStore.run { listOf(Triple(0, "visual_effects", visualEffects), Triple(1, "show_recent_live", showRecentLive),
            Triple(2, "group_variants", groupVariants), Triple(10, "auto_next_episode", autoNextEpisode),
            Triple(16, "show_live_today", showLiveToday), Triple(17, "show_because", showBecause)) }
        // The expected values are fixed before any invoke. If the state starts false, the first
        // pass expects true and the second expects false.
        for ((kind, key, state) in toggles) for (now in listOf(!state.value, state.value)) {
            // Seeding an entry lets the kind-2 check prove that the cache was cleared, not that it
            // was already empty.
            MemoryCache.entries["x"] = 1
            AppLambdas(kind).invoke()
            // The default !now makes a missing key fail the check instead of passing by accident.
            assertEquals(key, listOf(now, now), listOf(state.value, prefs.getBoolean(key, !now)))
            if (kind == 2) assertEquals(0, MemoryCache.entries.size)
        }
        // The -1 default means an absent key fails. Only a stored 0 passes.
        AppLambdas(11).invoke()
        assertEquals(listOf(0, 0), listOf(LocalStore.stillWatchingHours.value, prefs.getInt("still_watching_hours", -1)))
    }

    /** Quality, stream format (live URL), size and DNS mode (the app's resolver) are applied and stored. */
    @Test
    fun choicesApplyAndPersist() {
        ready()
        // Invokes each kind in order, then compares the stored pref and the live value. "$kind"
        // names the kind that failed.
        fun check(key: String, now: () -> String, vararg choices: Pair<Int, String>) = choices.forEach { (kind, value) ->
            AppLambdas(kind).invoke()
            assertEquals("$kind", listOf(value, value), listOf(prefs.getString(key, null), now()))
        }
        check("quality_profile", { LocalStore.qualityProfile.value }, 4 to "light", 3 to "best")
        // The stream format is read back through the extension of the URL that liveUrl builds.
        check("stream_format", { AppSession.client!!.liveUrl("101").substringAfterLast('.') }, 6 to "m3u8", 5 to "ts")
        check("size_option", { LocalStore.sizeOption.value }, 8 to "small", 9 to "large", 7 to "auto")
        check("dns_provider", { Network.dns.mode }, 13 to "cloudflare", 14 to "google", 15 to "system", 12 to "auto")
    }
}
