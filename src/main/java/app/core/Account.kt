package app.core

/**
 * A conta em uso: tipo ("link" = lista M3U, senão Xtream), DNS do servidor (ou endereço da lista),
 * usuário e senha. deviceId é o id do cadastro no servidor de registro ("" num login sem cadastro).
 */
data class Account(
    val deviceId: String,
    val kind: String,
    val host: String,
    val user: String,
    val password: String,
)
