package app.core

import app.AppInfo
import app.tela.player.mobile.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** O cliente HTTP do app (com o DNS dos ajustes) e as chamadas ao backend do fabricante. */
object Network {
    @JvmField
    val dns: DnsResolver = DnsResolver(AppHelpers.dnsMode).also { AppHelpers.dns = it }

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .dns(dns)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
            .also { AppHelpers.client = it }
    }

    private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

    /**
     * POST do corpo JSON (mais a identidade do aparelho, "dispositivo") em base + path. Devolve o
     * status HTTP e o corpo como objeto JSON (null se não for um); -1 sem conexão. Bloqueia.
     */
    @JvmStatic
    fun post(path: String, body: Map<String, JsonElement>): Pair<Int, JsonObject?> {
        val payload = JsonObject(body + ("dispositivo" to JsonPrimitive(Device.deviceId)))
        return try {
            val request = Request.Builder().url(Api.url(path)).post(payload.toString().toRequestBody(JSON_TYPE)).build()
            client.newCall(request).execute().use { resp ->
                val text = resp.body?.string().orEmpty()
                resp.code to runCatching { Api.json.parseToJsonElement(text) as? JsonObject }.getOrNull()
            }
        } catch (e: IOException) {
            -1 to null
        } catch (e: IllegalArgumentException) {
            -1 to null
        }
    }
}

/** Endereços do backend: a base é o recurso backend_url, trocável pela pref "backend_url" (prefs "ajustes"). */
object Api {
    val json = Json { ignoreUnknownKeys = true }

    fun base(): String {
        val context = AppInfo.appContext
        val saved = context.getSharedPreferences(Settings.PREFS, 0).getString("backend_url", null)
        return saved?.takeIf { it.isNotBlank() } ?: context.getString(R.string.backend_url)
    }

    /** base + path, com os parâmetros na query. */
    fun url(path: String, query: Map<String, String> = emptyMap()): String =
        (base().trimEnd('/') + path).toHttpUrl().newBuilder().apply {
            query.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build().toString()
}
