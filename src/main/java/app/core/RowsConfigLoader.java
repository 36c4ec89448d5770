/*
 * Loads the row list for one cache key as a suspend body, caching it in
 * RowsConfigStore.memoryCache and in shared preferences. A fetch counts only when it returns
 * status 200 with a non-null body that parses; that refreshes both caches with a new timestamp.
 * create copies cacheKey into a fresh instance for each continuation.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Lookup order is memory, stored copy, primary URL, fallback URL, then a stale stored copy, and
 * finally CollectionsKt.emptyList().
 */
public final class RowsConfigLoader extends RawSuspendLambda implements Function2 {
    /**
     * Serves as the memory cache key and as the suffix of the "at_" and "rows_" preference keys.
     */
    public final String cacheKey;

    public RowsConfigLoader(String str, Continuation continuation) {
        super(2, continuation);
        this.cacheKey = str;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs it with Unit as the
        // resumed value.
        return ((RowsConfigLoader) create((CoroutineScopeNode) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new RowsConfigLoader(this.cacheKey, continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // now is read once, so both age checks use the same instant. A freshly fetched copy is
        // stamped by a later currentTimeMillis call made after the fetch.
        long now = System.currentTimeMillis();
        HashMap map = RowsConfigStore.memoryCache;
        String str = this.cacheKey;
        SavedRows cached;
        // memoryCache is a plain HashMap, so every read and write here synchronizes on the map
        // itself.
        synchronized (map) {
            cached = (SavedRows) map.get(str);
        }
        ArrayList arrayList = null;
        // in-memory entries are reused for up to 6 hours
        if (cached != null) {
            // 21600000 ms is 6 × 60 × 60 × 1000. Because the test is >=, an entry saved exactly
            // 21600000 ms ago already counts as expired.
            if (now - cached.savedAt >= 21600000L) {
                cached = null;
            }
            if (cached != null) {
                return cached.rows;
            }
        }
        SavedRows stored = null;
        // Any exception from loadSaved is swallowed and handled as having no stored copy.
        try {
            stored = RowsConfigStore.loadSaved(this.cacheKey);
        } catch (Exception unused) {
        }
        if (stored != null) {
            long storedAt = stored.savedAt;
            // storedAt <= now rejects timestamps in the future. A copy that passes is copied into
            // memory so the next call returns at the memory step.
            if (storedAt <= now && now - storedAt < 21600000L) {
                HashMap map2 = RowsConfigStore.memoryCache;
                String str2 = this.cacheKey;
                synchronized (map2) {
                    map2.put(str2, stored);
                }
                return stored.rows;
            }
        }
        // Both URLs are trimmed before they are compared, so a mirror that equals the primary
        // after trimming is not fetched a second time.
        String primaryUrl = StringsKt.trim((CharSequence) RowsConfigStore.primaryUrl()).toString();
        String fallbackUrl = StringsKt.trim((CharSequence) RowsConfigStore.mirrorUrl()).toString();
        Pair response;
        try {
            // A thrown fetch becomes status 0 with a null body, so it follows the same path as a
            // non-200 reply.
            response = RowsConfigStore.fetch(primaryUrl, this.cacheKey);
        } catch (Exception unused2) {
            Integer integer = new Integer(0);
            response = new Pair(integer, null);
        }
        // Example: the primary answers 500 and the mirror differs, so the mirror is fetched. If
        // the mirror equals the primary, response stays 500 and control reaches the stale check.
        if (((Number) response.getFirst()).intValue() != 200 && !fallbackUrl.equals(primaryUrl)) {
            try {
                response = RowsConfigStore.fetch(fallbackUrl, this.cacheKey);
            } catch (Exception unused3) {
                Integer integer = new Integer(0);
                response = new Pair(integer, null);
            }
        }
        if (((Number) response.getFirst()).intValue() == 200) {
            String body = (String) response.getSecond();
            if (body != null) {
                // If parseRows returns null, the result is handled like a failed fetch.
                arrayList = RowsConfigStore.parseRows(body);
            }
        }
        if (arrayList != null) {
            long currentTimeMillis = System.currentTimeMillis();
            SavedRows rows = new SavedRows(currentTimeMillis, arrayList);
            HashMap map3 = RowsConfigStore.memoryCache;
            String str4 = this.cacheKey;
            synchronized (map3) {
                map3.put(str4, rows);
            }
            // Lang.context must be set by now. Otherwise the exception is thrown after the memory
            // cache was updated, so the rows stay in memory but are not written to preferences.
            Context context = Lang.context;
            if (context == null) {
                throw new IllegalStateException("Lang.init n\u00e3o foi chamado");
            }
            // The raw response body, not the parsed list, is stored under "rows_" plus the key,
            // with the fetch time under "at_" plus the key; apply writes asynchronously.
            context.getSharedPreferences("tmdb_rows", 0).edit().putLong("at_" + this.cacheKey, currentTimeMillis)
                    .putString(Intrinsics.stringPlus("rows_", this.cacheKey), (String) response.getSecond()).apply();
            return arrayList;
        }
        // stale stored rows are still served for up to 24 hours when fetching fails
        if (stored != null) {
            long storedAt = stored.savedAt;
            // 86400000 ms is 24 h. Example: a copy saved 10 h ago fails the 6-hour check but is
            // returned here when both fetches fail.
            if (storedAt <= now && now - storedAt < 86400000L) {
                return stored.rows;
            }
        }
        // The empty list is not cached, so the next call tries the network again.
        return CollectionsKt.emptyList();
    }
}
