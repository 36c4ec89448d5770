package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Resultado de uma leitura do monitor. */
enum class PollResult { OK, ERROR }

/**
 * Monitor na rede: roda [poll] no [scope] a cada [INTERVAL_MS]. Depois de [MAX_ERRORS] erros seguidos
 * para e avisa onPaused(true); start avisa onPaused(false). Fechado, não volta a rodar.
 */
class PollController(
    private val scope: CoroutineScope,
    private val onPaused: (Boolean) -> Unit,
    private val poll: suspend () -> PollResult,
) {
    var closed = false
    private var job: Job? = null
    private var errors = 0

    /** (Re)começa; now = lê já e zera a contagem de erros. */
    fun start(now: Boolean) {
        if (closed) return
        job?.cancel()
        if (now) errors = 0
        onPaused(false)
        job = scope.launch {
            if (!now) delay(INTERVAL_MS)
            while (isActive) {
                if (poll() == PollResult.ERROR) errors++ else errors = 0
                if (errors >= MAX_ERRORS) {
                    onPaused(true)
                    break
                }
                delay(INTERVAL_MS)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    companion object {
        const val INTERVAL_MS = 10_000L
        const val MAX_ERRORS = 3
    }
}
