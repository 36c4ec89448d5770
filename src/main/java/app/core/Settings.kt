package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.tela.player.data.FavEntry
import app.tela.player.data.WatchEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.security.MessageDigest

/**
 * Ajustes do app e dados de cada perfil: histórico e favoritos da conta em uso, guardados nas prefs
 * "ajustes" sob o prefixo do perfil ativo ("" para o dono, "p<id>_" para os outros).
 */
object Settings {
    const val PREFS = "ajustes"

    lateinit var prefs: SharedPreferences
    val json = Json { ignoreUnknownKeys = true }
    val favSerializer: KSerializer<List<FavEntry>> = ListSerializer(FavEntry.serializer())
    internal val historySerializer = ListSerializer(WatchEntry.serializer())

    // Listas observáveis: as telas se recompõem quando mudam.
    private val history = mutableStateListOf<WatchEntry>()
    private val favorites = mutableStateListOf<FavEntry>()

    val childModeFlow = mutableStateOf(false)

    /** PIN do perfil já digitado nesta sessão. */
    val pinFlow = mutableStateOf(false)

    // Chave da conta em uso ("" sem conta): histórico e favoritos são de cada conta.
    private var account = ""

    var profilePrefix: String = ""
        set(value) {
            if (field == value) return
            field = value
            reload()
        }

    /** Chave dos favoritos do perfil e da conta; vazia sem conta. */
    val favoritesKey: String get() = if (account.isEmpty()) "" else "${profilePrefix}favoritos|$account"

    private val historyKey: String get() = if (account.isEmpty()) "" else "${profilePrefix}historico|$account"

    /**
     * Início do app (toda tela pode chamar; só a primeira vez abre as prefs, os ajustes locais e os
     * perfis); depois lê a conta em uso (chamar Device.setup antes).
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (!::prefs.isInitialized) {
            val app = context.applicationContext
            prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            LocalStore.init(prefs)
            ProfileManager.restore(prefs)
        }
        Device.currentAccount()?.let { setAccount(it) }
    }

    fun ler_cache(): MutableList<WatchEntry> = history

    fun getFavList(): MutableList<FavEntry> = favorites

    fun isChildMode(): Boolean = childModeFlow.value

    /** Histórico e favoritos já lidos para uma conta. */
    fun isReady(): Boolean = account.isNotEmpty()

    fun setAccount(a: Account) {
        val server = a.host.trim().lowercase().substringAfter("://").trimEnd('/')
        val key = MessageDigest.getInstance("MD5").digest("${a.kind}|$server|${a.user}".toByteArray())
            .joinToString("") { "%02x".format(it) }.substring(0, 10)
        if (key == account) return
        account = key
        reload()
    }

    /** Grava o histórico do perfil e da conta em uso. */
    fun saveProfile() {
        val key = historyKey
        if (key.isEmpty()) return
        prefs.edit().putString(key, json.encodeToString(historySerializer, history.toList())).apply()
    }

    private fun reload() {
        if (!::prefs.isInitialized) return
        history.clear()
        favorites.clear()
        if (account.isNotEmpty()) {
            prefs.getString(historyKey, null)?.let { raw ->
                runCatching { json.decodeFromString(historySerializer, raw) }.getOrNull()?.let { history.addAll(it) }
            }
            prefs.getString(favoritesKey, null)?.let { raw ->
                runCatching { json.decodeFromString(favSerializer, raw) }.getOrNull()?.let { favorites.addAll(it) }
            }
        }
        HiddenItems.reload(prefs, profilePrefix)
    }
}
