/*
 * Keeps the app's profiles and syncs each profile's "historico" and "favoritos" sections with a
 * server over JSON posts. Profile lists from the server go through applyProfilesJson, which stores
 * them and updates the Compose state that screens read. Local changes flow through collectChanges
 * into pushProfileData, which uploads each section in a background coroutine and retries later
 * when needed. syncProfilesFromServer pulls remote items, merges them with pending local changes
 * by timestamp, and writes the result back into Settings. Per-section revision and last-sync time
 * are kept in SharedPreferences under a "profile|account|section" key that both directions read
 * and update.
 */
package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import app.tela.player.data.FavEntry
import app.tela.player.data.WatchEntry
import app.tela.player.mobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * A process-wide singleton, so every caller shares the same sync bookkeeping, in-flight set and
 * retry flags.
 */
object ProfileManager {

    private const val PREF_ATIVO = "ativo"
    private const val PREF_ESTADO = "estado"
    private const val PREF_DONO = "dono"
    private const val PREF_SYNC = "sync"
    /**
     * The wait before retrying an upload the server did not answer, 30 seconds.
     */
    private const val RETRY_DELAY_MS = 30_000L

    /**
     * Section names sent to the server and iterated in this order by both the pull and the push.
     */
    val sectionKeys = listOf("historico", "favoritos")
    private val avatarColors = listOf(
        "#8B5CF6", "#E7B84A", "#22C55E", "#3B82F6",
        "#EF4444", "#EC4899", "#14B8A6", "#F97316",
    )
    /**
     * Unknown keys in stored or received JSON are ignored.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * SupervisorJob keeps one failed upload coroutine from cancelling the others in the scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Must be assigned before any other member is used, since nearly every method reads or writes
     * it.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Compose state, so reads through the getters below recompose observers when the value is
     * replaced.
     */
    private val profileStateFlow = mutableStateOf<ProfileState?>(null)
    private val activeProfileFlow = mutableStateOf<Profile?>(null)
    val pendingProfileFlow = mutableStateOf<Profile?>(null)

    // Sync keys ("profile|account|section") whose upload is still running
    internal val inFlightSyncs = HashSet<String>()

    // Sync state is stored per profile, account and section
    internal fun isValidRequest(profileId: String, account: String, typeName: String): SyncState {
        // Stored sync data that is missing or cannot be parsed is treated as an empty object
        // instead of failing.
        val ve = try {
            val raw = prefs.getString(PREF_SYNC, "{}") ?: "{}"
            json.parseToJsonElement(raw).jsonObject
        } catch (e: Exception) {
            JsonObject(emptyMap())
        }
        val raw = ve["$profileId|$account|$typeName"] as? JsonObject
        // A section never synced starts at revision 0 and last time 0, so collectChanges returns
        // every local entry.
        if (raw == null) return SyncState(0, 0L, false)
        return SyncState(raw.getInt("rev") ?: 0, raw.getLong("last"), false)
    }

    /**
     * Locks the object itself, the same lock as pushProfileData and the
     * synchronized(ProfileManager) blocks, so concurrent read-modify-write of the stored map is
     * serialized.
     */
    @Synchronized
    internal fun validateAccount(
        profileId: String,
        account: String,
        typeName: String,
        pk: SyncState
    ) {
        val ve = try {
            val raw = prefs.getString(PREF_SYNC, "{}") ?: "{}"
            json.parseToJsonElement(raw).jsonObject
        } catch (e: Exception) {
            JsonObject(emptyMap())
        }
        // LinkedHashMap keeps stored order; replacing an existing key keeps its old position, so
        // only new keys go to the end.
        val map = LinkedHashMap(ve)
        map["$profileId|$account|$typeName"] = buildJsonObject {
            put("rev", pk.rev)
            put("last", pk.last)
        }
        // Caps the map at 200 keys by dropping the earliest by position; with 201 keys the first
        // one is removed.
        while (map.size > 200) map.remove(map.keys.first())
        prefs.edit()
            .putString(PREF_SYNC, JsonObject(map).toString())
            .apply()
    }

