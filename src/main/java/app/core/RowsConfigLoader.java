package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * Lookup order is memory, stored copy, primary URL, fallback URL, then a stale stored copy, and
 * finally CollectionsKt.emptyList().
 */
public final class RowsConfigLoader extends cf0 implements Xv {
    public final String cacheKey;

    public RowsConfigLoader(String str, Qi qi) {
        super(2, qi);
        this.cacheKey = str;
    }

    @Override 
    public final Object h(Object obj, Object obj2) {
        return ((RowsConfigLoader) i((Ej) obj, (Qi) obj2)).k(Hk0.a);
    }

    @Override 
    public final Qi i(Object obj, Qi qi) {
        return new RowsConfigLoader(this.cacheKey, qi);
    }

    @Override 
    public final Object k(Object obj) {
        Fj fj = Fj.COROUTINE_SUSPENDED;
        EL.L(obj);
        long now = System.currentTimeMillis();
        HashMap map = wi0.n;
        String str = this.cacheKey;
        ri0 cached;
        synchronized (map) {
            cached = (ri0) map.get(str);
        }
        ArrayList arrayList = null;
        // in-memory entries are reused for up to 6 hours
        if (cached != null) {
            // Expired entries are skipped but stay in the map until overwritten.
            if (now - cached.a >= 21600000L) {
                cached = null;
            }
            if (cached != null) {
                return cached.b;
            }
        }
        ri0 stored = null;
        try {
            stored = wi0.b(this.cacheKey);
        } catch (Exception unused) {
        }
        if (stored != null) {
            long storedAt = stored.a;
            // storedAt <= now rejects timestamps later than the current clock. Valid stored
            // entries are promoted into the memory map.
            if (storedAt <= now && now - storedAt < 21600000L) {
                HashMap map2 = wi0.n;
                String str2 = this.cacheKey;
                synchronized (map2) {
                    map2.put(str2, stored);
                }
                return stored.b;
            }
        }
        String primaryUrl = ae0.z0(wi0.primaryUrl());
        String fallbackUrl = ae0.z0(wi0.mirrorUrl());
        YV response;
        try {
            wi0 wi0Var = wi0.a;
            response = wi0.a(primaryUrl, this.cacheKey);
        } catch (Exception unused2) {
            // An exception becomes status 0, so the fallback request below still runs.
            Integer integer = new Integer(0);
            response = new YV(integer, null);
        }
        // The fallback is tried only when its URL differs from the primary.
        if (((Number) response.k).intValue() != 200 && !fallbackUrl.equals(primaryUrl)) {
            try {
                wi0 wi0Var2 = wi0.a;
                response = wi0.a(fallbackUrl, this.cacheKey);
            } catch (Exception unused3) {
                Integer integer = new Integer(0);
                response = new YV(integer, null);
            }
        }
        if (((Number) response.k).intValue() == 200) {
            String body = (String) response.l;
            if (body != null) {
                wi0 wi0Var3 = wi0.a;
                arrayList = wi0.g(body);
            }
        }
        if (arrayList != null) {
            // The timestamp is read after the fetch, not taken from now.
            long currentTimeMillis = System.currentTimeMillis();
            ri0 ri0Var = new ri0(currentTimeMillis, arrayList);
            HashMap map3 = wi0.n;
            String str4 = this.cacheKey;
            synchronized (map3) {
                map3.put(str4, ri0Var);
            }
            wi0 wi0Var4 = wi0.a;
            Locale locale = HF.a;
            Context context = HF.b;
            if (context == null) {
                // This throws after the memory map was already updated, so the call fails while
                // memory still holds the new rows.
                throw new IllegalStateException("Lang.init n\u00e3o foi chamado");
            }
            // Saves the fetch time and raw body. apply() writes asynchronously.
            context.getSharedPreferences("tmdb_rows", 0).edit().putLong("at_" + this.cacheKey, currentTimeMillis)
                    .putString(G5.D("rows_", this.cacheKey), (String) response.l).apply();
            return arrayList;
        }
        // stale stored rows are still served for up to 24 hours when fetching fails
        if (stored != null) {
            long storedAt = stored.a;
            // 86400000 ms is 24 hours; future timestamps are rejected here too.
            if (storedAt <= now && now - storedAt < 86400000L) {
                return stored.b;
            }
        }
        return CollectionsKt.emptyList();
    }
}
