package app.core

import app.core.Api
import app.core.Network
import app.core.optString
import app.tela.player.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import java.io.File
import java.io.IOException

// Downloads the subtitles of a video into the "subs" directory under this one and
// returns the file.
suspend fun (File).fetchSubtitle(videoId: String): File = withContext(Dispatchers.IO) {
    // Only letters and digits are kept, so "a/b-1" becomes "ab1" and the file name stays inside
    // "subs".
    val id = videoId.filter { it.isLetterOrDigit() }
    // An id with nothing left is rejected before any file or request.
    if (id.isEmpty()) throw IOException(Res.stringOf(R.string.data_err_sub_invalid))
    val cacheSubs = File(this@fetchSubtitle, "subs").apply { mkdirs() }
    val file = File(cacheSubs, "$id.srt")
    // Cache on disk: a file already downloaded is returned without asking the server again.
    if (file.length() > 0L) return@withContext file
    val request = Request.Builder().url(Api.url("/v1/subs/file", mapOf("id" to id))).build()
    Network.client.newCall(request).execute().use { resp ->
        val body = resp.body?.string() ?: ""
        if (!resp.isSuccessful) {
            // Message from the "error" field of the reply, else the generic resource.
            val reason = runCatching {
                (Api.json.parseToJsonElement(body) as JsonObject).optString("error")
            }.getOrNull()
            throw IOException(reason ?: Res.stringOf(R.string.data_err_sub_download))
        }
        // Written only after a successful reply, so a failure never leaves a cached file.
        file.writeText(body)
    }
    // Bound: subtitle files don't accumulate forever in the cache; the first 30 after
    // sorting stay, the rest are deleted.
    (cacheSubs.listFiles()?.sortedByDescending { f -> f.lastModified() } ?: emptyList<File>()).drop(30)
        .forEach { f -> f.delete() }
    file
}