    /**
     * The first profile ever passed here becomes the owner and gets an empty prefix; others get
     * "p<id>_". With owner "7", pid "9" yields "p9_".
     */
    private fun profilePrefix(pid: String): String {
        val p = prefs
        val owner = p.getString(PREF_DONO, "").orEmpty().ifEmpty {
            prefs.edit().putString(PREF_DONO, pid).apply()
            pid
        }
        return if (pid == owner) "" else "p${pid}_"
    }

    // Short hash identifying the current account or server
    internal fun deviceHash(): String? {
        // No current account means no hash, which makes both sync directions skip their work.
        val account = Device.currentAccount() ?: return null
        val id = account.deviceId.trim()
        // Link accounts, or accounts without a device id, are identified by host with scheme and
        // trailing slashes removed and lowercased; others by device id, with distinct "l|" and
        // "u|" tags.
        val key = if (account.kind == "link" || id.isEmpty()) {
            var h = account.host.trim().lowercase()
            val scheme = h.indexOf("://")
            if (scheme >= 0) h = h.substring(scheme + 3)
            h = h.trimEnd('/')
            if (h.isEmpty()) return null
            "l|$h"
        } else {
            "u|$id"
        }
        // Only the first 10 hex characters of the MD5 digest are returned.
        val md = java.security.MessageDigest.getInstance("MD5")
        return md.digest("tp-conta|$key".toByteArray())
            .joinToString("") { "%02x".format(it) }.substring(0, 10)
    }

    internal fun loadDeletedEntries(
        profileId: String,
        account: String,
        typeName: String
    ): List<JsonObject> {
        return try {
            // Deletion markers are stored as a JSON array under their own per-profile,
            // per-account, per-section key; bad JSON yields an empty list.
            val raw = prefs.getString("del|$profileId|$account|$typeName", "[]") ?: "[]"
            json.parseToJsonElement(raw).jsonArray.mapNotNull { it as? JsonObject }
        } catch (e: Exception) {
            emptyList()
        }
    }

    internal fun saveDeletedEntries(
        profileId: String,
        account: String,
        typeName: String,
        entries: ArrayList<JsonObject>
    ) {
        val key = "del|$profileId|$account|$typeName"
        // An empty list removes the key instead of storing "[]".
        if (entries.isEmpty()) {
            prefs.edit().remove(key).apply()
            return
        }
        // Only the 500 most recent markers are kept; earlier ones are dropped.
        prefs.edit().putString(key, JsonArray(entries.takeLast(500)).toString()).apply()
    }

    /**
     * Builds the upload payload: local entries newer than lastSync plus every stored deletion
     * marker, whatever its time.
     */
    internal fun collectChanges(
        profileId: String,
        account: String,
        typeName: String,
        lastSync: Long
    ): ArrayList<JsonObject> {
        val entries = ArrayList<JsonObject>()
        // Any typeName other than "historico" is read from the favorites list.
        if (typeName == "historico") {
            Settings.ler_cache().forEach { entry ->
                entries.add(buildJsonObject {
                    put("k", entry.key)
                    put("t", entry.updatedAt)
                    put("type", entry.type)
                    put("id", entry.id)
                    put("title", entry.title)
                    entry.subtitle?.let { put("subtitle", it) }
                    entry.image?.let { put("image", it) }
                    entry.ext?.let { put("ext", it) }
                    entry.seriesId?.let { put("seriesId", it) }
                    entry.seriesName?.let { put("seriesName", it) }
                    entry.season?.let { put("season", it) }
                    entry.episode?.let { put("episode", it) }
                    put("pos", entry.positionMs)
                    put("dur", entry.durationMs)
                    entry.num?.let { put("num", it) }
                    entry.tmdbId?.let { put("tmdb", it) }
                    entry.year?.let { put("year", it) }
                    entry.categoryId?.let { put("cat", it) }
                })
            }
        } else {
            Settings.getFavList().forEach { entry ->
                entries.add(buildJsonObject {
                    // The "fav:" prefix is stripped for upload; persistEntries adds it back on
                    // download.
                    put("k", entry.key.removePrefix("fav:"))
                    put("t", entry.addedAt)
                    put("type", entry.type)
                    put("id", entry.id)
                    put("title", entry.title)
                    entry.image?.let { put("image", it) }
                    entry.ext?.let { put("ext", it) }
                    put("num", entry.num)
                    // Optional flags are only written when set, keeping uploads small.
                    if (entry.hasArchive) put("arch", true)
                    if (entry.archiveDays > 0) put("archDays", entry.archiveDays)
                    entry.categoryId?.let { put("cat", it) }
                })
            }
        }
        // Example: lastSync 100 with local times 90 and 120 keeps only the entry at 120.
        val result = ArrayList(entries.filter { it.getLong("t") > lastSync })
        result.addAll(loadDeletedEntries(profileId, account, typeName))
        return result
    }

