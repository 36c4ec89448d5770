// Stand-in for the user's IPTV panel: the Xtream-style player_api.php and the stream URLs, answered from iptv-panel.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The IPTV panel on 127.0.0.1: {@code /player_api.php?username=&password=&action=} (categories, streams filtered by
 * {@code category_id} and {@code search}, movie and series info, short guide and the guide table with replay) and
 * the stream URLs {@code /live|movie|series/user/password/id.ext} and {@code /timeshift/user/password/min/start/id.ts},
 * which serve a short WAV tone made here. Wrong user or password: {@code {"user_info":{"auth":0}}} on the API and
 * 401 on the streams. The data is iptv-panel.json beside this class.
 */
public final class IptvPanelServer {
    private static HttpServer server;
    private static String baseUrl;
    private static Map<String, Object> data;
    private static byte[] tone;

    private IptvPanelServer() {
    }

    /** Starts the panel once, on a free port, and returns its base URL (the account's DNS), e.g. "http://127.0.0.1:40123". */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        try (InputStream in = IptvPanelServer.class.getResourceAsStream("iptv-panel.json")) {
            data = map(plain(Json.Default.parseToJsonElement(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        }
        tone = wavTone(3, 22050, 440);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", IptvPanelServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "iptv-panel");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
        return baseUrl;
    }

    /** The account's user name. */
    public static String user() {
        return (String) map(data.get("account")).get("username");
    }

    /** The account's password. */
    public static String password() {
        return (String) map(data.get("account")).get("password");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/player_api.php")) {
                api(ex, query(ex.getRequestURI().getRawQuery()));
                return;
            }
            String[] seg = path.substring(1).split("/");
            if (seg.length == 2 && seg[0].equals("trailer")) {
                media(ex);
                return;
            }
            boolean timeshift = seg[0].equals("timeshift") && seg.length == 6;
            if (!timeshift && !(seg.length == 4 && (seg[0].equals("live") || seg[0].equals("movie") || seg[0].equals("series")))) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!seg[1].equals(user()) || !seg[2].equals(password())) {
                send(ex, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String file = seg[seg.length - 1];
            String id = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
            Map<String, Object> item;
            if (seg[0].equals("movie")) {
                item = find("vod_streams", "stream_id", id);
            } else if (seg[0].equals("series")) {
                item = episode(id);
            } else {
                item = find("live_streams", "stream_id", id);
                if (item != null && timeshift && num(item.get("tv_archive")) != 1) {
                    item = null;
                }
            }
            if (item == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Every stream (live, film, episode or timeshift) gets the same three-second 440 Hz
            // WAV tone here, whatever its id's extension, where a real panel would send that
            // item's own media. On a timeshift path the minutes and start segments are never read;
            // only the channel's tv_archive being 1 is checked.
            media(ex);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!user().equals(q.get("username")) || !password().equals(q.get("password"))) {
            json(ex, 200, obj("user_info", obj("auth", 0)));
            return;
        }
        String action = q.getOrDefault("action", "");
        switch (action) {
            case "":
                json(ex, 200, account());
                return;
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                json(ex, 200, data.get(action.substring(4)));
                return;
            case "get_live_streams":
                json(ex, 200, filter("live_streams", "guide", q));
                return;
            case "get_vod_streams":
                json(ex, 200, filter("vod_streams", "info", q));
                return;
            case "get_series":
                json(ex, 200, filter("series", "episodes", q));
                return;
            case "get_vod_info":
                Map<String, Object> movie = find("vod_streams", "stream_id", q.get("vod_id"));
                if (movie == null) {
                    json(ex, 404, obj("error", "movie not found"));
                    return;
                }
                Map<String, Object> info = new LinkedHashMap<>(map(movie.get("info")));
                info.put("name", movie.get("name"));
                info.put("movie_image", movie.get("stream_icon"));
                Map<String, Object> movieData = new LinkedHashMap<>(movie);
                movieData.remove("info");
                json(ex, 200, obj("info", info, "movie_data", movieData));
                return;
            case "get_series_info":
                Map<String, Object> series = find("series", "series_id", q.get("series_id"));
                if (series == null) {
                    json(ex, 404, obj("error", "series not found"));
                    return;
                }
                Map<String, Object> episodes = map(series.get("episodes"));
                List<Object> seasons = new ArrayList<>();
                for (String n : new TreeMap<>(episodes).keySet()) {
                    seasons.add(obj("season_number", Long.parseLong(n), "name", "Temporada " + n,
                            "episode_count", ((List<?>) episodes.get(n)).size(), "cover", series.get("cover")));
                }
                Map<String, Object> seriesInfo = new LinkedHashMap<>(series);
                seriesInfo.remove("episodes");
                json(ex, 200, obj("seasons", seasons, "info", seriesInfo, "episodes", episodes));
                return;
            case "get_short_epg":
            case "get_simple_data_table":
                Map<String, Object> channel = find("live_streams", "stream_id", q.get("stream_id"));
                if (channel == null) {
                    json(ex, 404, obj("error", "channel not found"));
                    return;
                }
                boolean table = action.equals("get_simple_data_table");
                int limit = table ? Integer.MAX_VALUE : Integer.parseInt(q.getOrDefault("limit", "4"));
                json(ex, 200, obj("epg_listings", guide(channel, table, limit)));
                return;
            default:
                json(ex, 400, obj("error", "unknown action " + action));
        }
    }

    private static Map<String, Object> account() {
        Map<String, Object> acc = map(data.get("account"));
        long now = System.currentTimeMillis() / 1000;
        List<Object> formats = new ArrayList<>(List.of("m3u8", "ts"));
        // Only exp_date and timezone come from the data file; created_at, max_connections, the
        // output formats and the server URL are fixed here, so every login reports the same values
        // except for the port and the clock.
        return obj(
                "user_info", obj("username", user(), "password", password(), "message", "", "auth", 1, "status", "Active",
                        "exp_date", acc.get("exp_date"), "is_trial", "0", "active_cons", "0", "created_at", "1700000000",
                        "max_connections", "1", "allowed_output_formats", formats),
                "server_info", obj("url", "127.0.0.1", "port", String.valueOf(server.getAddress().getPort()), "https_port", "",
                        "server_protocol", "http", "rtmp_port", "", "timezone", acc.get("timezone"),
                        "timestamp_now", now, "time_now", panelTime(now)));
    }

    /** The entries of a list without the nested key, kept when category_id and the search text (in the name) match. */
    private static List<Object> filter(String listKey, String nestedKey, Map<String, String> q) {
        String category = q.get("category_id");
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) data.get(listKey)) {
            Map<String, Object> m = map(o);
            if (category != null && !category.equals(String.valueOf(m.get("category_id")))) {
                continue;
            }
            if (!search.isEmpty() && !((String) m.get("name")).toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.remove(nestedKey);
            out.add(copy);
        }
        return out;
    }

    /**
     * The channel's guide: 60-minute programmes, the first 3 hours before the current full hour, title and description
     * in base64. The short guide keeps those not yet over (up to limit); the table marks the one playing now and, on a
     * channel with tv_archive, the finished ones inside its archive days as has_archive.
     */
    private static List<Object> guide(Map<String, Object> channel, boolean table, int limit) {
        long now = System.currentTimeMillis() / 1000;
        // Programme times come from the clock, not from the data: with now at 10:20, first is
        // 07:00, and entry i runs from 07:00 plus i hours for one hour, so the order of the data's
        // guide list alone sets the schedule.
        long first = now - now % 3600 - 3 * 3600;
        boolean archive = num(channel.get("tv_archive")) == 1;
        long archiveFrom = now - num(channel.get("tv_archive_duration")) * 86400L;
        Base64.Encoder b64 = Base64.getEncoder();
        List<Object> out = new ArrayList<>();
        List<?> programmes = (List<?>) channel.get("guide");
        for (int i = 0; i < programmes.size() && out.size() < limit; i++) {
            List<?> p = (List<?>) programmes.get(i);
            long start = first + i * 3600L;
            long stop = start + 3600;
            if (!table && stop <= now) {
                continue;
            }
            Map<String, Object> e = obj("id", channel.get("stream_id") + "" + i, "epg_id", "1",
                    "title", b64.encodeToString(((String) p.get(0)).getBytes(StandardCharsets.UTF_8)), "lang", "pt",
                    "start", panelTime(start), "end", panelTime(stop),
                    "description", b64.encodeToString(((String) p.get(1)).getBytes(StandardCharsets.UTF_8)),
                    "channel_id", channel.get("epg_channel_id"),
                    "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop));
            if (table) {
                e.put("now_playing", start <= now && now < stop ? 1 : 0);
                e.put("has_archive", archive && stop <= now && start >= archiveFrom ? 1 : 0);
            }
            out.add(e);
        }
        return out;
    }

    private static String panelTime(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone((String) map(data.get("account")).get("timezone")));
        return f.format(seconds * 1000);
    }

    private static Map<String, Object> find(String listKey, String idKey, String id) {
        for (Object o : (List<?>) data.get(listKey)) {
            if (String.valueOf(map(o).get(idKey)).equals(id)) {
                return map(o);
            }
        }
        return null;
    }

    private static Map<String, Object> episode(String id) {
        for (Object s : (List<?>) data.get("series")) {
            for (Object season : map(map(s).get("episodes")).values()) {
                for (Object e : (List<?>) season) {
                    if (String.valueOf(map(e).get("id")).equals(id)) {
                        return map(e);
                    }
                }
            }
        }
        return null;
    }

    private static void media(HttpExchange ex) throws IOException {
        send(ex, 200, "audio/wav", tone);
    }

    /** seconds of a sine tone at hz, 16-bit PCM mono, as a WAV file. */
    private static byte[] wavTone(int seconds, int rate, int hz) {
        int samples = seconds * rate;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String k = eq < 0 ? part : part.substring(0, eq);
                String v = eq < 0 ? "" : part.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void json(HttpExchange ex, int code, Object value) throws IOException {
        send(ex, code, "application/json; charset=utf-8", element(value).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The data file as maps, lists, texts, numbers (Long or Double), booleans and nulls. */
    private static Object plain(JsonElement e) {
        if (e instanceof JsonObject) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((JsonObject) e).forEach((k, v) -> m.put(k, plain(v)));
            return m;
        }
        if (e instanceof JsonArray) {
            List<Object> l = new ArrayList<>();
            for (JsonElement v : (JsonArray) e) {
                l.add(plain(v));
            }
            return l;
        }
        if (e instanceof JsonNull) {
            return null;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        String c = p.getContent();
        if (p.isString()) {
            return c;
        }
        return c.equals("true") || c.equals("false") ? (Object) Boolean.valueOf(c)
                : c.matches("-?\\d+") ? (Object) Long.parseLong(c) : (Object) Double.parseDouble(c);
    }

    /** Back to JSON; "{base}" in a text becomes this server's base URL. */
    private static JsonElement element(Object v) {
        if (v instanceof Map) {
            Map<String, JsonElement> m = new LinkedHashMap<>();
            ((Map<?, ?>) v).forEach((k, x) -> m.put((String) k, element(x)));
            return new JsonObject(m);
        }
        if (v instanceof List) {
            List<JsonElement> l = new ArrayList<>();
            for (Object x : (List<?>) v) {
                l.add(element(x));
            }
            return new JsonArray(l);
        }
        return v instanceof String ? JsonElementKt.JsonPrimitive(((String) v).replace("{base}", baseUrl))
                : v instanceof Number ? JsonElementKt.JsonPrimitive((Number) v)
                : v instanceof Boolean ? JsonElementKt.JsonPrimitive((Boolean) v) : JsonNull.INSTANCE;
    }
}
