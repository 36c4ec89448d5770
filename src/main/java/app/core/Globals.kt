package app.core

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Valores globais sob um só nome: a chave do view model nos CreationExtras (lifecycle), a política de igualdade
 * estrutural do estado (Compose) e o cliente do painel da conta em uso (o de AppSession).
 */
object Globals {
    @JvmField val VIEW_MODEL_KEY: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY

    @JvmField val STRUCTURAL_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()

    /** null sem conta: as telas de catálogo não desenham nada. */
    @JvmStatic
    val providerApi: IptvClient? get() = AppSession.client
}