    /**
     * Holds a sync job for callers; nothing here assigns it.
     */
    var syncJob: Job? = null
    var limitListener: LimitListener? = null
    var profileObserver: ProfileObserver? = null
    /**
     * When true, applyProfilesJson moves off a locked or removed active profile on its own.
     */
    var limitPrompted = false
    /**
     * Set whenever an upload failed or a section was skipped while in flight; the upload's finally
     * block reads it to push again.
     */
    var syncPending = false

    fun getActiveProfile(): Profile? = activeProfileFlow.value

    fun getProfileState(): ProfileState? = profileStateFlow.value

    /**
     * Returns true when the profile, its settings prefix or its child mode changed, which callers
     * can use to reload profile data.
     */
    fun activate(profile: Profile): Boolean {
        val previous = getActiveProfile()
        // Pending changes of the old profile are uploaded before switching, since Settings will
        // point at the new profile's data afterwards.
        if (previous != null && previous.id != profile.id) pushProfileData(previous.id)
        activeProfileFlow.value = profile
        prefs.edit().putString(PREF_ATIVO, profile.id).apply()
        val newPrefix = profilePrefix(profile.id)
        val prefixChanged =
            previous?.id != profile.id || newPrefix != Settings.profilePrefix || Settings.isChildMode() != profile.is_child
        Settings.profilePrefix = newPrefix
        Settings.childModeFlow.value = profile.is_child
        // Any change resets the PIN state so the new context must be unlocked again.
        if (prefixChanged) Settings.pinFlow.value = false
        Device.currentAccount()?.let { Settings.setAccount(it) }
        return prefixChanged
    }

    /**
     * Asks the server to create the default profile; success also needs the reply to parse as a
     * profile list.
     */
    suspend fun createMainProfile(): Boolean {
        val ve = post(
            "/v2/perfis",
            mapOf("nome_padrao" to JsonPrimitive(stringRes(R.string.pf_main)))
        )
        // Returns false on any non-200 status, empty body or a body without "perfis".
        return ve.first == 200 && ve.second != null && applyProfilesJson(ve.second!!)
    }

    /**
     * Pulls both sections for the active profile, merges them with unsent local changes, saves the
     * merge, then uploads what is still newer.
     */
    suspend fun syncProfilesFromServer() {
        val profile = getActiveProfile() ?: return
        val account = deviceHash() ?: return
        // Locked profiles are neither pulled nor pushed.
        if (profile.is_locked) return
        val ve = post(
            "/v2/perfis/dados",
            mapOf(
                "perfil" to JsonPrimitive(profile.id),
                "conta" to JsonPrimitive(account),
                "tipos" to JsonArray(sectionKeys.map { JsonPrimitive(it) })
            )
        )
        // A 403 or 404 reply triggers creating the default profile instead of merging.
        if (ve.first == 403 || ve.first == 404) {
            createMainProfile()
            return
        }
        if (ve.first != 200 || ve.second == null) return
        val active = getActiveProfile()
        // The profile or account may have changed while the request ran; merging then would write
        // this profile's data into another one.
        if (active?.id != profile.id || deviceHash() != account) return
        val sections = ve.second?.get("dados") as? JsonObject ?: return
        for (typeName in sectionKeys) {
            val map = sections[typeName] as? JsonObject ?: continue
            val remote = (map["itens"] as? JsonArray)
                ?.mapNotNull { it as? JsonObject }
                ?: continue
            // Reads the stored revision and last-sync time before collecting, so pending holds
            // only changes the server has not acknowledged.
            val pk = isValidRequest(profile.id, account, typeName)
            val pending = collectChanges(profile.id, account, typeName, pk.last)
            // Remote entries come first, so on equal times between live entries the remote copy is
            // kept.
            val merged = mergeEntries(ArrayList(remote), pending)
            // An empty remote section leaves local data untouched, so a fresh server cannot erase
            // local items.
            if (remote.isNotEmpty()) persistEntries(typeName, merged)
            // The server's revision is adopted even when local changes remain, so the next upload
            // uses it.
            pk.rev = map.getInt("rev") ?: 0
            // last only advances when nothing is pending; otherwise the pending items must still
            // count as newer for the push at the end.
            if (pending.isEmpty()) pk.last = maxOf(pk.last, merged.maxOfOrNull { it.getLong("t") } ?: 0L)
            validateAccount(profile.id, account, typeName, pk)
        }
        // Uploads anything the merge left newer than the saved last time.
        pushProfileData(profile.id)
    }

