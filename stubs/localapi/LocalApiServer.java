package localapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the remote HTTP services the app calls, none of which can be reached here: the
 * campaign backend (sample-server.example: CSV upload/edit, users, campaigns, contacts), the JSON
 * files on CDNs (quick-reply templates, FAQ, demo videos), the country-by-IP lookup (iplist.cc),
 * Pixabay search, the lead webhooks (Slack, the sheet script), and the sign-in/wallet backend.
 * <p>
 * It serves on 127.0.0.1 and expects requests as api.ApiHost rewrites them: the original host
 * is the first path segment. What is posted is kept in memory for the run and answered from;
 * fixed content comes from the data files under stubs/localapi/data.
 */
public final class LocalApiServer {

    /** The system property api.ApiHost reads. */
    public static final String PROPERTY = "app.api.local";

    /** One request kept by a webhook: its host, path, query and body. */
    public static final class Recorded {
        public final String host, path, query, body;

        Recorded(String host, String path, String query, String body) {
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Path data;
    private final Gson gson = new Gson();
    private final Properties staticFiles = new Properties();
    private final JsonObject catalogue;
    private final List<Map<String, Object>> ipCountries;
    private final AtomicInteger counter = new AtomicInteger();

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> campaigns = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> contacts = new ConcurrentHashMap<>();
    private final Map<String, Object> wallets = new ConcurrentHashMap<>();
    private final List<Recorded> recorded = Collections.synchronizedList(new ArrayList<>());

    private LocalApiServer(int port, Path data) throws IOException {
        this.data = data;
        try (Reader r = Files.newBufferedReader(data.resolve("files.properties"))) {
            staticFiles.load(r);
        }
        catalogue = gson.fromJson(read("pixabay.json"), JsonObject.class);
        ipCountries = gson.fromJson(read("ip_countries.json"),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1, with the data files under stubs/localapi/data. */
    public static LocalApiServer start() throws IOException {
        return new LocalApiServer(0, Paths.get(System.getProperty("localapi.data", "stubs/localapi/data")));
    }

    /** Starts the server and sets {@link #PROPERTY}, so the app's clients reach it. */
    public static LocalApiServer install() throws IOException {
        LocalApiServer s = start();
        System.setProperty(PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the server and clears the setting if it points here. */
    public void stop() {
        if (url().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
        server.stop(0);
    }

    /** The webhook requests received for a host, oldest first. */
    public List<Recorded> recorded(String host) {
        List<Recorded> out = new ArrayList<>();
        synchronized (recorded) {
            for (Recorded r : recorded) if (r.host.equals(host)) out.add(r);
        }
        return out;
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath().substring(1);
            int slash = raw.indexOf('/');
            String host = slash < 0 ? raw : raw.substring(0, slash);
            String path = slash < 0 ? "" : raw.substring(slash + 1);
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> q = parseQuery(query);
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();

            if (path.startsWith("wta/") || path.startsWith("v1/client/")) {
                signIn(ex, path);
            } else if (host.equals("sample-server.example")) {
                backend(ex, method, path, q, body);
            } else if (host.equals("pixabay.com")) {
                pixabay(ex, path, q);
            } else if (host.equals("iplist.cc") && path.equals("api")) {
                country(ex);
            } else if (host.equals("hooks.slack.com") || host.equals("script.google.com")) {
                recorded.add(new Recorded(host, path, query, new String(body, StandardCharsets.UTF_8)));
                json(ex, 200, host.equals("hooks.slack.com") ? "{\"ok\":true}" : "{\"result\":\"success\"}");
            } else if (staticFiles.containsKey(host + "/" + path)) {
                json(ex, 200, read(staticFiles.getProperty(host + "/" + path)).replace("${local}", url()));
            } else {
                json(ex, 404, "{\"success\":false,\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            json(ex, 400, "{\"success\":false,\"message\":" + gson.toJson(String.valueOf(e.getMessage())) + "}");
        } finally {
            ex.close();
        }
    }

    // ---- campaign backend (api.ApiRepository, com.zenteto.constant.SaveBackendApi, wallet) ----

    private void backend(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws IOException {
        switch (path) {
            case "talrenix_app/upload_file": {
                Map<String, byte[]> form = multipart(ex, body);
                String name = "files/" + counter.incrementAndGet() + "-" + text(form.get("upload")).replaceAll("[^A-Za-z0-9_-]", "_") + ".csv";
                files.put(name, form.get("file"));
                json(ex, 200, fileAnswer(true, url() + "sample-server.example/" + name));
                return;
            }
            case "talrenix_app/edit_file": {
                Map<String, byte[]> form = multipart(ex, body);
                String fileUrl = text(form.get("file_url"));
                String prefix = url() + "sample-server.example/";
                String name = fileUrl.startsWith(prefix) ? fileUrl.substring(prefix.length()) : "";
                if (!files.containsKey(name)) {
                    json(ex, 404, fileAnswer(false, null));
                    return;
                }
                files.put(name, form.get("file"));
                json(ex, 200, fileAnswer(true, fileUrl));
                return;
            }
            case "talrenix_app/user_upsert": {
                Map<String, Object> user = map(body);
                users.merge(String.valueOf(user.get("firebase_id")), user, (a, b) -> { a.putAll(b); return a; });
                json(ex, 200, answer("user saved", users.get(String.valueOf(user.get("firebase_id")))));
                return;
            }
            case "talrenix_app/save_campaign":
                save(ex, campaigns, map(body));
                return;
            case "talrenix_app/save_data":
                save(ex, contacts, map(body));
                return;
            case "talrenix_app/get_campaign":
                json(ex, 200, answer("", holder(q.get("firebase_id"), "campaigns", campaigns)));
                return;
            case "talrenix_app/get_data":
                json(ex, 200, answer("", holder(q.get("firebase_id"), "contacts", contacts)));
                return;
            case "talrenix_app/campaign_count":
                json(ex, 200, "{\"count\":" + campaigns.getOrDefault(q.get("firebase_id"), Collections.emptyMap()).size() + "}");
                return;
            case "talrenix_app/delete_campaign":
                delete(ex, campaigns, q.get("firebase_id"), q.get("title"));
                return;
            case "talrenix_app/delete_contact":
                delete(ex, contacts, q.get("firebase_id"), q.get("batch_name"));
                return;
            case "talrenix_app/wallet_increment": {
                Map<String, Object> add = map(body);
                String owner = String.valueOf(add.get("ownerId"));
                if (ex.getRequestHeaders().getFirst("Authorization") == null) {
                    json(ex, 401, "\"no token\"");
                    return;
                }
                double balance = Double.parseDouble(String.valueOf(add.get("balance")));
                Object now = wallets.merge(owner, balance, (a, b) -> (Double) a + (Double) b);
                json(ex, 200, gson.toJson("balance " + now));
                return;
            }
            default:
                if (method.equals("GET") && files.containsKey(path)) {
                    send(ex, 200, "text/csv", files.get(path));
                } else {
                    json(ex, 404, "{\"success\":false,\"message\":\"not found\"}");
                }
        }
    }

    private void save(HttpExchange ex, Map<String, Map<String, Object>> store, Map<String, Object> posted) throws IOException {
        Map<String, Object> own = store.computeIfAbsent(String.valueOf(posted.get("firebase_id")),
                k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        own.put(String.valueOf(posted.get("title")), posted.get("data"));
        json(ex, 200, answer("saved", posted.get("data")));
    }

    private void delete(HttpExchange ex, Map<String, Map<String, Object>> store, String firebaseId, String key) throws IOException {
        Map<String, Object> own = store.get(firebaseId);
        if (own == null || own.remove(key) == null) {
            json(ex, 404, "{\"success\":false,\"message\":\"not found\"}");
        } else {
            json(ex, 200, answer("deleted", key));
        }
    }

    private Map<String, Object> holder(String firebaseId, String key, Map<String, Map<String, Object>> store) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("_id", firebaseId);
        h.put("firebase_id", firebaseId);
        h.put(key, store.getOrDefault(firebaseId, Collections.emptyMap()));
        return h;
    }

    private String answer(String message, Object data) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("success", true);
        a.put("message", message);
        a.put("data", data);
        return gson.toJson(a);
    }

    private String fileAnswer(boolean success, String fileUrl) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("success", success);
        a.put("file_url", fileUrl);
        return gson.toJson(a);
    }

    // ---- Pixabay: the catalogue under data/, matched by its tags ----

    private void pixabay(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.startsWith("catalogue/")) {
            Path file = data.resolve("images").resolve(path.substring("catalogue/".length()).replace("/", ""));
            if (Files.isRegularFile(file)) send(ex, 200, "image/png", Files.readAllBytes(file));
            else json(ex, 404, "{}");
            return;
        }
        boolean videos = path.equals("api/videos/") || path.equals("api/videos");
        if (!videos && !path.equals("api/")) {
            json(ex, 404, "{}");
            return;
        }
        List<Map<String, Object>> matched = new ArrayList<>();
        for (com.google.gson.JsonElement e : catalogue.getAsJsonArray(videos ? "videos" : "images")) {
            JsonObject item = e.getAsJsonObject();
            List<String> tags = new ArrayList<>();
            for (String t : item.get("tags").getAsString().split(",")) tags.add(t.trim().toLowerCase());
            if (!matches(tags, q.get("q"), q.get("category"))) continue;
            if ("true".equals(q.get("editors_choice")) && !item.get("editors_choice").getAsBoolean()) continue;
            matched.add(videos ? videoHit(item) : imageHit(item));
        }
        int perPage = q.containsKey("per_page") ? Integer.parseInt(q.get("per_page")) : 20;
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        int from = Math.min(matched.size(), (page - 1) * perPage);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("total", matched.size());
        a.put("totalHits", matched.size());
        a.put("hits", matched.subList(from, Math.min(matched.size(), from + perPage)));
        json(ex, 200, gson.toJson(a));
    }

    private static boolean matches(List<String> tags, String query, String category) {
        if (category != null && !category.isEmpty() && !tags.contains(category.toLowerCase())) return false;
        if (query == null) return true;
        for (String word : query.toLowerCase().split("[\\s+]+")) {
            if (!word.isEmpty() && !tags.contains(word)) return false;
        }
        return true;
    }

    private Map<String, Object> imageHit(JsonObject item) {
        String image = url() + "pixabay.com/catalogue/" + item.get("file").getAsString();
        Map<String, Object> hit = new LinkedHashMap<>();
        hit.put("id", item.get("id").getAsInt());
        hit.put("type", "photo");
        hit.put("tags", item.get("tags").getAsString());
        hit.put("previewURL", image);
        hit.put("webformatURL", image);
        hit.put("largeImageURL", image);
        hit.put("user", "localapi");
        return hit;
    }

    private Map<String, Object> videoHit(JsonObject item) {
        String media = url() + "pixabay.com/catalogue/" + item.get("file").getAsString();
        Map<String, Object> size = new LinkedHashMap<>();
        size.put("url", media);
        Map<String, Object> sizes = new LinkedHashMap<>();
        for (String s : new String[]{"large", "medium", "small", "tiny"}) sizes.put(s, size);
        Map<String, Object> hit = new LinkedHashMap<>();
        hit.put("id", item.get("id").getAsInt());
        hit.put("type", "film");
        hit.put("tags", item.get("tags").getAsString());
        hit.put("picture_id", item.get("file").getAsString());
        hit.put("videos", sizes);
        hit.put("user", "localapi");
        return hit;
    }

    // ---- country by IP: data/ip_countries.json, first entry whose prefix the caller's address has ----

    private void country(HttpExchange ex) throws IOException {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        for (Map<String, Object> entry : ipCountries) {
            if (ip.startsWith(String.valueOf(entry.get("prefix")))) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("ip", ip);
                a.put("countrycode", entry.get("countrycode"));
                a.put("countryname", entry.get("countryname"));
                json(ex, 200, gson.toJson(a));
                return;
            }
        }
        json(ex, 404, "{\"ip\":" + gson.toJson(ip) + ",\"message\":\"unknown address\"}");
    }

    // ---- sign-in side (com.torletor.basetools.wtbApi.WtbApiInterface): nothing ever verifies ----

    private void signIn(HttpExchange ex, String path) throws IOException {
        switch (path) {
            case "v1/client/user/session/initiate":
                json(ex, 200, "{\"data\":{\"intent\":\"whatsapp://send?text=LOGIN-" + counter.incrementAndGet()
                        + "\"},\"message\":\"initiated\",\"responseCode\":200}");
                return;
            case "v1/client/user/session/userdata":
                json(ex, 401, "{\"message\":\"not verified\",\"responseCode\":\"401\"}");
                return;
            case "wta/login/create-token":
                json(ex, 403, "{\"message\":\"no token issued\"}");
                return;
            default:
                json(ex, 404, "{\"message\":\"not found\"}");
        }
    }

    // ---- helpers ----

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    private Map<String, Object> map(byte[] body) {
        Map<String, Object> m = gson.fromJson(new String(body, StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        if (m == null) throw new IllegalArgumentException("empty body");
        return m;
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    /** Parts of a multipart/form-data body by their field name. */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) throw new IllegalArgumentException("not multipart");
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] content = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            parts.put(name, content);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query == null) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
