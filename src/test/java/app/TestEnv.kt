package app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.core.Account
import app.core.Device
import app.core.LocalStore
import app.core.Settings
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import stubserver.IptvPanelServer
import java.io.File

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
/** What the tests share: the stand-in servers on 127.0.0.1, the account behind the licence, the screen. */
object TestEnv {
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts both stand-ins and points the backend setting at this machine; returns the IPTV panel's base URL. */
    fun servers(): String {
        resumeCompose()
        val backend = BackendServer.start()
        // The app keeps the first test's context in its singletons: set the pref where it reads it, too.
        val contexts = listOfNotNull(app, runCatching { AppInfo.appContext }.getOrNull())
        contexts.forEach { it.getSharedPreferences(Settings.PREFS, 0).edit().putString("backend_url", backend).commit() }
        return IptvPanelServer.start()
    }

    /** Behind the licence: puts the account in place as a granted activation does (Session.use). */
    fun signIn(activity: Activity): Account {
        val dns = servers()
        Device.setup(activity)
        val account = Account("t1", "xtream", dns, IptvPanelServer.user(), IptvPanelServer.password())
        Device.setAccount(activity, account)
        LocalStore.save(dns, account.user, account.password)
        Settings.init(activity)
        return account
    }

    /** Sets (or, with null, forgets) the stored answer to "TV or phone?"; the app keeps it across tests. */
    fun deviceMode(tv: Boolean?) {
        Device.isTv(app)
        val prefs = Device::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(Device) as android.content.SharedPreferences
        prefs.edit().apply { if (tv == null) remove("modo") else putString("modo", if (tv) "tv" else "phone") }.commit()
    }

    /** Runs the main looper while background work (HTTP on 127.0.0.1) finishes. */
    fun pump(rounds: Int = 30) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

    /** Until [done] holds or about [seconds] have passed; returns [done]'s last answer. */
    fun pumpUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true; pump(1) }
        return done()
    }

    /** The visible texts of a view tree, top to bottom. */
    fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun composeRoot(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** The Compose nodes of a window (Compose lays out lazily under Robolectric: measure first). */
    fun nodes(window: View): List<SemanticsNode> {
        val root = composeRoot(window) ?: return emptyList()
        root.measureAndLayoutForTest()
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Texts and "#tags" shown by the Compose content of a window. */
    fun composeTexts(window: View): List<String> = nodes(window).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" })
    }

    /** Clicks the node with this "#tag" or text (or its nearest clickable parent), as a tap would. */
    fun composeClick(window: View, label: String) {
        var n: SemanticsNode? = nodes(window).first { "#" + it.config.getOrNull(SemanticsProperties.TestTag) == label ||
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        pump(10)
    }

    /**
     * Compose's main-thread dispatcher outlives a test; work it had posted when Robolectric cleared the looper
     * at the end of an earlier test would leave it waiting for good. Runs that work now.
     */
    private fun resumeCompose() {
        val d = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        (d.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(d) as android.view.Choreographer.FrameCallback)
            .doFrame(System.nanoTime())
    }

    /** A PNG of the activity's window (needs GraphicsMode NATIVE). */
    fun shot(activity: Activity, file: File) {
        val d = activity.window.decorView
        val b = Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888)
        d.draw(Canvas(b))
        file.parentFile?.mkdirs()
        file.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