    /**
     * Replaces the whole local list for the section with the given entries, so callers pass a full
     * merged list.
     */
    internal fun persistEntries(typeName: String, list: List<JsonObject>) {
        // Entries with "x" equal to 1 are deletion markers and are not stored as items.
        val entries = list.filter { it.getInt("x") != 1 }
        if (typeName == "historico") {
            val converted = entries.mapNotNull { item ->
                val key = item.getString("k").orEmpty()
                val type = item.getString("type").orEmpty()
                val id = item.getString("id").orEmpty()
                // Items lacking a key, id or type, or of type "catchup", are dropped.
                if (key.isEmpty() || id.isEmpty() || type.isEmpty() || type == "catchup") return@mapNotNull null
                WatchEntry(
                    key, type, id,
                    item.getString("title").orEmpty(),
                    item.getString("subtitle"),
                    item.getString("image"),
                    item.getString("ext"),
                    item.getString("seriesId"),
                    item.getString("seriesName"),
                    item.getInt("season"),
                    item.getInt("episode"),
                    item.getLong("pos"),
                    item.getLong("dur"),
                    item.getLong("t"),
                    item.getInt("num"),
                    item.getString("tmdb"),
                    item.getString("year"),
                    item.getString("cat"),
                )
            }
            Settings.ler_cache().apply {
                clear()
                // Keeps the 150 newest entries by update time.
                addAll(converted.sortedByDescending { it.updatedAt }.take(150))
            }
            Settings.saveProfile()
            return
        }
        val prefix = "fav:"
        val converted = entries.mapNotNull { item ->
            var key = item.getString("k").orEmpty()
            val id = item.getString("id").orEmpty()
            val type = item.getString("type").orEmpty()
            // Only "live", "movie" and "series" favorites are accepted.
            if (key.isEmpty() || id.isEmpty() || type !in listOf("live", "movie", "series")) return@mapNotNull null
            if (!key.startsWith(prefix)) key = prefix + key
            FavEntry(
                key, type, id,
                item.getString("title").orEmpty(),
                item.getString("image"),
                item.getString("ext"),
                item.getInt("num") ?: 0,
                item.getBoolean("arch"),
                item.getInt("archDays") ?: 0,
                item.getLong("t"),
                item.getString("cat"),
            )
        }
        Settings.getFavList().apply {
            clear()
            addAll(converted.sortedByDescending { it.addedAt })
        }
        // Favorites are written to Settings.prefs only when a storage key is set; otherwise the
        // list is changed in memory only.
        val favoritesKey = Settings.favoritesKey
        if (favoritesKey.isNotEmpty()) {
            val encoded = Settings.json.encodeToString(Settings.favSerializer, Settings.getFavList().toList())
            Settings.prefs.edit().putString(favoritesKey, encoded).apply()
        }
    }

    /**
     * Returns false only when the body has no "perfis" array; then nothing is stored or changed.
     */
    fun applyProfilesJson(root: JsonObject): Boolean {
        val state = parseProfiles(root) ?: return false
        // The raw reply is kept under PREF_ESTADO.
        prefs.edit().putString(PREF_ESTADO, root.toString()).apply()
        profileStateFlow.value = state
        val active = getActiveProfile() ?: return true
        val refreshed = state.profiles.firstOrNull { it.id == active.id }
        // The active profile was removed or locked on the server, so it is not refreshed.
        if (refreshed == null || refreshed.is_locked) {
            // Only after limitPrompted is set does it switch to the first unlocked profile,
            // calling the listener if activate reports a change.
            if (limitPrompted) {
                state.profiles.firstOrNull { !it.is_locked }?.let { next ->
                    if (activate(next)) limitListener?.onLimit()
                }
            }
            return true
        }
        // Replaces the active profile with the server's copy so name, lock and child flags stay
        // current.
        activeProfileFlow.value = refreshed
        if (Settings.isChildMode() != refreshed.is_child) {
            Settings.childModeFlow.value = refreshed.is_child
            Settings.pinFlow.value = false
        }
        return true
    }

