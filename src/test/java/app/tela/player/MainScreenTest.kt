/*
 * Opens MainActivity in phone or TV mode and checks where its home screen leads. On the phone,
 * menu tags, a channel and a movie card push routes onto MobileNav. On TV, menu items set
 * TvNav.screen and show the catalogues, and two dialogs react to their buttons. open() signs in,
 * sets the mode and clears both navigation states so routes from earlier tests do not linger, then
 * builds the activity. Lookups go through TestEnv, where strings starting with "#" name tags, and
 * composeTexts lists those tags alongside the visible text.
 */
package app.tela.player

import android.app.Activity
import app.TestEnv
import app.core.MobileNav
import app.core.MobileRoute
import app.core.TvNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun open(tv: Boolean): MainActivity {
        TestEnv.signIn(Robolectric.buildActivity(Activity::class.java).create().get())
        TestEnv.deviceMode(tv)
        MobileNav.stack.clear(); TvNav.screen.value = null
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun shows(a: MainActivity, vararg texts: String) =
        TestEnv.pumpUntil(20) { TestEnv.composeTexts(a.window.decorView).containsAll(texts.toList()) }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun phoneHomeFeedOpensEachScreen() {
        val a = open(tv = false)
        // The collected texts become the failure message, showing what was actually on screen.
        assertTrue(TestEnv.composeTexts(a.window.decorView).toString(), shows(a, "#main:phone", "A Última Fronteira", "Sombras da Cidade", "Canal Notícias 24h"))
        val window = a.window.decorView
        for ((tag, route) in listOf("#menu:search" to MobileRoute.Search, "#menu:mylist" to MobileRoute.MyList, "#menu:history" to MobileRoute.History)) {
            TestEnv.composeClick(window, tag)
            // Each route is popped and pumped before the next tag is clicked, so every click
            // starts from the home feed.
            assertEquals(route, MobileNav.stack.last()); MobileNav.back(); TestEnv.pump(5)
        }
        TestEnv.composeClick(window, "Canal Notícias 24h")
        assertTrue(MobileNav.stack.last() is MobileRoute.Live); MobileNav.back(); TestEnv.pump(5)
        TestEnv.composeClick(window, "#card:201")
        assertEquals("201", (MobileNav.stack.last() as MobileRoute.Movie).vod.id)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvRowsOpenTheCatalogues() {
        val a = open(tv = true)
        val window = a.window.decorView
        assertTrue(shows(a, "#main:tv", "#menu:movies", "#menu:series"))
        TestEnv.composeClick(window, "#menu:movies")
        assertEquals("movies", TvNav.screen.value)
        assertTrue(shows(a, "Ação", "Comédia", "Drama", "Minha lista", "A Última Fronteira"))
        // The TV screen is reset by setting the state directly, which brings the menu back before
        // the series click.
        TvNav.screen.value = null; TestEnv.pump(5)
        TestEnv.composeClick(window, "#menu:series")
        assertTrue(shows(a, "Suspense", "Documentários", "Sombras da Cidade"))
        TestEnv.composeClick(window, "Sombras da Cidade")
        assertTrue(MobileNav.stack.last() is MobileRoute.Series)
    }

    @Test
    fun promptsDeleteRefusedAndTvOrPhone() {
        val a = open(tv = false)
        // Deleting asks first. "Apagar" confirms, and the refusal then brings up the info prompt
        // carrying main_delete_failed.
        a.mainViewModel.deletePlaylist("x1"); TestEnv.pump(5)
        TestEnv.composeClick(ShadowDialog.getLatestDialog().window!!.decorView, "Apagar")
        assertTrue(TestEnv.pumpUntil { a.mainViewModel.infoPromptVisible.value })
        assertTrue(TestEnv.composeTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(a.getString(app.tela.player.mobile.R.string.main_delete_failed)))
        TestEnv.composeClick(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        assertFalse(a.mainViewModel.infoPromptVisible.value)
        // Setting the flag directly shows the TV-or-phone dialog, and choosing phone must hide it
        // again.
        a.actionsDialogVisible.value = true; TestEnv.pump(5)
        TestEnv.composeClick(ShadowDialog.getLatestDialog().window!!.decorView, a.getString(app.tela.player.mobile.R.string.mob_ask_phone))
        assertFalse(a.actionsDialogVisible.value)
    }
}
