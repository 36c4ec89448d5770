// Stand-in for the maker's backend: profiles (/v2/perfis...), subtitles (/v1/subs...) in memory; every other call is refused (403).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The maker's backend on 127.0.0.1. Each account is the "dispositivo" the app adds to every body.
 * Profiles: {@code /v2/perfis} (create the main one when there is none), {@code /salvar}, {@code /apagar},
 * {@code /levar/codigo} and {@code /levar/usar} answer the profile state ({@code perfis}, {@code limite},
 * {@code maximo}, {@code motivo}, {@code pode_criar}); profiles past the limit are locked ({@code travado}).
 * History and favourites: {@code /dados}, {@code /dados/salvar} (status enviadas / sem_alteracao / conflito when
 * the rev is stale) and {@code /gravar} (409 when {@code base} is stale), merged by key, newer {@code t} winning
 * and a deletion marker ({@code x: 1}) winning a tie. Subtitles come from backend.json.
 * Registration, login, activation and licence calls (any other path) get 403.
 */
public final class BackendServer {
    private static final int MAX = 4;
    private static final String[] COLORS = {"#8B5CF6", "#E7B84A", "#22C55E", "#3B82F6"};

    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject data;
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Section> sections = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();
    private static int nextId = 1;

    private static final class Profile {
        String id;
        String name;
        String color;
        boolean child;
        String pin = "";
    }

    private static final class Account {
        final List<Profile> profiles = new ArrayList<>();
        int limit = MAX;
        String reason = "";
    }

    private static final class Section {
        int rev;
        final Map<String, JsonObject> items = new LinkedHashMap<>();
    }

    private BackendServer() {
    }