    /**
     * Holds the object lock for the loop, so checks and updates of inFlightSyncs do not interleave
     * with the release in an upload's finally block.
     */
    @Synchronized
    fun pushProfileData(profileId: String) {
        val account = deviceHash() ?: return
        // A return inside this let leaves pushProfileData, so locked profiles upload nothing.
        getProfileState()?.profiles?.firstOrNull { it.id == profileId }?.let {
            if (it.is_locked) return
        }
        for (typeName in sectionKeys) {
            val key = "$profileId|$account|$typeName"
            // A section with an upload running is not sent twice; the flag makes that upload push
            // again when it ends.
            if (key in inFlightSyncs) {
                syncPending = true
                continue
            }
            val pk = isValidRequest(profileId, account, typeName)
            // Markers are included, so a section with only deletions still uploads.
            val entries = collectChanges(profileId, account, typeName, pk.last)
            if (entries.isEmpty()) continue
            // The newest time in the batch becomes the new last time once the server accepts it.
            val lastT = entries.maxOf { it.getLong("t") }
            // The key is added before the coroutine starts, so a call right after this one sees it
            // in flight.
            inFlightSyncs.add(key)
            scope.launch {
                // Whether the server took the upload or answered a conflict; without that the
                // retry waits.
                var answered = false
                try {
                    val result = post(
                        "/v2/perfis/dados/salvar",
                        mapOf(
                            "perfil" to JsonPrimitive(profileId),
                            "conta" to JsonPrimitive(account),
                            "tipo" to JsonPrimitive(typeName),
                            "rev" to JsonPrimitive(pk.rev),
                            "itens" to JsonArray(entries)
                        )
                    )
                    // For 404 or 409 the default profile is recreated and the push is marked for
                    // retry after the delay.
                    if (result.first == 404 || result.first == 409) {
                        createMainProfile()
                        syncPending = true
                        return@launch
                    }
                    if (result.first != 200 || result.second == null) {
                        syncPending = true
                        return@launch
                    }
                    val response = result.second!!
                    // The revision is read before the status, so a returned revision is kept in pk
                    // even if the status is not accepted.
                    response["dados"]?.jsonObject?.getInt("rev")?.let { pk.rev = it }
                    when (response["status"]?.jsonPrimitive?.contentOrNull) {
                        "enviadas", "sem_alteracao" -> {
                            answered = true
                            pk.last = maxOf(pk.last, lastT)
                            if (typeName == "favoritos") {
                                // Favorites deletion markers are cleared once the server has
                                // accepted them; markers added while the upload ran stay (markDeleted
                                // takes the same lock).
                                synchronized(ProfileManager) {
                                    saveDeletedEntries(profileId, account, typeName,
                                        ArrayList(loadDeletedEntries(profileId, account, typeName) - entries.toSet()))
                                }
                            }
                        }
                        "conflito" -> {
                            // Counts as answered so the finally block pushes again without
                            // waiting, after the pull has merged the server's data.
                            answered = true
                            syncPending = true
                            syncProfilesFromServer()
                            return@launch
                        }
                        else -> {
                            syncPending = true
                            return@launch
                        }
                    }
                    // Reached only for the accepted statuses, so rev and last are stored only
                    // after a successful upload.
                    validateAccount(profileId, account, typeName, pk)
                } catch (e: Exception) {
                    syncPending = true
                } finally {
                    // Offline or with the server failing, the retry waits; the key stays in flight
                    // meanwhile, so pushes of this section join that retry.
                    if (!answered) delay(RETRY_DELAY_MS)
                    // The key is released before the retry below, otherwise the retry would see
                    // its own section as in flight and skip it. The lock is pushProfileData's, so a
                    // section skipped there meanwhile is seen here.
                    synchronized(ProfileManager) {
                        inFlightSyncs.remove(key)
                        if (!syncPending) return@launch
                        syncPending = false
                    }
                    // The retry only runs if the profile is still active; another profile's
                    // changes are pushed when activate switches away.
                    if (getActiveProfile()?.id == profileId) pushProfileData(profileId)
                }
            }
        }
    }

