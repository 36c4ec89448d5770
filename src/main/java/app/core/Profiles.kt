package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** Perfil da conta no backend; pin_hash é o SHA-256 que ProfileManager.checkPin compara. */
data class Profile(
    val id: String,
    val name: String,
    val color: String,
    val is_child: Boolean,
    val has_pin: Boolean,
    val pin_hash: String,
    val is_locked: Boolean,
)

/** Estado dos perfis da conta: limite, máximo, motivo do limite ("teste", "vencida", "gratis"…). */
data class ProfileState(
    val profile_count: Int,
    val profile_max: Int,
    val kind: String,
    val can_create: Boolean,
    val profiles: List<Profile>,
)

/** Texto de recurso (passa por Res.stringOf). */
fun stringRes(id: Int, vararg args: Any?): String = Res.stringOf(id, *args)

/** Marca d'água da sincronização de uma seção (perfil, conta, tipo): revisão e último "t" enviado. */
class SyncState(var revision: Int, var syncedUntil: Long, var pending: Boolean) {
    var rev: Int by ::revision
    var last: Long by ::syncedUntil
}

/** Avisa a interface que o perfil ativo sumiu ou foi travado e outro foi ativado. */
fun interface LimitListener {
    fun onLimit()
}

/** Observador dos perfis (nenhum membro é chamado). */
interface ProfileObserver

/** Bloco de corrotina que reenvia as mudanças pendentes do perfil ativo. */
class SyncPendingChanges(arity: Int, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        ProfileManager.getActiveProfile()?.let { ProfileManager.pushProfileData(it.id) }
        return Unit
    }
}

private val startScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Início: guarda as prefs, restaura o estado salvo ("estado") e o perfil ativo ("ativo"), depois
 * atualiza os perfis no backend, ativa o primeiro perfil livre se nenhum estiver ativo e sincroniza.
 */
fun ProfileManager.restore(prefs: SharedPreferences) {
    this.prefs = prefs
    runCatching {
        val saved = prefs.getString("estado", null)
        if (saved != null) applyProfilesJson(Json.parseToJsonElement(saved) as JsonObject)
    }
    val activeId = prefs.getString("ativo", null)
    getProfileState()?.profiles?.firstOrNull { it.id == activeId }?.let { activate(it) }
    startScope.launch {
        createMainProfile()
        if (getActiveProfile() == null) {
            getProfileState()?.profiles?.firstOrNull { !it.is_locked }?.let { activate(it) }
        }
        syncProfilesFromServer()
    }
}
