package app.core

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