    /**
     * Merges by key, keeping the newest entry per key. Example: remote "a" at 5 and pending "a" at
     * 7 keep the pending one; pending at 3 keeps the remote.
     */
    internal fun mergeEntries(
        remote: ArrayList<JsonObject>,
        pending: ArrayList<JsonObject>
    ): List<JsonObject> {
        val merged = LinkedHashMap<String, JsonObject>()
        for (entry in remote + pending) {
            val key = entry.getString("k").orEmpty()
            // Entries without a key are dropped.
            if (key.isEmpty()) continue
            val current = merged[key]
            val t = entry.getLong("t")
            if (current != null) {
                if (t < current.getLong("t")) continue
                if (t == current.getLong("t")) {
                    // On equal timestamps a deletion marker wins over a live entry
                    if (entry.getInt("x") == 1 && current.getInt("x") != 1) merged[key] = entry
                    continue
                }
            }
            merged[key] = entry
        }
        // Returns entries newest first.
        return merged.values.sortedByDescending { it.getLong("t") }
    }

    /**
     * Picks the message for a refused create, with four or more profiles always treated as the
     * maximum.
     */
    private fun limitMessage(): String {
        val state = getProfileState() ?: return stringRes(R.string.pf_fail)
        if (state.profiles.size >= 4) return stringRes(R.string.pf_limit_max)
        return when (state.kind) {
            "teste" -> stringRes(R.string.pf_limit_trial)
            "vencida" -> stringRes(R.string.pf_limit_expired)
            "gratis" -> stringRes(R.string.pf_limit_free, state.profile_count)
            else -> stringRes(R.string.pf_limit_max)
        }
    }

    /**
     * Profiles without an id are skipped; a missing color falls back to the first avatar color and
     * a missing maximum to 4.
     */
    private fun parseProfiles(root: JsonObject): ProfileState? {
        // A body without a "perfis" array is rejected as a whole.
        val array = root["perfis"] as? JsonArray ?: return null
        val profiles = array.mapNotNull {
            val item = it as? JsonObject ?: return@mapNotNull null
            val id = item.getString("id").orEmpty()
            if (id.isEmpty()) return@mapNotNull null
            Profile(
                id = id,
                name = item.getString("nome").orEmpty(),
                color = item.getString("cor").orEmpty().ifEmpty { avatarColors[0] },
                is_child = item.getBoolean("infantil"),
                has_pin = item.getBoolean("pin"),
                pin_hash = item.getString("pin_chk").orEmpty(),
                is_locked = item.getBoolean("travado"),
            )
        }
        return ProfileState(
            profile_count = root.getInt("limite") ?: 0,
            profile_max = root.getInt("maximo") ?: 4,
            kind = root.getString("motivo").orEmpty(),
            can_create = root.getBoolean("pode_criar"),
            profiles = profiles,
        )
    }

    private fun errorMessage(status: Int, body: JsonObject?): String {
        return when (status) {
            -1 -> stringRes(R.string.pf_offline)
            // A 409 carrying "motivo" is a limit refusal; other 409s get the generic failure text.
            409 -> if (body?.get("motivo") != null) limitMessage() else stringRes(R.string.pf_fail)
            else -> stringRes(R.string.pf_fail)
        }
    }

    /**
     * A null id creates a profile, otherwise edits it. Returns null on success or a message to
     * show.
     */
    suspend fun saveProfile(
        id: String?,
        name: String,
        color: String,
        child: Boolean,
        pinHash: String?
    ): String? {
        val ve = post(
            "/v2/perfis/salvar",
            mutableMapOf<String, JsonElement>(
                "nome" to JsonPrimitive(name),
                "avatar" to JsonPrimitive("a1"),
                "cor" to JsonPrimitive(color),
                "infantil" to JsonPrimitive(child)
            ).also {
                // id and pin are sent only when given; the avatar is always sent as "a1".
                id?.let { profileId -> it["id"] = JsonPrimitive(profileId) }
                pinHash?.let { hash -> it["pin"] = JsonPrimitive(hash) }
            }
        )
        return if (ve.first == 200 && ve.second != null && applyProfilesJson(ve.second!!)) {
            // The "criado" value is kept only on create; an edit clears it.
            createdProfileCode = if (id == null) ve.second?.getString("criado") else null
            null
        } else {
            errorMessage(ve.first, ve.second)
        }
    }

