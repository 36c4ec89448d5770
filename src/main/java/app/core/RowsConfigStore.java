package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.tela.player.mobile.R;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * As linhas da tela inicial vindas da configuração do backend: cache em memória (memoryCache), cópia salva
 * nas prefs "tmdb_rows" (at_<chave>, rows_<chave>), busca HTTP e leitura do JSON.
 */
public final class RowsConfigStore {
    public static final HashMap<String, SavedRows> memoryCache = new HashMap<>();

    private RowsConfigStore() {
    }

    /** Endereço da configuração: pref "rows_config_url" (prefs "ajustes") ou o recurso rows_config_url. */
    public static String primaryUrl() {
        return setting("rows_config_url", R.string.rows_config_url);
    }

    /** Endereço reserva: pref "rows_config_mirror_url" ou o recurso rows_config_mirror_url. */
    public static String mirrorUrl() {
        return setting("rows_config_mirror_url", R.string.rows_config_mirror_url);
    }

    private static String setting(String key, int resId) {
        Context context = context();
        String saved = context.getSharedPreferences(Settings.PREFS, 0).getString(key, null);
        return saved != null && !saved.trim().isEmpty() ? saved : context.getString(resId);
    }

    private static Context context() {
        Context context = Lang.context;
        if (context == null) {
            throw new IllegalStateException("Lang.init n\u00e3o foi chamado");
        }
        return context;
    }

    /** A cópia salva da chave (momento em que foi baixada e as linhas), ou null sem cópia válida. */
    public static SavedRows loadSaved(String key) {
        SharedPreferences prefs = context().getSharedPreferences("tmdb_rows", 0);
        String body = prefs.getString("rows_" + key, null);
        if (body == null) {
            return null;
        }
        ArrayList<JsonObject> rows = parseRows(body);
        return rows == null ? null : new SavedRows(prefs.getLong("at_" + key, 0L), rows);
    }

    /** GET url?key=<chave>: o status HTTP e o corpo. */
    public static Pair<Integer, String> fetch(String url, String key) throws java.io.IOException {
        HttpUrl parsed = HttpUrl.get(url).newBuilder().addQueryParameter("key", key).build();
        Request request = new Request.Builder().url(parsed).get().build();
        try (Response response = Network.INSTANCE.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            return new Pair<>(response.code(), body != null ? body.string() : null);
        }
    }

    /** As linhas de {"rows": [...]} (ou de uma lista [...]), ou null se o corpo não for isso. */
    public static ArrayList<JsonObject> parseRows(String body) {
        JsonElement root;
        try {
            root = Json.Default.parseToJsonElement(body);
        } catch (RuntimeException e) {
            return null;
        }
        if (root instanceof JsonObject) {
            root = ((JsonObject) root).get("rows");
        }
        if (!(root instanceof JsonArray)) {
            return null;
        }
        ArrayList<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : (JsonArray) root) {
            if (row instanceof JsonObject) {
                rows.add((JsonObject) row);
            }
        }
        return rows;
    }
}
