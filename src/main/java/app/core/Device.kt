package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.KeyEvent
import app.AppInfo

/** O aparelho: TV ou celular (a resposta à pergunta fica guardada), a conta em uso e a identidade de registro. */
object Device {
    private const val KEY_MODE = "modo"

    /** Houve um toque de verdade na tela: é um aparelho com toque. */
    @JvmStatic
    var touched = false

    // A pergunta "TV ou celular?" é feita uma vez por execução.
    private var asked = false
    private var prefs: SharedPreferences? = null
    private var account: Account? = null

    val deviceId: String get() = AppInfo.deviceId.value
    val mac: String get() = AppInfo.mac.value
    val key: String get() = AppInfo.key.value

    /** Início do app numa tela: guarda o contexto, lê a escolha TV/celular e a conta salvas, e inicia os ajustes. */
    @JvmStatic
    fun setup(activity: Activity) {
        prefs(activity)
        Settings.init(activity)
    }

    private fun prefs(context: Context): SharedPreferences = prefs ?: context.applicationContext.let { app ->
        AppInfo.appContext = app
        app.getSharedPreferences("aparelho", Context.MODE_PRIVATE).also { prefs = it }
    }

    /** A resposta guardada; sem ela, o modo de interface de TV ou o recurso leanback do sistema. */
    @JvmStatic
    fun isTv(context: Context): Boolean = when (prefs(context).getString(KEY_MODE, null)) {
        "tv" -> true
        "phone" -> false
        else -> (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /** Guarda a resposta à pergunta "TV ou celular?". */
    @JvmStatic
    fun choose(context: Context, tv: Boolean) {
        prefs(context).edit().putString(KEY_MODE, if (tv) "tv" else "phone").apply()
    }

    /**
     * Verdadeiro para o BACK de um aparelho ainda em dúvida: nada tocado, sem resposta guardada e
     * sem sinal de TV do sistema. Vale uma vez por execução.
     */
    @JvmStatic
    fun isBackKey(activity: Activity, event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN || event.repeatCount != 0) return false
        if (touched || asked || prefs(activity).contains(KEY_MODE) || isTv(activity)) return false
        asked = true
        return true
    }

    /** A conta em uso, ou null antes de uma ativação. */
    @JvmStatic
    fun currentAccount(): Account? {
        account?.let { return it }
        val p = prefs ?: return null
        val host = p.getString("conta_host", null) ?: return null
        return Account(
            p.getString("conta_id", "").orEmpty(),
            p.getString("conta_tipo", "").orEmpty(),
            host,
            p.getString("conta_usuario", "").orEmpty(),
            p.getString("conta_senha", "").orEmpty(),
        ).also { account = it; runCatching { use(it) } }
    }

    /**
     * Põe a conta em uso (ou nenhuma, com null): guarda-a e aponta o cliente IPTV (AppSession) para ela.
     * Um DNS inválido lança IptvException antes de guardar.
     */
    @JvmStatic
    fun setAccount(context: Context, a: Account?) {
        use(a)
        val e = prefs(context).edit()
        if (a == null) e.remove("conta_id").remove("conta_tipo").remove("conta_host").remove("conta_usuario").remove("conta_senha")
        else e.putString("conta_id", a.deviceId).putString("conta_tipo", a.kind).putString("conta_host", a.host)
            .putString("conta_usuario", a.user).putString("conta_senha", a.password)
        e.apply()
        account = a
    }

    // Aponta o cliente IPTV (AppSession) e a conexão da sessão para a conta.
    private fun use(a: Account?) {
        if (a == null || a.kind == "link") AppSession.client = null else AppSession.connect(a.host, a.user, a.password)
        Session.connection = a?.let { Connection(it.host, it) }
    }
}
