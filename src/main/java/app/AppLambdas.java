/*
 * Bundles many small no-argument actions into one Function0, where the kind chosen at construction
 * selects the branch that invoke runs. Some branches flip or set a setting held in LocalStore;
 * toggles update both Compose state and shared preferences. Others derive OkHttp clients from the
 * shared HttpClients.client with different timeouts, produce device identifiers from the Android
 * ID, a stored UUID or hashes of the device ID, or rebuild an EC public key from
 * SignatureVerifier's parts. Several branches need LocalStore.prefs, AppInfo.appContext or
 * HttpClients.client to be initialized first and throw otherwise. Any throwable leaves invoke
 * unwrapped.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import androidx.compose.runtime.MutableState;

import app.core.LocalStore;
import app.core.ResponseCache;
import app.core.SignatureVerifier;

import okhttp3.OkHttpClient;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppLambdas implements Function0 {
    /**
     * Branch selector fixed at construction; 0 to 28 pick specific cases, and any other value
     * returns FallbackEntry.VALUE.
     */
    public final int kind;

    public AppLambdas(int i) {
        this.kind = i;
    }

    @Override // app.Function0
    public final Object invoke() {
        // Every branch runs inside one try, so checked exceptions from MessageDigest, KeyFactory
        // or key parsing can leave a method whose interface declares none.
        try {
            switch (this.kind) {
                case 0:
                    LocalStore localStore = LocalStore.INSTANCE;
                    MutableState stateHolder = LocalStore.visualEffects;
                    // Toggle pattern shared by cases 0, 1, 10, 16 and 17: invert the stored
                    // Boolean, publish it to the Compose state so readers see it, then persist it
                    // under its key with apply(), which writes in the background. The state is
                    // flipped before prefs is checked, so with prefs uninitialized the in-memory
                    // value still changes, nothing is saved and an exception is thrown.
                    boolean enabled = !((Boolean) stateHolder.getValue()).booleanValue();
                    stateHolder.setValue(enabled);
                    SharedPreferences sharedPreferences = LocalStore.prefs;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putBoolean("visual_effects", enabled).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                case 1:
                    LocalStore localStore2 = LocalStore.INSTANCE;
                    MutableState stateHolder2 = LocalStore.showRecentLive;
                    boolean enabled2 = !((Boolean) stateHolder2.getValue()).booleanValue();
                    stateHolder2.setValue(enabled2);
                    SharedPreferences sharedPreferences2 = LocalStore.prefs;
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putBoolean("show_recent_live", enabled2).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                case 2:
                    LocalStore localStore3 = LocalStore.INSTANCE;
                    boolean enabled3 = !LocalStore.isGroupVariants();
                    if (LocalStore.isGroupVariants() != enabled3) {
                        LocalStore.groupVariants.setValue(Boolean.valueOf(enabled3));
                        SharedPreferences sharedPreferences3 = LocalStore.prefs;
                        if (sharedPreferences3 != null) {
                            sharedPreferences3.edit().putBoolean("group_variants", enabled3).apply();
                            // After persisting, invalidate the "live:" and "epg" entries in
                            // ResponseCache and empty MemoryCache and CatalogCache, so later reads
                            // are rebuilt under the new setting.
                            ResponseCache.invalidate("live:");
                            ResponseCache.invalidate("epg");
                            MemoryCache.entries.clear();
                            CatalogCache catalogCache = CatalogCache.INSTANCE;
                            HashMap hashMap = CatalogCache.entries;
                            // CatalogCache.entries is a plain HashMap, so it is cleared while
                            // holding the map's own monitor rather than directly.
                            synchronized (hashMap) {
                                hashMap.clear();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    LocalStore localStore4 = LocalStore.INSTANCE;
                    // Cases 3 to 9 and 12 to 15 hand a fixed value to a LocalStore setter; saving
                    // and any side effects are left to those setters.
                    LocalStore.setQualityProfile("best");
                    return Unit.INSTANCE;
                case 4:
                    LocalStore localStore5 = LocalStore.INSTANCE;
                    LocalStore.setQualityProfile("light");
                    return Unit.INSTANCE;
                case 5:
                    LocalStore localStore6 = LocalStore.INSTANCE;
                    LocalStore.setStreamFormat(true, "ts");
                    return Unit.INSTANCE;
                case 6:
                    LocalStore localStore7 = LocalStore.INSTANCE;
                    LocalStore.setStreamFormat(true, "m3u8");
                    return Unit.INSTANCE;
                case 7:
                    LocalStore localStore8 = LocalStore.INSTANCE;
                    LocalStore.setSizeOption("auto");
                    return Unit.INSTANCE;
                case 8:
                    LocalStore localStore9 = LocalStore.INSTANCE;
                    LocalStore.setSizeOption("small");
                    return Unit.INSTANCE;
                case 9:
                    LocalStore localStore10 = LocalStore.INSTANCE;
                    LocalStore.setSizeOption("large");
                    return Unit.INSTANCE;
                case 10:
                    LocalStore localStore11 = LocalStore.INSTANCE;
                    MutableState stateHolder3 = LocalStore.autoNextEpisode;
                    boolean enabled4 = !((Boolean) stateHolder3.getValue()).booleanValue();
                    stateHolder3.setValue(enabled4);
                    SharedPreferences sharedPreferences4 = LocalStore.prefs;
                    if (sharedPreferences4 != null) {
                        sharedPreferences4.edit().putBoolean("auto_next_episode", enabled4).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                case 11:
                    LocalStore localStore12 = LocalStore.INSTANCE;
                    // Unlike the toggles, the current value is not read: state and preferences are
                    // both set to 0, so repeated calls leave it at 0.
                    LocalStore.stillWatchingHours.setValue(0);
                    SharedPreferences sharedPreferences5 = LocalStore.prefs;
                    if (sharedPreferences5 != null) {
                        sharedPreferences5.edit().putInt("still_watching_hours", 0).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                case 12:
                    LocalStore localStore13 = LocalStore.INSTANCE;
                    LocalStore.setDnsProvider("auto");
                    return Unit.INSTANCE;
                case 13:
                    LocalStore localStore14 = LocalStore.INSTANCE;
                    LocalStore.setDnsProvider("cloudflare");
                    return Unit.INSTANCE;
                case 14:
                    LocalStore localStore15 = LocalStore.INSTANCE;
                    LocalStore.setDnsProvider("google");
                    return Unit.INSTANCE;
                case 15:
                    LocalStore localStore16 = LocalStore.INSTANCE;
                    LocalStore.setDnsProvider("system");
                    return Unit.INSTANCE;
                case 16:
                    LocalStore localStore17 = LocalStore.INSTANCE;
                    MutableState stateHolder4 = LocalStore.showLiveToday;
                    boolean enabled5 = !((Boolean) stateHolder4.getValue()).booleanValue();
                    stateHolder4.setValue(enabled5);
                    SharedPreferences sharedPreferences6 = LocalStore.prefs;
                    if (sharedPreferences6 != null) {
                        sharedPreferences6.edit().putBoolean("show_live_today", enabled5).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                case 17:
                    LocalStore localStore18 = LocalStore.INSTANCE;
                    MutableState stateHolder5 = LocalStore.showBecause;
                    boolean enabled6 = !((Boolean) stateHolder5.getValue()).booleanValue();
                    stateHolder5.setValue(enabled6);
                    SharedPreferences sharedPreferences7 = LocalStore.prefs;
                    if (sharedPreferences7 != null) {
                        sharedPreferences7.edit().putBoolean("show_because", enabled6).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                case 18:
                    // Cases 18, 22 and 23 start from the shared client with newBuilder(), so the
                    // new client shares its connection pool and dispatcher and keeps its other
                    // settings, changing only timeouts; here the read timeout is 12 seconds.
                    OkHttpClient client = HttpClients.client;
                    if (client != null) {
                        OkHttpClient.Builder builder = client.newBuilder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.readTimeout(12L, unit);
                        return builder.build();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                case 19:
                    // Use the Android ID if usable, else a stored or newly generated random ID
                    String uuidWithKey = null;
                    // Holds the raw Android ID; any exception while reading it is swallowed and
                    // leaves it null, which falls through to the stored ID.
                    String str = null;
                    try {
                        Context context = AppInfo.appContext;
                        if (context == null) {
                            Checks.throwUninitialized("appContext");
                            throw null;
                        }
                        str = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    } catch (Exception unused) {
                    }
                    // The trimmed ID is rejected when it is empty or equals the listed constant,
                    // leaving uuidWithKey null. Example: " abc " becomes "abc" and is returned,
                    // while "" is rejected.
                    if (str != null && (uuidWithKey = StringUtils.trim(str).toString()) != null && (uuidWithKey.length() <= 0 || uuidWithKey.equals("9774d56d682e549c"))) {
                        uuidWithKey = null;
                    }
                    if (uuidWithKey != null) {
                        return uuidWithKey;
                    }
                    SharedPreferences sharedPreferences8 = LocalStore.prefs;
                    if (sharedPreferences8 != null) {
                        // A stored value that is missing or blank is ignored; a new random UUID is
                        // then generated and saved under device_uuid, replacing a blank entry, so
                        // later calls without a usable Android ID return that same ID.
                        String string = sharedPreferences8.getString("device_uuid", null);
                        if (string != null) {
                            uuidWithKey = string;
                            if (StringUtils.isBlank(string)) {
                                uuidWithKey = null;
                            }
                            if (uuidWithKey != null) {
                                return uuidWithKey;
                            }
                        }
                        String uuid = UUID.randomUUID().toString();
                        Checks.checkNotNullValue(uuid, "toString(...)");
                        SharedPreferences sharedPreferences9 = LocalStore.prefs;
                        if (sharedPreferences9 != null) {
                            sharedPreferences9.edit().putString("device_uuid", uuid).apply();
                            return uuid;
                        }
                        Checks.throwUninitialized("prefs");
                        throw null;
                    }
                    Checks.throwUninitialized("prefs");
                    throw null;
                case 20:
                    AppInfo appInfo = AppInfo.INSTANCE;
                    // Hash "tp-mac|" plus the device ID with SHA-256, keep only the first 6 of the
                    // 32 digest bytes, format each with ByteFormatLambda(16) and join them with
                    // colons.
                    String concat = TextUtil.concat("tp-mac|", (String) AppInfo.deviceId.getValue());
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = concat.getBytes(TextCharsets.UTF_8);
                    Checks.checkNotNullValue(bytes, "getBytes(...)");
                    byte[] digest = messageDigest.digest(bytes);
                    Checks.checkNotNullValue(digest, "digest(...)");
                    return ByteArrays.joinToString(ByteArrays.copyOfRange(0, 6, digest), ":", new ByteFormatLambda(16));
                case 21:
                    AppInfo appInfo2 = AppInfo.INSTANCE;
                    // Same hashing with a different prefix, but all 32 digest bytes are formatted
                    // and joined with no separator.
                    String concat2 = TextUtil.concat("tp-secret|", (String) AppInfo.deviceId.getValue());
                    MessageDigest messageDigest2 = MessageDigest.getInstance("SHA-256");
                    byte[] bytes2 = concat2.getBytes(TextCharsets.UTF_8);
                    Checks.checkNotNullValue(bytes2, "getBytes(...)");
                    byte[] digest2 = messageDigest2.digest(bytes2);
                    Checks.checkNotNullValue(digest2, "digest(...)");
                    return ByteArrays.joinToString(digest2, "", new ByteFormatLambda(17));
                case 22:
                    OkHttpClient client2 = HttpClients.client;
                    if (client2 != null) {
                        OkHttpClient.Builder builder2 = client2.newBuilder();
                        TimeUnit unit2 = TimeUnit.SECONDS;
                        // Both read and write get 60 seconds; the connect timeout stays as
                        // inherited from the shared client.
                        builder2.readTimeout(60L, unit2);
                        builder2.writeTimeout(60L, unit2);
                        return builder2.build();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                case 23:
                    OkHttpClient client3 = HttpClients.client;
                    if (client3 != null) {
                        OkHttpClient.Builder builder3 = client3.newBuilder();
                        TimeUnit unit3 = TimeUnit.SECONDS;
                        // Short limits: 5 seconds to connect and 8 to read, with every other
                        // setting inherited.
                        builder3.connectTimeout(5L, unit3);
                        builder3.readTimeout(8L, unit3);
                        return builder3.build();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                case 24:
                    // Unlike cases 18, 22 and 23, this client shares nothing with
                    // HttpClients.client and uses OkHttp's default settings.
                    return new OkHttpClient.Builder().build();
                case 25:
                    // Returns null itself, not Unit.
                    return null;
                case 26:
                    // Rebuild the EC public key from its Base64 parts
                    String[] keyParts = SignatureVerifier.publicKeyParts;
                    // The prefix, separator and postfix appended around the parts are all empty,
                    // so the result is the four parts joined in order; keyParts must hold at least
                    // four entries or the indexing below fails.
                    StringBuilder sb = new StringBuilder();
                    ((Appendable) sb).append((CharSequence) "");
                    int length = 0;
                    for (int i = 0; i < 4; i++) {
                        String part = keyParts[i];
                        length++;
                        if (length > 1) {
                            ((Appendable) sb).append((CharSequence) "");
                        }
                        TextAppender.appendElement(sb, part, null);
                    }
                    ((Appendable) sb).append((CharSequence) "");
                    String encodedKey = sb.toString();
                    Checks.checkNotNullValue(encodedKey, "toString(...)");
                    // The joined text is decoded with Base64 default flags (0) and parsed as an
                    // X.509 SubjectPublicKeyInfo EC key; malformed input throws, and the exception
                    // leaves invoke through the catch below.
                    return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.decode(encodedKey, 0)));
                case 27:
                    // Cases 27, 28 and the default branch each return a fixed shared value.
                    return DefaultEntry.VALUE;
                case 28:
                    return EmptyEntry.VALUE;
                default:
                    return FallbackEntry.VALUE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as is instead of wrapping it, so callers see the
            // real exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so it never fails; the RuntimeException
        // return type lets the caller write throw, although nothing is ever returned.
        throw (T) thrown;
    }
}
