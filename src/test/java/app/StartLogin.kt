package app

import app.tela.player.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): LoginActivity under Robolectric with the stand-in servers on 127.0.0.1;
 * writes target/screen-login.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLogin {
    @Test
    fun start() {
        TestEnv.servers()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestEnv.pump()
        val png = File(System.getProperty("screen.png", "target/screen-login.png")).absoluteFile
        TestEnv.shot(activity, png)
        println("Screen: $png")
        TestEnv.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
