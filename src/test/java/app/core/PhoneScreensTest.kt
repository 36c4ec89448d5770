package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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

    private fun all(a: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        walk(root(a.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }
    private fun report(tag: String, a: Activity) {
        val n = all(a).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Semelhantes" } == true }
        val p = all(a).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Direção: Marta Lima" } == true }
        println("R $tag sem=" + (n != null) + " placedDir=" + p?.layoutInfo?.isPlaced + " hasPers=" + all(a).count { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Perseguição Noturna" } == true })
    }

    @Test
    fun probe() {
        TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())
        TestEnv.deviceMode(false)
        val api = AppSession.client!!
        val vod = kotlinx.coroutines.runBlocking { api.vodStreams(null) }.first { it.id == "201" }
        // (a) open before
        MobileNav.stack.clear()
        MobileNav.open(MobileRoute.Movie(vod))
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestEnv.pump(30)
        report("a", a)
        // (a2) back and open again after
        MobileNav.back(); TestEnv.pump(5)
        MobileNav.open(MobileRoute.Movie(vod)); TestEnv.pump(30)
        report("a2", a)
        a.window.decorView.requestLayout(); TestEnv.pump(5)
        report("a3-requestLayout", a)
        var li: androidx.compose.ui.layout.LayoutInfo? = all(a).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Direção: Marta Lima" } == true }.layoutInfo
        while (li != null) { println("L placed=" + li.isPlaced + " w=" + li.width + " h=" + li.height + " sem=" + li.semanticsId + " mods=" + li.getModifierInfo().map { it.modifier.javaClass.simpleName }); li = li.parentInfo }
        val d = a.window.decorView
        try { d.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY)); d.layout(0, 0, 320, 470); d.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888))) } catch (e: Throwable) { e.printStackTrace(System.out) }
        report("a4-manual", a)
        // (b) ComponentActivity
        MobileNav.stack.clear()
        val b = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = PlayerViewModel()
        b.setContent { MobileNavHost(vm) }
        TestEnv.pump(5)
        MobileNav.open(MobileRoute.Movie(vod)); TestEnv.pump(30)
        report("b", b)
    }
}
