package app.core

import app.AppInfo
import app.tela.player.mobile.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Cliente do servidor de registro e licenças do fabricante (por Network): registro do aparelho,
 * cadastros da conta, login, ativação e licença. Só um 200 com "ok" do servidor libera um login,
 * uma ativação ou uma licença.
 */
object Session {
    /** Status HTTP da última chamada (409 = Mac já em uso, -1 = sem conexão). */
    val httpCode = MutableStateFlow(0)

    @Volatile
    private var info: SessionInfo? = null

    /** A conexão da conta em uso (endereço do servidor), posta por Device.setAccount; null sem conta. */
    @JvmField
    @Volatile
    var connection: Connection? = null

    /** O último registro lido; null sem registro ou sem conexão. */
    fun current(): SessionInfo? = info

    /** Lê (e registra) o aparelho no servidor; null quando o servidor recusa ou não responde. */
    suspend fun fetch(): SessionInfo? {
        val (code, body) = post("/v2/aparelho", "mac" to Device.mac, "chave" to Device.key)
        info = if (code == 200 && body != null) SessionInfo.parse(body) else null
        return info
    }

    /** Entra com DNS, usuário e senha; verdadeiro só quando o servidor libera este aparelho. */
    suspend fun login(dns: String, user: String, pass: String): Boolean {
        val (code, body) = post("/v2/aparelho/login", "dns" to dns, "usuario" to user, "senha" to pass)
        if (!granted(code, body)) return false
        return use(Account("", "", dns, user, pass))
    }

    /** Ativa um cadastro da conta; verdadeiro só quando o servidor libera. */
    suspend fun activate(p: Playlist): Boolean {
        val (code, body) = post("/v2/aparelho/ativar", "id" to p.id)
        if (!granted(code, body)) return false
        return use(Account(p.id, p.kind, p.url, p.user, p.password))
    }

    /** Envia (de novo) um pedido de cadastro. */
    suspend fun submit(r: PlaylistRequest): Boolean {
        val (code, body) = post("/v2/aparelho/cadastro", "titulo" to r.title, "url" to r.url, "usuario" to r.user, "senha" to r.password)
        return granted(code, body)
    }

    /** Apaga um cadastro da conta e relê o registro. */
    suspend fun deletePlaylist(id: String): Boolean {
        val (code, _) = post("/v2/aparelho/cadastro/apagar", "id" to id)
        if (code == 200) fetch()
        return code == 200
    }

    /** Pede a licença de um cadastro; verdadeiro só quando o servidor a concede. */
    suspend fun requestLicense(id: String): Boolean {
        val (code, body) = post("/v2/aparelho/licenca", "id" to id)
        return granted(code, body)
    }

    /** Texto da licença vencida, com a data. */
    fun expiryText(go: SessionInfo): String {
        val at = go.status?.expires ?: 0L
        val date = if (at > 0) DateFormat.getDateInstance(DateFormat.SHORT, Locale("pt", "BR")).format(Date(at)) else "—"
        return Res.stringOf(R.string.mob_license_expired, date)
    }

    private fun granted(code: Int, body: JsonObject?) =
        code == 200 && (body?.get("ok") as? JsonPrimitive)?.booleanOrNull == true

    // A conta liberada passa a ser a do app (cliente IPTV e Device.currentAccount()).
    private fun use(a: Account): Boolean = try {
        Device.setAccount(AppInfo.appContext, a)
        LocalStore.save(a.host, a.user, a.password)
        true
    } catch (e: IOException) {
        false
    }

    private suspend fun post(path: String, vararg fields: Pair<String, String>): Pair<Int, JsonObject?> {
        val result = ProfileManager.post(path, fields.associate { (k, v) -> k to JsonPrimitive(v) })
        httpCode.value = result.first
        return result
    }
}

/** Pedido de cadastro deixado por outra tela, ainda sem resposta. */
object SessionStore {
    @Volatile
    var pending: PlaylistRequest? = null
}
