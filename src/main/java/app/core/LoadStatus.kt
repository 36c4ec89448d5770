package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import app.tela.player.mobile.R
import kotlin.coroutines.cancellation.CancellationException

/** Estado de uma carga assíncrona: carregando, pronta (data) ou falhou (message, já para o usuário). */
sealed class LoadStatus {
    data object Loading : LoadStatus()

    class Success(@JvmField val data: Any?) : LoadStatus()

    class Failure(@JvmField val message: String) : LoadStatus()
}

/** Carga lembrada por rememberLoad: status muda de Loading para Success/Failure; retry roda de novo. */
class LoadHandle {
    var status: LoadStatus by mutableStateOf(LoadStatus.Loading)
        internal set

    internal var attempt by mutableIntStateOf(0)

    val retry: () -> Unit = { attempt++ }

    /** Roda o loader e guarda o resultado; a mensagem de erro é a da exceção (os clientes já a traduzem). */
    suspend fun run(loader: suspend () -> Any?) {
        status = LoadStatus.Loading
        status = try {
            LoadStatus.Success(loader())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadStatus.Failure(e.message?.takeIf { it.isNotBlank() } ?: Res.stringOf(R.string.mob_load_failed))
        }
    }
}

/**
 * Roda loader quando a tela entra e sempre que key ou keys mudam (ou retry é chamado). Uma troca de chaves
 * começa de novo em Loading.
 */
@Composable
fun rememberLoad(key: String, vararg keys: Any?, loader: suspend () -> Any?): LoadHandle {
    val handle = remember(key, *keys) { LoadHandle() }
    val currentLoader by rememberUpdatedState(loader)
    LaunchedEffect(handle, handle.attempt) { handle.run { currentLoader() } }
    return handle
}
