package app.core

/** Um cadastro como linha de lista (DispatchLambda): nome, e depois do motivo (LoginActivity.error) um sufixo. */
class LoginProfile(@JvmField val playlist: Playlist, @JvmField val name: String, @JvmField val suffix: String)
