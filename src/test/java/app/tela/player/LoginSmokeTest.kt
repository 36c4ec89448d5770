package app.tela.player

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.tela.player.mobile.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginSmokeTest {
    @Test
    fun opens() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("ajustes", 0).edit().putString("backend_url", stubserver.BackendServer.start()).commit()
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("ERR=" + a.findViewById<TextView>(R.id.error).text)
    }
}
