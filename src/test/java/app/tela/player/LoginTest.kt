/*
 * Checks that LoginActivity and LicenseActivity show refusals from the servers TestEnv starts. It
 * covers a phone-layout and a TV-layout login, the back-key choice between TV and phone, and a
 * licence request. open() starts the servers, clears the device mode and builds the login screen,
 * and refusedLogin runs the form steps both layouts share.
 */
package app.tela.player

import android.app.AlertDialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.TestEnv
import app.core.DispatchLambda
import app.core.Device
import app.tela.player.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun open(): LoginActivity {
        TestEnv.servers()
        TestEnv.deviceMode(null)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { TestEnv.pump() }
    }

    /** The registration block, the eye button and a login that the licence backend refuses. */
    private fun refusedLogin(a: LoginActivity) {
        // No account is registered yet, so the mac field still shows a dash.
        assertEquals("—", a.findViewById<TextView>(R.id.mac).text.toString())
        val pass = a.findViewById<EditText>(R.id.pass)
        assertTrue(pass.transformationMethod is PasswordTransformationMethod)
        // The eye button removes the password transformation, so the typed text becomes visible.
        a.findViewById<ImageView>(R.id.show_pass).performClick()
        assertFalse(pass.transformationMethod is PasswordTransformationMethod)
        a.findViewById<EditText>(R.id.dns).setText("http://127.0.0.1:9")
        a.findViewById<EditText>(R.id.user).setText("u")
        pass.setText("p")
        a.findViewById<View>(R.id.login).performClick()
        val error = a.findViewById<TextView>(R.id.error)
        // The refusal arrives asynchronously, so the test pumps until the error view turns
        // visible.
        assertTrue(TestEnv.pumpUntil { error.visibility == View.VISIBLE })
        assertEquals(a.getString(R.string.mob_login_register_fail), error.text.toString())
        // A refused login must leave no account stored.
        assertNull(Device.currentAccount())
    }

    @Test
    fun phoneLoginIsRefusedAndBackAsksTvOrPhone() {
        val a = open()
        // form_scroll exists only in the TV layout, which the television qualifier selects in the
        // next test.
        assertNull(a.findViewById<View?>(R.id.form_scroll))
        refusedLogin(a)
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        TestEnv.pump(5)
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive answer to the back-key question switches the device to TV mode.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestEnv.pump(5)
        assertTrue(Device.isTv(a))
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvLayoutLoginIsRefused() {
        val a = open()
        assertNotNull(a.findViewById<View?>(R.id.form_scroll))
        refusedLogin(a)
    }

    @Test
    fun licenceRequestIsRefused() {
        TestEnv.servers()
        // Device is set up from a LoginActivity that is built but never created.
        Device.setup(Robolectric.buildActivity(LoginActivity::class.java).get())
        val intent = Intent(TestEnv.app, LicenseActivity::class.java).putExtra("playlist", "x1")
        val a = Robolectric.buildActivity(LicenseActivity::class.java, intent).setup().get()
        DispatchLambda(3, a).invoke(true)
        assertTrue(a.accepted.value)
        // The playlist passed to request matches the "playlist" extra the activity was started
        // with.
        a.request("x1")
        assertTrue(TestEnv.pumpUntil { a.message.value == a.getString(R.string.lic_refused) })
    }
}
