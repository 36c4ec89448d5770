package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tela.player.data.WatchEntry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class PlayerUtilsScratchTest {
    private lateinit var activity: ComponentActivity

    private fun root(): RootForTest {
        fun find(v: View): RootForTest? {
            if (v is RootForTest) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)!!
    }

    private fun all(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(): List<String> = all().flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[" + it.text + "]") } ?: emptyList())
    }

    private fun settle(until: () -> Boolean = { false }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(text: String) {
        val n = all().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
        var c: SemanticsNode? = n
        while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
        c!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun shot(name: String) {
        val d = activity.window.decorView
        val b = Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888)
        d.draw(Canvas(b))
        File("/tmp/pu-shots").mkdirs()
        File("/tmp/pu-shots/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(name: String) {
        shot(name)
        println("== $name: " + texts().joinToString(" | "))
    }

    @Test
    fun dialogAndReplay() {
        val base = stubserver.IptvPanelServer.start()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Device.setup(activity)
        Device.setAccount(activity, Account("", "xtream", base, "teste", "senha123"))
        Settings.setAccount(Account("", "xtream", base, "teste", "senha123"))
        val vm = PlayerViewModel()
        activity.setContent { MobileNavHost(vm) }
        val api = AppSession.client!!
        val live = kotlinx.coroutines.runBlocking { api.liveStreams(null) }
        MobileNav.open(MobileRoute.Live(LiveTarget(live[0], live)))
        settle { texts().any { it == "No ar agora" } }
        dump("live-initial")
        all().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        settle()
        dump("live-top")
        click("Bom Dia Cidade")
        var started = shadowOf(activity).nextStartedActivity
        println("START replay: q=" + started?.let { PlayerExtras.queue(it) } + " url=" + started?.let { PlayerExtras.streamUrl(PlayerExtras.queue(it)[0]) })
        click("Jornal da Tarde")
        started = shadowOf(activity).nextStartedActivity
        println("START live-from-guide: " + started?.let { PlayerExtras.queue(it)[it.getIntExtra(PlayerExtras.INDEX, 0)].key })
        click("Jornal da Noite")
        println("START future: " + shadowOf(activity).nextStartedActivity)
        navigateBack(); settle()
        WatchHistory.put(WatchEntry("episode:3012", "episode", "3012", "Pistas", "T1 E2", null, "mp4", "301", "Sombras da Cidade", 1, 2, 2_000_000, 2_700_000, System.currentTimeMillis() - 26 * 3600_000))
        val series = kotlinx.coroutines.runBlocking { api.seriesList(null) }
        MobileNav.open(MobileRoute.Series(series[0]))
        settle { texts().any { it.startsWith("Temporada") } }
        dump("series-next")
        WatchHistory.put(WatchEntry("episode:3013", "episode", "3013", "O Porto", "T1 E3", null, "mp4", "301", "Sombras da Cidade", 1, 3, 1_000_000, 2_700_000, System.currentTimeMillis() - 3 * 86400_000L))
        navigateBack(); settle()
        MobileNav.open(MobileRoute.Series(series[0]))
        settle { texts().any { it.startsWith("Temporada") } }
        dump("series-continue")
        click(texts().first { it.startsWith("Continuar T") })
        started = shadowOf(activity).nextStartedActivity
        println("START continue: idx=" + started?.getIntExtra(PlayerExtras.INDEX, -1) + " pos=" + started?.getLongExtra(PlayerExtras.POSITION, -1))
        navigateBack(); settle()
        MobileNav.open(MobileRoute.History)
        settle()
        dump("history")
        click("Limpar o histórico?")
        val dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG " + dlg + " showing=" + dlg?.isShowing)
        val saved = activity
        fun findRoot(v: View): RootForTest? {
            if (v is RootForTest) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
            return null
        }
        val droot = findRoot(dlg.window!!.decorView)!!
        val nodes = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach(::walk) }
        walk(droot.semanticsOwner.unmergedRootSemanticsNode)
        println("DIALOG texts: " + nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() })
        var c: SemanticsNode? = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Limpar" } == true }
        while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
        c!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        dump("history-cleared")
        println("HISTORY size=" + WatchHistory.entries.size + " saved=" + saved)
    }
}
