package app.core

/** A conta IPTV ativa. */
object AppSession {
    /** Cliente do painel da conta ativa; null sem conta (as telas não desenham nada). */
    @JvmField
    @Volatile
    var client: IptvClient? = null

    /** Aponta o app para a conta (DNS do servidor, usuário e senha) e devolve o cliente. */
    @JvmStatic
    fun connect(dns: String, user: String, password: String): IptvClient =
        IptvClient(dns, user, password).also { client = it }
}
