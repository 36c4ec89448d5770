package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tela.player.mobile.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Um servidor (DNS) que a conta pode usar na escolha de servidor. O padrão é o da própria conta: url vazio (ou
 * igual ao endereço atual) não pede nova conexão.
 */
class SourceEntry(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val subtitle: String,
    @JvmField val url: String,
    @JvmField val isDefault: Boolean = false,
)

/** Os servidores da escolha de servidor. */
class SourceList(@JvmField val items: List<SourceEntry>)

object SourceRules {
    @JvmStatic
    fun isDefault(entry: SourceEntry): Boolean = entry.isDefault
}

/** A conexão da conta em uso: o endereço (DNS) do servidor e a conta. */
class Connection(@JvmField val address: String, @JvmField val account: Account)

/** A sessão do app (Session), que guarda a conexão em uso. */
object SessionHolder {
    @JvmField
    val current: Session? = Session
}

/** Quem recebe a conta depois que a escolha de servidor conectou (a tela da escolha). */
fun interface Connector {
    fun onConnected(connection: Connection)
}

/**
 * Conecta a conta em uso ao servidor escolhido (o bloco que ConnectSourceCoroutine lança): confere usuário e
 * senha nesse servidor e passa a usá-lo; statusText fica vazio no sucesso ou com o erro, e isConnecting volta a
 * false no fim.
 */
class ConnectCoroutine(
    private val entry: SourceEntry,
    private val sink: Connector,
    private val callback: RectProvider,
    private val context: Context,
    private val statusText: MutableState<Any?>,
    private val isConnecting: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val current = Session.connection ?: return
            val url = entry.url.trim().ifBlank { current.address }
            val account = current.account.copy(host = url)
            IptvClient(url, account.user, account.password).login()
            Device.setAccount(context, account)
            // As listas guardadas eram do servidor anterior.
            ResponseCache.invalidate("")
            statusText.value = ""
            Session.connection?.let(sink::onConnected)
            callback.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statusText.value = e.message ?: Res.stringOf(R.string.mob_no_connection_tela)
        } finally {
            isConnecting.value = false
        }
    }
}
