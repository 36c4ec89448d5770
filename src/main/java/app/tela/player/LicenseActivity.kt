/*
 * Shows the license terms for one account entry and requests a license once the terms are
 * accepted. The entry id comes from the "playlist" extra. onCreate builds the screen from three
 * observable states: accepted, busy and message. request runs the server calls in lifecycleScope.
 * A success restarts MainActivity as a fresh login in a new, cleared task, and a refusal keeps the
 * screen open with an error line.
 */
package app.tela.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.core.AppContexts
import app.core.DispatchLambda
import app.core.Session
import app.tela.player.mobile.R
import kotlinx.coroutines.launch

/**
 * Licença de um cadastro (extra "playlist" = id): aceitar os termos e pedir a licença ao servidor do
 * fabricante. Só uma licença concedida pelo servidor ativa o cadastro; a recusa fica na tela.
 */
class LicenseActivity : ComponentActivity() {
    /** Termos aceitos; a caixa de seleção grava aqui por DispatchLambda (tipo 3). */
    @JvmField
    val accepted = mutableStateOf(false)
    private val busy = mutableStateOf(false)
    internal val message = mutableStateOf("")

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(AppContexts.wrap(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("playlist").orEmpty()
        // The title falls back to the raw id when there is no last registration, when it lacks
        // this id, or when the entry's name is blank.
        val name = Session.current()?.playlists?.firstOrNull { it.id == id }?.name.orEmpty().ifBlank { id }
        @Suppress("UNCHECKED_CAST")
        val onAccept = DispatchLambda(3, this) as (Boolean) -> Unit
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.lic_title), style = MaterialTheme.typography.headlineSmall)
                        Text(name, style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.lic_text))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = accepted.value, onCheckedChange = onAccept)
                            Text(stringResource(R.string.lic_accept))
                        }
                        // The button stays disabled until the terms are ticked and while a request
                        // runs, so a second tap cannot start an overlapping request.
                        Button(onClick = { request(id) }, enabled = accepted.value && !busy.value) {
                            Text(stringResource(if (busy.value) R.string.mob_connecting else R.string.lic_request))
                        }
                        if (message.value.isNotEmpty()) Text(message.value, color = MaterialTheme.colorScheme.error)
                    }
                }
            }
        }
    }

    // Pede a licença; concedida, relê o registro e ativa o cadastro como a tela de login faz.
    internal fun request(id: String) {
        // Clearing the message first hides an earlier refusal while the new attempt runs.
        busy.value = true
        message.value = ""
        lifecycleScope.launch {
            // The calls short-circuit in order: request the license, then re-read the
            // registration, then activate the entry with this id. A null fetch, a missing entry or
            // any false step makes ok false.
            val ok = Session.requestLicense(id) &&
                Session.fetch()?.playlists?.firstOrNull { it.id == id }?.let { Session.activate(it) } == true
            busy.value = false
            if (!ok) {
                message.value = getString(R.string.lic_refused)
                return@launch
            }
            // CLEAR_TASK drops this screen and any older ones, and fresh_login makes MainActivity
            // start without the previous account's cached lists.
            startActivity(
                Intent(this@LicenseActivity, MainActivity::class.java).putExtra("fresh_login", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }
}