    /** Starts the backend once, on a free port, and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("backend.json")) {
            data = (JsonObject) Json.Default.parseToJsonElement(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", BackendServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        return baseUrl;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/v1/")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                if (path.equals("/v1/subs")) {
                    subtitles(ex, q);
                } else if (path.equals("/v1/subs/file")) {
                    subtitleFile(ex, q.getOrDefault("id", ""));
                } else {
                    send(ex, 404, obj("error", "não encontrado"));
                }
            } else if (ex.getRequestMethod().equals("POST") && path.startsWith("/v2/perfis")) {
                JsonObject body = (JsonObject) Json.Default.parseToJsonElement(
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Object[] answer;
                synchronized (BackendServer.class) {
                    answer = profiles(path, body, account(text(body, "dispositivo")), text(body, "dispositivo"));
                }
                send(ex, (Integer) answer[0], (JsonElement) answer[1]);
            } else {
                send(ex, 403, obj("error", "recusado"));
            }
        } catch (RuntimeException e) {
            send(ex, 400, obj("error", String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private static Object[] profiles(String path, JsonObject body, Account a, String device) {
        switch (path) {
            case "/v2/perfis": {
                if (a.profiles.isEmpty()) {
                    add(a, text(body, "nome_padrao").isEmpty() ? "Principal" : text(body, "nome_padrao"), COLORS[0], false);
                }
                return answer(200, state(a));
            }
            case "/v2/perfis/salvar": {
                String id = text(body, "id");
                Profile p;
                Map<String, JsonElement> out = new LinkedHashMap<>();
                if (id.isEmpty()) {
                    if (a.profiles.size() >= Math.min(a.limit, MAX)) {
                        return answer(409, obj("motivo", a.reason.isEmpty() ? "limite" : a.reason));
                    }
                    p = add(a, text(body, "nome"), text(body, "cor"), bool(body, "infantil"));
                    out.put("criado", JsonElementKt.JsonPrimitive(p.id));
                } else {
                    p = find(a, id);
                    if (p == null) {
                        return answer(404, obj("error", "perfil não encontrado"));
                    }
                    p.name = text(body, "nome");
                    p.color = text(body, "cor");
                    p.child = bool(body, "infantil");
                }
                if (body.containsKey("pin")) {
                    p.pin = text(body, "pin");
                }
                out.putAll(state(a));
                return answer(200, new JsonObject(out));
            }
            case "/v2/perfis/apagar": {
                Profile p = find(a, text(body, "id"));
                if (p == null) {
                    return answer(404, obj("error", "perfil não encontrado"));
                }
                if (a.profiles.size() <= 1) {
                    return answer(409, obj("error", "é preciso um perfil"));
                }
                a.profiles.remove(p);
                sections.keySet().removeIf(k -> k.startsWith(p.id + "|"));
                return answer(200, state(a));
            }
            case "/v2/perfis/dados": {
                Profile p = find(a, text(body, "perfil"));
                if (p == null || locked(a, p)) {
                    return answer(p == null ? 404 : 403, obj("error", "perfil indisponível"));
                }
                Map<String, JsonElement> out = new LinkedHashMap<>();
                for (JsonElement type : (JsonArray) body.get("tipos")) {
                    Section s = section(p.id, text(body, "conta"), ((JsonPrimitive) type).getContent());
                    out.put(((JsonPrimitive) type).getContent(),
                            obj("itens", new JsonArray(new ArrayList<>(s.items.values())), "rev", s.rev));
                }
                return answer(200, obj("dados", new JsonObject(out)));
            }
            case "/v2/perfis/dados/salvar":
            case "/v2/perfis/gravar": {
                boolean save = path.endsWith("/salvar");
                Profile p = find(a, text(body, "perfil"));
                if (p == null || locked(a, p)) {
                    return answer(p == null ? 404 : 403, obj("error", "perfil indisponível"));
                }
                Section s = section(p.id, text(body, "conta"), text(body, "tipo"));
                if (number(body, save ? "rev" : "base") != s.rev) {
                    return save ? answer(200, obj("status", "conflito", "dados", obj("rev", s.rev)))
                            : answer(409, obj("rev", s.rev));
                }
                boolean changed = false;
                for (JsonElement e : (JsonArray) body.get("itens")) {
                    changed |= merge(s, (JsonObject) e);
                }
                if (changed) {
                    s.rev++;
                }
                if (save) {
                    return answer(200, obj("status", changed ? "enviadas" : "sem_alteracao", "dados", obj("rev", s.rev)));
                }
                return answer(200, obj("rev", s.rev, "itens", new JsonArray(new ArrayList<>(s.items.values()))));
            }
            case "/v2/perfis/levar/codigo": {
                String code;
                do {
                    code = String.format("%06d", random.nextInt(1_000_000));
                } while (codes.containsKey(code));
                codes.put(code, device);
                return answer(200, obj("codigo", code));
            }
            case "/v2/perfis/levar/usar": {
                String from = codes.get(text(body, "codigo"));
                if (from == null || from.equals(device)) {
                    return answer(404, obj("error", "código inválido"));
                }
                Account source = account(from);
                int n = source.profiles.size();
                if (a.profiles.size() + n > Math.min(a.limit, MAX)) {
                    return answer(409, obj("error", "sem espaço"));
                }
                a.profiles.addAll(source.profiles);
                source.profiles.clear();
                codes.remove(text(body, "codigo"));
                Map<String, JsonElement> out = new LinkedHashMap<>(state(a));
                out.put("trazidos", JsonElementKt.JsonPrimitive(n));
                return answer(200, new JsonObject(out));
            }
            default:
                return answer(403, obj("error", "recusado"));
        }
    }

    // Newer "t" wins; on the same "t" a deletion marker wins over a live entry.
    private static boolean merge(Section s, JsonObject item) {
        String key = text(item, "k");
        if (key.isEmpty()) {
            return false;
        }
        JsonObject old = s.items.get(key);
        long t = number(item, "t");
        if (old != null && (t < number(old, "t")
                || (t == number(old, "t") && (number(item, "x") != 1 || number(old, "x") == 1)))) {
            return false;
        }
        s.items.put(key, item);
        return true;
    }

    private static JsonObject state(Account a) {
        List<JsonElement> list = new ArrayList<>();
        for (Profile p : a.profiles) {
            list.add(obj("id", p.id, "nome", p.name, "cor", p.color, "infantil", p.child,
                    "pin", !p.pin.isEmpty(), "pin_chk", p.pin, "travado", locked(a, p)));
        }
        int limit = Math.min(a.limit, MAX);
        return obj("perfis", new JsonArray(list), "limite", limit, "maximo", MAX, "motivo", a.reason,
                "pode_criar", a.profiles.size() < limit);
    }

    private static boolean locked(Account a, Profile p) {
        return a.profiles.indexOf(p) >= Math.min(a.limit, MAX);
    }

    private static Profile add(Account a, String name, String color, boolean child) {
        Profile p = new Profile();
        p.id = String.valueOf(nextId++);
        p.name = name;
        p.color = color.isEmpty() ? COLORS[a.profiles.size() % COLORS.length] : color;
        p.child = child;
        a.profiles.add(p);
        return p;
    }

    private static Profile find(Account a, String id) {
        for (Profile p : a.profiles) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static Account account(String device) {
        return accounts.computeIfAbsent(device, d -> new Account());
    }

    private static Section section(String profile, String account, String type) {
        return sections.computeIfAbsent(profile + "|" + account + "|" + type, k -> new Section());
    }

    // GET /v1/subs?q=&season=&episode=: the subtitles of that title (and episode).
    private static void subtitles(HttpExchange ex, Map<String, String> q) throws IOException {
        String title = q.getOrDefault("q", "").trim();
        if (title.isEmpty()) {
            send(ex, 400, obj("error", "falta o título"));
            return;
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : (JsonArray) data.get("legendas")) {
            JsonObject s = (JsonObject) e;
            if (text(s, "titulo").equalsIgnoreCase(title)
                    && (!s.containsKey("temporada") || String.valueOf(number(s, "temporada")).equals(q.get("season")))
                    && (!s.containsKey("episodio") || String.valueOf(number(s, "episodio")).equals(q.get("episode")))) {
                found.add(obj("id", text(s, "id"), "lang", text(s, "lang"), "name", text(s, "name")));
            }
        }
        send(ex, 200, obj("subs", new JsonArray(found)));
    }

    private static void subtitleFile(HttpExchange ex, String id) throws IOException {
        for (JsonElement e : (JsonArray) data.get("legendas")) {
            if (text((JsonObject) e, "id").equals(id)) {
                byte[] srt = text((JsonObject) e, "srt").getBytes(StandardCharsets.UTF_8);
                write(ex, 200, "application/x-subrip; charset=utf-8", srt);
                return;
            }
        }
        send(ex, 404, obj("error", "Legenda não encontrada."));
    }

    private static Object[] answer(int code, JsonElement body) {
        return new Object[]{code, body};
    }

    private static JsonObject obj(Object... kv) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            m.put((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Boolean ? JsonElementKt.JsonPrimitive((Boolean) v)
                    : v instanceof Number ? JsonElementKt.JsonPrimitive((Number) v)
                    : JsonElementKt.JsonPrimitive((String) v));
        }
        return new JsonObject(m);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive ? ((JsonPrimitive) e).getContent() : "";
    }

    private static long number(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        String v = text(o, key);
        return v.equals("true") || v.equals("1");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        write(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
