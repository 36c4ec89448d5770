package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/** O registro do aparelho no servidor do fabricante: Mac/chave, QR e portal, licença e os cadastros da conta. */
data class SessionInfo(
    val mac: String,
    val key: String,
    val qrUrl: String,
    val portal: String,
    val blocked: Boolean,
    val status: LicenseStatus?,
    val playlists: List<Playlist>,
    val activeId: String?,
) {
    companion object {
        fun parse(o: JsonObject) = SessionInfo(
            o.str("mac"), o.str("chave"), o.str("qr"), o.str("portal"), o.yes("bloqueado"),
            (o["licenca"] as? JsonObject)?.let { LicenseStatus(it.str("codigo"), (it["vence"] as? JsonPrimitive)?.longOrNull ?: 0L) },
            (o["cadastros"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }.map {
                Playlist(
                    it.str("id"), it.str("nome"), it.str("url"), it.str("usuario"), it.str("senha"),
                    it.yes("valido"), it.str("motivo"), it.str("tipo"),
                )
            },
            o.str("ativo").ifEmpty { null },
        )
    }
}

/** Licença do aparelho: code "active", "expired" ou "none"; expires em ms desde 1970 (0 = sem data). */
data class LicenseStatus(val code: String, val expires: Long)

/** Um cadastro da conta: DNS (ou endereço da lista, kind "link"), usuário e senha; valid = pode ser usado já. */
data class Playlist(
    override val id: String,
    val name: String,
    val url: String,
    val user: String,
    val password: String,
    val valid: Boolean,
    val reason: String,
    val kind: String,
) : PlaylistEntry

/** Um cadastro como item de menu (DialogClickHandler); é sempre um Playlist. */
interface PlaylistEntry {
    val id: String
}

/** Pedido de cadastro feito e ainda sem resposta do servidor. */
data class PlaylistRequest(val title: String, val url: String, val user: String, val password: String)

private fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

// Aceita true ou 1.
private fun JsonObject.yes(key: String): Boolean =
    (this[key] as? JsonPrimitive)?.let { it.booleanOrNull ?: (it.intOrNull == 1) } ?: false
