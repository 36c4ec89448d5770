package app.core

import android.app.Activity
import app.AppInfo
import app.TestEnv
import app.tela.player.data.FavEntry
import app.tela.player.data.WatchEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    private val pm = ProfileManager

    private fun hex(algo: String, s: String, n: Int) =
        MessageDigest.getInstance(algo).digest(s.toByteArray()).joinToString("") { "%02x".format(it) }.take(n)

    /** What the backend stand-in holds, asked as another device would. */
    private fun backend(path: String, body: String): String {
        val c = URL(Api.base().trimEnd('/') + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText().also { c.disconnect() }
    }

    private fun entry(id: String, at: Long) = WatchEntry("movie:$id", "movie", id, "Filme $id", null, null, "mp4",
        null, null, null, null, 60_000L, 600_000L, at, null, null, null, "11")

    @Test
    fun profilesCreatePinDeleteSyncAndTransfer() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        TestEnv.signIn(activity)
        assertTrue(TestEnv.pumpUntil { pm.getActiveProfile() != null })
        val main = pm.getActiveProfile()!!
        val before = pm.getProfileState()!!.profiles.size

        // create, then edit with a PIN
        assertNull(pm.saveProfile(null, "Kids", "#22C55E", true, null))
        val kid = pm.createdProfileCode!!
        assertEquals(before + 1, pm.getProfileState()!!.profiles.size)
        assertNull(pm.saveProfile(kid, "Kids", "#22C55E", true, hex("SHA-256", "tp-perfil|$kid|1234", 64)))
        val k = pm.getProfileState()!!.profiles.first { it.id == kid }
        assertTrue(pm.checkPin(k, "1234"))
        assertFalse(pm.checkPin(k, "0000"))

        // delete: the active one is refused, another goes
        assertNotNull(pm.deleteProfile(main.id))
        assertNull(pm.deleteProfile(kid))
        assertEquals(before, pm.getProfileState()!!.profiles.size)

        // sync up: the watch history reaches the backend (ids no other test uses: the stand-in keeps its data
        // across tests while Robolectric's clock starts again, so an older test's entries would look newer)
        val conta = pm.deviceHash()!!
        val now = System.currentTimeMillis()
        WatchHistory.put(entry("291", now))
        val ask = """{"perfil":"${main.id}","conta":"$conta","tipos":["historico","favoritos"],"dispositivo":"${Device.deviceId}"}"""
        assertTrue(TestEnv.pumpUntil { backend("/v2/perfis/dados", ask).contains("movie:291") })

        // a favourite added and removed, and the history cleared, stay gone after a sync down
        val fav = FavEntry.fromVod(VodItem("295", "O Farol", null, "mp4", "13", null, null, null))
        Favorites.toggle(fav)
        assertTrue(TestEnv.pumpUntil { backend("/v2/perfis/dados", ask).contains("movie:295") })
        Favorites.toggle(fav)
        WatchHistory.clear()
        TestEnv.pump(15)
        pm.syncProfilesFromServer()
        TestEnv.pump(15)
        assertTrue(Favorites.entries.none { it.key == fav.key })
        assertTrue(WatchHistory.entries.none { it.key == "movie:291" })

        // transfer: another device's profile comes here by its code; a wrong code is refused
        backend("/v2/perfis", """{"nome_padrao":"Outro","dispositivo":"d9"}""")
        val code = Regex("\"codigo\":\"(\\d+)\"").find(backend("/v2/perfis/levar/codigo", """{"dispositivo":"d9"}"""))!!.groupValues[1]
        assertEquals(1, pm.useTransferCode(code).first)
        assertEquals(before + 1, pm.getProfileState()!!.profiles.size)
        assertEquals(0, pm.useTransferCode("000000").first)
        assertNotNull(pm.requestTransferCode().first)

        // with the backend failing, a pending upload waits before it is sent again
        val down = ServerSocket(0)
        val asked = AtomicInteger()
        thread(isDaemon = true) { while (!down.isClosed) runCatching { down.accept().close(); asked.incrementAndGet() } }
        val prefs = AppInfo.appContext.getSharedPreferences(Settings.PREFS, 0)
        val savedBackend = prefs.getString("backend_url", null)
        prefs.edit().putString("backend_url", "http://127.0.0.1:${down.localPort}").commit()
        WatchHistory.put(entry("297", System.currentTimeMillis()))
        TestEnv.pump(20)
        prefs.edit().putString("backend_url", savedBackend).commit()
        down.close()
        assertTrue("asked ${asked.get()} times", asked.get() in 1..4)
    }
}
