// Stands in for the app's HTTP backend (RequestAddress.HOST): a small server on 127.0.0.1 that answers every
// endpoint the app calls (base/net/RequestAddress.kt) from seed.json and from per-user state kept in memory (and, with
// -Dbackend.state=<file>, in that file between runs, as a server keeps its data).
// Request signatures are not checked.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

/**
 * The stand-in backend. Every endpoint is a POST of a JSON body answered with JSON; {@code code} 200 is
 * success and 402 tells the app its user is unknown (it then registers again through /api/User/Reg).
 * The novel endpoints answer in their own style: {@code errcode} 0 is success.
 * Besides the API it serves GET /video/&lt;episode id&gt;.mp4, /img/&lt;name&gt;, /agreement/{privacy,user,minors}
 * and, for tests, /debug/smscode?mobile=... .
 */
public final class Backend {
    static final String JSON = "application/json; charset=utf-8";
    /** A 1x1 PNG, for covers and for images nobody uploaded. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Seed seed;
    final Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Map<String, String>> tvStats = new ArrayList<>(), adStats = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    int nextUserId = 100001;
    /** Where the state is kept between runs (-Dbackend.state), else null: read at start, written after each change. */
    private final Path stateFile = System.getProperty("backend.state") == null ? null : Path.of(System.getProperty("backend.state"));
    private final HttpServer server;
    private final UserApi userApi;