    /**
     * Readable anywhere but set only by saveProfile.
     */
    var createdProfileCode: String? = null
        private set

    suspend fun deleteProfile(profileId: String): String? {
        // The active profile cannot be deleted; the check happens before any request.
        if (getActiveProfile()?.id == profileId) return stringRes(R.string.pf_delete_active)
        val ve = post("/v2/perfis/apagar", mapOf("id" to JsonPrimitive(profileId)))
        if (ve.first == 200 && ve.second != null && applyProfilesJson(ve.second!!)) return null
        // A 409 here gets its own message instead of going through errorMessage.
        if (ve.first == 409) return stringRes(R.string.pf_need_one)
        return errorMessage(ve.first, ve.second)
    }

    /**
     * Checks a PIN against the profile's stored hex SHA-256 of a fixed tag, the profile id and the
     * PIN.
     */
    fun checkPin(profile: Profile, pin: String): Boolean {
        // A profile without a stored hash accepts any PIN.
        if (profile.pin_hash.isEmpty()) return true
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        val hash = digest.digest("tp-perfil|${profile.id}|$pin".toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Case is ignored so upper- or lower-case hex hashes both match.
        return hash.equals(profile.pin_hash, ignoreCase = true)
    }

    /**
     * Returns the code with a null message on success, or null with a message.
     */
    suspend fun requestTransferCode(): Pair<String?, String?> {
        val ve = post("/v2/perfis/levar/codigo", emptyMap())
        val body = ve.second
        val code = body?.getString("codigo").orEmpty()
        return if (ve.first == 200 && code.isNotEmpty()) {
            code to null
        } else {
            null to errorMessage(ve.first, body)
        }
    }

    /**
     * On success returns the count from "trazidos", defaulting to 0, with a null message.
     */
    suspend fun useTransferCode(code: String): Pair<Int?, String?> {
        val ve = post(
            "/v2/perfis/levar/usar",
            mapOf("codigo" to JsonPrimitive(code))
        )
        if (ve.first == 200 && ve.second != null && applyProfilesJson(ve.second!!)) {
            return (ve.second?.getInt("trazidos") ?: 0) to null
        }
        val message = when (ve.first) {
            404 -> stringRes(R.string.pf_move_bad)
            409 -> stringRes(R.string.pf_move_full)
            else -> errorMessage(ve.first, ve.second)
        }
        // Failures also return 0 as the count, so callers tell outcomes apart by the message.
        return 0 to message
    }

    // Returns the HTTP status and the parsed response body
    internal suspend fun post(path: String, body: Map<String, JsonElement>): Pair<Int, JsonObject?> =
        withContext(Dispatchers.IO) { Network.post(path, body) }

    /**
     * Accepts JSON booleans, or the number 1 as true; anything else, or a missing key, is false.
     */
    private fun JsonObject.getBoolean(key: String): Boolean {
        val primitive = this[key] as? JsonPrimitive ?: return false
        primitive.booleanOrNull?.let { return it }
        return primitive.intOrNull == 1
    }

    // Accepts integers as well as numeric strings such as "3" or "3.0"
    internal fun JsonObject.getInt(key: String): Int? {
        val primitive = this[key] as? JsonPrimitive ?: return null
        return primitive.intOrNull ?: primitive.contentOrNull?.toDoubleOrNull()?.toInt()
    }

    /**
     * Like getInt but returns 0 for missing or non-numeric values; "12.9" becomes 12.
     */
    internal fun JsonObject.getLong(key: String): Long {
        val primitive = this[key] as? JsonPrimitive ?: return 0L
        return primitive.longOrNull ?: primitive.contentOrNull?.toDoubleOrNull()?.toLong() ?: 0L
    }

    /**
     * Missing keys, JSON null and empty strings all yield null.
     */
    private fun JsonObject.getString(key: String): String? =
        (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }
}
