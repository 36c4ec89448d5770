package app.core

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Ligações da tela de login: observar campos e a regra de licença dos cadastros. */
object Scopes {
    /** Chama [block] depois de cada edição do campo. */
    fun bindWatcher(field: EditText, block: () -> Unit) {
        field.doAfterTextChanged { block() }
    }

    /** O cadastro só está parado por falta de licença: inválido, aparelho não bloqueado e licença não ativa. */
    fun needsLicense(go: SessionInfo, p: Playlist): Boolean =
        !p.valid && !go.blocked && go.status?.code != "active"
}

/** Endereços de servidor. */
object Hosts {
    /** Forma canônica para comparar servidores: sem espaços, minúsculas, sem esquema e sem "/" no fim. */
    fun normalize(url: String): String = url.trim().lowercase().substringAfter("://").trimEnd('/')
}
