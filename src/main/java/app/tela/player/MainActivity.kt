package app.tela.player

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.CatalogCache
import app.HttpClients
import app.MemoryCache
import app.core.AppContexts
import app.core.Device
import app.core.Lang
import app.core.MainContentComposable
import app.core.MainViewModel
import app.core.MobileNav
import app.core.Network
import app.core.ResponseCache
import app.core.TvNav
import coil.Coil
import coil.ImageLoader

/**
 * A tela principal (Compose): desenhada por MainContentComposable. Uma entrada nova
 * (fresh_login, logo depois de um login) começa sem as listas da conta anterior.
 */
class MainActivity : ComponentActivity() {
    val mainViewModel: MainViewModel by viewModels()

    /** A pergunta "TV ou celular?" (aparece no primeiro voltar de um aparelho ainda em dúvida). */
    @JvmField
    val actionsDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(AppContexts.wrap(newBase))

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppContexts.apply(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContexts.apply(this)
        start(this)
        if (savedInstanceState == null && intent.getBooleanExtra("fresh_login", false)) {
            ResponseCache.invalidate("")
            MemoryCache.entries.clear()
            synchronized(CatalogCache.entries) { CatalogCache.entries.clear() }
            MobileNav.stack.clear()
            TvNav.screen.value = null
        }
        setContent { MainContentComposable(this, 1).invoke(currentComposer, 0) }
    }

    /** Volta ao login mostrando message. */
    fun openLogin(message: String) {
        startActivity(
            Intent(this, LoginActivity::class.java)
                .putExtra("message", message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        )
        finish()
    }

    /** Resposta à pergunta "TV ou celular?": guarda e refaz a tela no modo escolhido. */
    fun chooseDevice(tv: Boolean) {
        actionsDialogVisible.value = false
        Device.choose(this, tv)
        recreate()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (Device.isBackKey(this, event)) {
            actionsDialogVisible.value = true
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Device.touched = true
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * O que precisa estar pronto antes de qualquer tela: aparelho, ajustes e conta (Device.setup),
         * o contexto do idioma, o cliente HTTP compartilhado e o carregador de imagens com ele.
         */
        @JvmStatic
        fun start(activity: ComponentActivity) {
            Device.setup(activity)
            Lang.init(activity)
            if (HttpClients.client == null) {
                HttpClients.client = Network.client
                Coil.setImageLoader(ImageLoader.Builder(activity.applicationContext).okHttpClient(Network.client).build())
            }
        }
    }
}
