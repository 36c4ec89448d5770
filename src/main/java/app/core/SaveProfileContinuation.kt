/*
 * Uploads a profile's items for one account and type, along with the base revision they build on,
 * then updates local sync state according to the returned status. On success it stores the new
 * revision, moves syncedUntil forward, trims the deletion log and, for the active profile on this
 * device, merges the returned items with local changes and persists them. A 409 schedules another
 * sync, and a 404 or 403 recreates the main profile. After any outcome, a pending flag restarts
 * the sync job. The key leaves inFlightSyncs under the ProfileManager lock before the status is
 * checked, so every outcome frees it.
 */
package app.core

import app.core.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class SaveProfileContinuation(private val profileId: String,private val accountId: String,private val  type: String,private val  items: ArrayList<JsonElement>,private val settings: SyncState,private val  key: String,private val  since: Long
) {
     suspend fun run(scope: CoroutineScope) {
        val accountId=accountId
        val profileId=profileId
        val type=type


        val profilePair = Pair("perfil", JsonPrimitive(profileId))
        val accountPair = Pair("conta", JsonPrimitive(accountId))
        val typePair = Pair("tipo", JsonPrimitive(type))
        val itemsPair = Pair("itens", JsonArray(items))


        // The base is the revision held in settings when this save was created, not a value read
        // fresh from the server.
        val basePair = Pair("base", kotlinx.serialization.json.JsonPrimitive(settings.revision))

        val map = mapOf(profilePair, accountPair, typePair, itemsPair, basePair)
        val post = ProfileManager.post("/v2/perfis/gravar", map)

        // post.first must be a Number, or this cast throws.
        val statusCode = (post.first as Number).toInt()
        // A missing body becomes null, so a 200 without a body skips the success branch and only
        // the pending check at the end runs.
        val body = post.second as JsonObject?

        synchronized(ProfileManager) { ProfileManager.inFlightSyncs.remove(key) }

        if (statusCode == 200 && body != null) {
            val state = ProfileManager.isValidRequest(profileId, accountId, type)
            val getInt = with(ProfileManager) { body.getInt("rev") }
            // A body without "rev" sets the revision to 0.
            state.revision = getInt ?: 0
            // syncedUntil only moves forward: with syncedUntil 40, a since of 50 sets it to 50,
            // and a since of 30 leaves it at 40.
            if (since > state.syncedUntil) {
                state.syncedUntil = since
            }
            ProfileManager.validateAccount(profileId, accountId, type, state)
            // Keep only deletions newer than the saved snapshot
            val deletedEntries = ProfileManager.loadDeletedEntries(profileId, accountId, type)
            val ann = arrayListOf<JsonObject>()
            val entries = deletedEntries.iterator()
            while (entries.hasNext()) {
                val next = entries.next()
                // The comparison is strict, so with since 100 an entry with t 100 is dropped and
                // one with t 101 is kept.
                if (with(ProfileManager) { next.getLong("t") } > since) {
                    ann.add(next)
                }
            }
            ProfileManager.saveDeletedEntries(profileId, accountId, type, ann)
            val get = body.get("itens")
            // If "itens" is missing or is not an array, no merge happens; elements that are not
            // objects are dropped by mapNotNull.
            val jsonArray = get as? JsonArray
            val overrideMergingLists: List<JsonObject>? = jsonArray?.let {jsonArray1 ->
                    jsonArray1.mapNotNull { jsonElement1 ->
                        jsonElement1 as? JsonObject
                    }
                }
            if (overrideMergingLists != null) {
                val getActiveProfile = ProfileManager.getActiveProfile()
                // Server items are written locally only when this profile is active and the device
                // hash equals accountId; otherwise they are ignored.
                if (getActiveProfile?.id == profileId && ProfileManager.deviceHash(

                    ) == accountId
                ) {
                    // Server items go first, followed by local changes collected since the same
                    // timestamp, and the merged result is persisted for this type.
                    ProfileManager.persistEntries(
                        type,
                        ProfileManager.mergeEntries(
                            ArrayList(overrideMergingLists),
                            ProfileManager.collectChanges(profileId, accountId, type, since)
                        )
                    )
                }
            }
        } else if (statusCode == 409) {
            // Server holds a newer revision; schedule another sync
            ProfileManager.syncPending = true
        } else if (statusCode == 404 || statusCode == 403) {
            ProfileManager.createMainProfile()
        }

        // This also picks up a flag set before this save finished, not only one set by the 409
        // branch.
        if (ProfileManager.syncPending) {
            ProfileManager.syncPending = false
            // The old job is cancelled before the new one is assigned, so ProfileManager keeps a
            // reference to only one sync job.
            ProfileManager.syncJob?.cancel(null)
            ProfileManager.syncJob = CoroutineLauncher.launch(
                ProfileManager.scope,
                null,
                SyncPendingChanges(2, null),
                3
            )
        }
    }
}
