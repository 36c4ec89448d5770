package app.core

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.tela.player.mobile.R
import java.util.Locale

/** Estado e recursos compartilhados pelas telas de Views. */
object AppUi {
    /** Cadastro que outra tela quer licenciar; a LoginActivity o usa uma vez. */
    @Volatile
    var pendingPlaylistId: String? = null

    fun color(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

/** Drawables do app (ContextCompat.getDrawable). */
object Drawables {
    fun get(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

/** A configuração do app nas telas: textos, datas e plurais em português do Brasil. */
object AppContexts {
    private val locale = Locale("pt", "BR")

    fun wrap(base: Context): Context {
        val c = Configuration(base.resources.configuration)
        c.setLocale(locale)
        return base.createConfigurationContext(c)
    }

    fun apply(activity: Activity) {
        val res = activity.resources
        val c = res.configuration
        if (c.locales[0] == locale) return
        c.setLocale(locale)
        @Suppress("DEPRECATION")
        res.updateConfiguration(c, res.displayMetrics)
    }
}

/** Cores do tema nas telas de Views: fundo da janela e barras do sistema. */
object ThemeRes {
    fun applyTo(activity: Activity) {
        val bg = ContextCompat.getColor(activity, R.color.background)
        activity.window.setBackgroundDrawable(ColorDrawable(bg))
        activity.window.statusBarColor = bg
        activity.window.navigationBarColor = bg
    }
}
