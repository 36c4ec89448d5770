package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.TestEnv
import app.tela.player.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PhoneScreensTest {
    private fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun dump(n: SemanticsNode, d: Int = 0) {
        println("  ".repeat(d) + n.id + " tag=" + n.config.getOrNull(SemanticsProperties.TestTag) + " t=" + n.config.getOrNull(SemanticsProperties.Text) + " cd=" + n.config.getOrNull(SemanticsProperties.ContentDescription) + " keys=" + n.config.map { it.key.name } + " b=" + n.boundsInRoot + " ci=" + n.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { it.rowCount.toString() + "x" + it.columnCount } + " h=" + n.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.let { it.value() to it.maxValue() })
        n.children.forEach { dump(it, d + 1) }
    }

    @Test
    fun probe() {
        val t0 = System.currentTimeMillis()
        TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())
        TestEnv.deviceMode(false)
        MobileNav.stack.clear()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestEnv.pump(20)
        println("T1 " + (System.currentTimeMillis() - t0))
        val api = AppSession.client!!
        val vod = kotlinx.coroutines.runBlocking { api.vodStreams(null) }.first { it.id == "201" }
        MobileNav.open(MobileRoute.Movie(vod))
        TestEnv.pump(30)
        println("SIZE " + a.window.decorView.width + "x" + a.window.decorView.height)
        println("T2 " + (System.currentTimeMillis() - t0))
        val r = root(a.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val main = r.children[0]; val k = main.children
        val ov = k.drop(k.indexOfFirst { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.ScrollToIndex) } + 1)
        ov.forEach { dump(it) }
        repeat(10) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        println("AFTER idleFor")
        ov.forEach { dump(it) }
        ov.first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.ScrollBy) }.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        TestEnv.pump(5)
        val root2 = root(a.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        root2.children[0].children.drop(4).forEach { dump(it) }
        println("T3 " + (System.currentTimeMillis() - t0))
    }
}