    private Backend(int port) throws IOException {
        seed = Seed.load(gson);
        userApi = new UserApi(this);
        new TvApi(this);
        new NovelApi(this);
        if (stateFile != null && Files.exists(stateFile)) {
            State state = gson.fromJson(Files.readString(stateFile), State.class);
            users.putAll(state.users);
            smsCodes.putAll(state.smsCodes);
            uploads.putAll(state.uploads);
            nextUserId = state.nextUserId;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** What is kept between runs: the users with what is kept for each, the SMS codes pending, the uploads, the next user id. */
    private static final class State {
        Map<String, User> users;
        Map<String, String> smsCodes;
        Map<String, byte[]> uploads;
        int nextUserId;
    }

    private void save() throws IOException {
        State state = new State();
        state.users = users;
        state.smsCodes = smsCodes;
        state.uploads = uploads;
        state.nextUserId = nextUserId;
        Files.createDirectories(stateFile.toAbsolutePath().getParent());
        Files.writeString(stateFile, gson.toJson(state));
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/": what CacheUtil.url (MMKV "app", key "getUrl") should hold. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts a backend on the port given (default 8080) and prints its URL. */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }

    // ---- State, for tests ----

    /** The last SMS code sent to a mobile (null if none is pending). */
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }
    public synchronized int tvStatCount() { return tvStats.size(); }
    public synchronized int adStatCount() { return adStats.size(); }
    /** The /api/tv/TvStat reports, oldest first, each as its request fields. */
    public synchronized List<Map<String, String>> tvStats() { return new ArrayList<>(tvStats); }
    /** The /api/ad/AdStat reports, oldest first, each as its request fields. */
    public synchronized List<Map<String, String>> adStats() { return new ArrayList<>(adStats); }
    /** Feedback entries, oldest first: userid and fbcontent. */
    public synchronized List<Map<String, String>> feedback() { return new ArrayList<>(feedback); }
    /** The requests received at an API path (e.g. "/api/tv/RankTag"), oldest first, each as its fields. */
    public synchronized List<Map<String, String>> requests(String path) { return new ArrayList<>(requests.getOrDefault(path, List.of())); }
    /** Sets the open_page that registrations answer (the page a new install opens on: 1 player, 2 home, 3 tab 2). */
    public synchronized void setOpenPage(int page) { seed.open_page = page; }
    /** Changes a setting of an ad slot that /api/ad/AdConfig answers, as the ad operator would, e.g. ("open_hot", "interval", 2). */
    public synchronized void setAdSetting(String slot, String key, int value) { seed.ad_config.getAsJsonObject(slot).addProperty(key, value); }
    public synchronized boolean hasUser(String userid) { return users.containsKey(userid); }
    public synchronized String token(String userid) { User u = users.get(userid); return u == null ? null : u.token; }
    public synchronized boolean isLoggedIn(String userid) { User u = users.get(userid); return u != null && u.loggedIn; }
    /** Drama ids the user follows, oldest first. */
    public synchronized List<Integer> follows(String userid) { User u = users.get(userid); return u == null ? List.of() : new ArrayList<>(u.follows.keySet()); }
    /** Episode ids (drama id * 1000 + episode) the user likes. */
    public synchronized List<Integer> likes(String userid) { User u = users.get(userid); return u == null ? List.of() : new ArrayList<>(u.likes); }
    /** Watch history: drama id -> last episode watched, least recent first. */
    public synchronized Map<Integer, Integer> history(String userid) {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        User u = users.get(userid);
        if (u != null) u.history.forEach((tv, h) -> out.put(tv, (int) h[0]));
        return out;
    }
    /** The last episode of a drama the user unlocked with a reward ad (0 if none). */
    public synchronized int adUnlocked(String userid, int tvId) { User u = users.get(userid); return u == null ? 0 : u.adUnlocked.getOrDefault(tvId, 0); }
    public synchronized int coins(String userid) { User u = users.get(userid); return u == null ? 0 : u.coins; }
    public synchronized int bonus(String userid) { User u = users.get(userid); return u == null ? 0 : u.bonus; }
    /** What the user has to spend, as a top-up or spending elsewhere would leave it. */
    public synchronized void setBalance(String userid, int coins, int bonus) { User u = users.get(userid); u.coins = coins; u.bonus = bonus; }
    /** Novel ids on the user's shelf. */
    public synchronized List<Integer> shelf(String userid) { User u = users.get(userid); return u == null ? List.of() : new ArrayList<>(u.shelf); }
    /** Chapter ids (novel id * 1000 + chapter) the user bought. */
    public synchronized Set<Integer> boughtChapters(String userid) { User u = users.get(userid); return u == null ? Set.of() : Set.copyOf(u.chapters); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if ("GET".equals(ex.getRequestMethod())) {
                    get(ex, path);
                } else if (path.equals("/img/upload")) {
                    send(ex, 200, JSON, gson.toJson(userApi.upload(ex.getRequestHeaders().getFirst("Content-Type"),
                            ex.getRequestHeaders().getFirst("suffix"), body)));
                } else if (routes.containsKey(path)) {
                    JsonObject req = parse(body);
                    requests.computeIfAbsent(path, k -> new ArrayList<>()).add(fields(req));
                    send(ex, 200, JSON, gson.toJson(routes.get(path).apply(req)));
                } else {
                    send(ex, 404, JSON, gson.toJson(fail(404, "no such endpoint: " + path)));
                }
                if (stateFile != null && !"GET".equals(ex.getRequestMethod())) save();
            }
        } catch (JsonParseException e) {
            send(ex, 400, JSON, gson.toJson(fail(400, "the body is not JSON")));
        } catch (RuntimeException e) {
            send(ex, 500, JSON, gson.toJson(fail(500, String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/debug/smscode")) {
            String code = smsCodes.get(query.get("mobile"));
            send(ex, code == null ? 404 : 200, JSON, gson.toJson(code == null ? fail(404, "no code for this mobile")
                    : ok("mobile", query.get("mobile"), "smscode", code)));
        } else if (path.startsWith("/video/") && path.endsWith(".mp4")) {
            String id = path.substring(7, path.length() - 4);
            if (!id.matches("\\d{1,9}") || seed.dramaOfEpisode(Integer.parseInt(id)) == null) {
                send(ex, 404, "text/plain", "no such episode");
                return;
            }
            // An MP4 header (ftyp box) and a free box naming the episode: a placeholder, not a playable video.
            byte[] name = ("episode " + id).getBytes(StandardCharsets.UTF_8);
            java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(24 + 8 + name.length);
            mp4.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                    .put("isommp41".getBytes(StandardCharsets.US_ASCII))
                    .putInt(8 + name.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(name);
            send(ex, 200, "video/mp4", mp4.array());
        } else if (path.startsWith("/img/")) {
            byte[] image = uploads.get(path.substring(5));
            send(ex, 200, image != null ? "application/octet-stream" : "image/png", image != null ? image : PNG);
        } else if (path.startsWith("/agreement/") && AGREEMENTS.containsKey(path.substring(11))) {
            String[] page = AGREEMENTS.get(path.substring(11));
            send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                    + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>");
        } else if (path.equals("/")) {
            send(ex, 200, JSON, gson.toJson(ok()));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    private static final Map<String, String[]> AGREEMENTS = Map.of(
            "privacy", new String[]{"隐私政策", "我们只收集提供服务所必需的设备信息，不会向第三方出售您的个人信息。"},
            "user", new String[]{"用户协议", "使用本应用即表示您同意遵守本协议及相关法律法规。"},
            "minors", new String[]{"儿童个人信息保护规则", "未满十四周岁的用户请在监护人同意和陪同下使用本应用。"});

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    // ---- Helpers for the API classes ----

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> out = obj("code", 200, "msg", "ok");
        out.putAll(obj(kv));
        return out;
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** The answer for a request whose user the backend doesn't know: the app registers again. */
    static Map<String, Object> expired() {
        return fail(402, "token expired");
    }

    /** A request field as text (numbers too), or null. */
    static String s(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A request field as a number (text too), or def. */
    static int i(JsonObject req, String key, int def) {
        try {
            String v = s(req, key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A request's fields as text, for the report lists. */
    static Map<String, String> fields(JsonObject req) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String key : req.keySet()) out.put(key, s(req, key));
        return out;
    }

    /** The user named by the request's userid (or uid), or null. */
    User user(JsonObject req) {
        String id = s(req, "userid");
        return users.get(id != null ? id : s(req, "uid"));
    }

    User newUser(String id, String auid) {
        if (id == null) {
            while (users.containsKey(String.valueOf(nextUserId))) nextUserId++;
            id = String.valueOf(nextUserId++);
        }
        User u = new User(id, newToken(), auid, seed.new_user.get("coins").getAsInt(), seed.new_user.get("bonus").getAsInt());
        users.put(id, u);
        return u;
    }

    String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    /** Page {@code page} (from 1) of {@code pagenum} rows (20 if not sent); page 0 or pagenum 0 gives no rows. */
    static <T> List<T> page(List<T> all, JsonObject req) {
        int size = size(req), from = (i(req, "page", 1) - 1) * size;
        return from < 0 || (req.has("pagenum") && i(req, "pagenum", 0) <= 0) || from >= all.size() ? Collections.emptyList() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> pageinfo(JsonObject req, int total) {
        int size = size(req);
        return obj("page", Math.max(1, i(req, "page", 1)), "pagenum", size, "pageall", (total + size - 1) / size, "total", total);
    }

    private static int size(JsonObject req) {
        int size = i(req, "pagenum", 0);
        return size > 0 ? size : 20;
    }

    String image(String name) {
        return url() + "img/" + name + ".png";
    }
}
