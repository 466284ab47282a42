/*
 * Stand-in for the app's API server (not the real one), for local runs and tests: a small HTTP server on
 * 127.0.0.1 that answers every path of ApiService with the {"code","msg","data"} envelope that BaseEntity and
 * BaseObserver read. Its data is an in-memory store of Gson trees loaded from a JSON data file; what a request
 * writes changes the store, so a later read returns it. Code 200 is success; any other code is an error whose
 * msg the app shows. The routes are in Routes.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiServer {

    /** An answer with an error envelope: code (400 wrong input, 401 not logged in, 404 unknown) and msg. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One route's work: returns the envelope's data (null for none) or throws ApiError. */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** A request: query, JSON body, {path} values, the caller (by the token/userId headers). */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> path = new HashMap<>();
        JsonObject body = new JsonObject();
        List<String> fileNames = new ArrayList<>();
        JsonObject user;

        /** A parameter by name: {path}, then query, then body, then body.params; "" when absent. */
        String p(String name) {
            if (path.containsKey(name)) return path.get(name);
            if (query.containsKey(name)) return query.get(name);
            String v = str(body, name);
            if (v.isEmpty() && body.get("params") instanceof JsonObject) v = str(body.getAsJsonObject("params"), name);
            return v;
        }

        int num(String name, int def) {
            try {
                return (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller's user record, or the "please log in" error. */
        JsonObject me() {
            if (user == null) throw new ApiError(401, "请先登录");
            return user;
        }

        String myId() {
            return user == null ? "" : str(user, "userId");
        }

        /** A required parameter. */
        String need(String name) {
            String v = p(name);
            if (v.isEmpty()) throw new ApiError(400, "参数不能为空：" + name);
            return v;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    JsonObject store = new JsonObject();
    private int seq = 900000;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        Routes.install(this);
    }

    public static ApiServer start(int port, File dataFile) {
        try {
            ApiServer server = new ApiServer(port);
            server.load(dataFile);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** Replaces the whole store with the data file's contents (an empty store for null). */
    public synchronized void load(File dataFile) {
        if (dataFile == null) {
            store = new JsonObject();
            return;
        }
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + dataFile, e);
        }
    }

    /** Copies of the named collection's records whose key equals value: for tests that check what reached the stand-in. */
    public synchronized List<JsonObject> records(String coll, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(coll).eq(key, value).list) out.add(o.deepCopy());
        return out;
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: [dataFile] [port]; defaults stubs/api-server/data.json and 9000. */
    public static void main(String[] args) {
        File data = new File(args.length > 0 ? args[0] : "stubs/api-server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9000;
        ApiServer server = start(port, data);
        System.out.println(server.baseUrl());
    }

    /** Adds a route; path is relative to /api/ and may hold {name} segments. */
    void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/api/")) {
                status = 404;
                throw new ApiError(404, "接口不存在：" + path);
            }
            Req r = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (String.valueOf(ex.getRequestHeaders().get("Content-Type")).contains("multipart/")) {
                readMultipart(new String(raw, StandardCharsets.ISO_8859_1), r);
            } else if (raw.length > 0) {
                JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            JsonElement data;
            synchronized (this) {
                Handler h = match(ex.getRequestMethod(), path.substring(5), r);
                if (h == null) {
                    status = 404;
                    throw new ApiError(404, "接口不存在：" + ex.getRequestMethod() + " " + path);
                }
                r.user = caller(ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("userId"));
                data = h.handle(r);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误：" + e);
            reply.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler match(String method, String path, Req r) {
        Handler h = routes.get(method + " " + path);
        if (h != null) return h;
        String[] segs = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] pat = key[1].split("/");
            if (!key[0].equals(method) || pat.length != segs.length || !key[1].contains("{")) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), decode(segs[i]));
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) {
                r.path.putAll(vars);
                return e.getValue();
            }
        }
        return null;
    }

    private JsonObject caller(String token, String userId) {
        for (JsonObject u : rows("users").list) {
            if (token != null && !token.isEmpty() && token.equals(str(u, "token"))) return u;
        }
        return (token == null || token.isEmpty()) && userId != null && !userId.isEmpty()
                ? rows("users").eq("userId", userId).first() : null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Multipart: text parts become body fields, file parts only leave their file names. */
    private static void readMultipart(String raw, Req r) {
        Matcher m = Pattern.compile("Content-Disposition:[^\\r\\n]*?name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n", Pattern.CASE_INSENSITIVE).matcher(raw);
        while (m.find()) {
            int end = raw.indexOf("\r\n--", m.end());
            byte[] v = raw.substring(m.end(), end < 0 ? raw.length() : end).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                r.fileNames.add(sized(m.group(2).replaceAll("[^A-Za-z0-9._-]", "_"), v));
            } else {
                r.body.addProperty(m.group(1), new String(v, StandardCharsets.UTF_8));
            }
        }
    }

    /** Like the app's server, writes a picture's size into its name ("a.jpg" becomes "a_750x1000.jpg"). */
    private static String sized(String name, byte[] content) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(content));
            if (img == null) return name;
            int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
            return name.substring(0, dot) + "_" + img.getWidth() + "x" + img.getHeight() + name.substring(dot);
        } catch (IOException e) {
            return name;
        }
    }

    // ---- store ----

    /** A filtered view of a collection; filters with an empty value are skipped. */
    static final class Rows {
        List<JsonObject> list;

        Rows(List<JsonObject> list) {
            this.list = list;
        }

        Rows where(Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) if (test.test(o)) out.add(o);
            list = out;
            return this;
        }

        /** Field equals value (compared as text, so 1 matches "1"). */
        Rows eq(String key, String value) {
            return value == null || value.isEmpty() ? this : where(o -> same(str(o, key), value));
        }

        /** Field contains value. */
        Rows has(String key, String value) {
            return value == null || value.isEmpty() ? this : where(o -> str(o, key).contains(value));
        }

        Rows sortDesc(String key) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> dbl(o, key)).reversed());
            return this;
        }

        JsonObject first() {
            return list.isEmpty() ? null : list.get(0);
        }

        JsonArray array() {
            JsonArray a = new JsonArray();
            list.forEach(a::add);
            return a;
        }
    }

    /** The named collection (created empty when the data file has none). */
    JsonArray coll(String name) {
        if (!(store.get(name) instanceof JsonArray)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    Rows rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : coll(name)) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return new Rows(list);
    }

    /** The named single record (e.g. "version"), empty when absent. */
    JsonObject record(String name) {
        if (!(store.get(name) instanceof JsonObject)) store.add(name, new JsonObject());
        return store.getAsJsonObject(name);
    }

    /** The record whose key equals id, or the "not found" error. */
    JsonObject find(String coll, String key, String id) {
        if (id == null || id.isEmpty()) throw new ApiError(400, "参数不能为空：" + key);
        JsonObject o = rows(coll).eq(key, id).first();
        if (o == null) throw new ApiError(404, "记录不存在：" + id);
        return o;
    }

    /** Adds rec at the front of coll, giving it a new idKey (when it has none) and a createTime. */
    JsonObject insert(String coll, String idKey, JsonObject rec) {
        if (idKey != null && str(rec, idKey).isEmpty()) rec.addProperty(idKey, newId());
        if (!rec.has("createTime")) rec.addProperty("createTime", System.currentTimeMillis());
        JsonArray old = coll(coll);
        JsonArray now = new JsonArray();
        now.add(rec);
        now.addAll(old);
        store.add(coll, now);
        return rec;
    }

    /** Removes the records of coll whose key equals id; the "not found" error when there is none. */
    void delete(String coll, String key, String id) {
        JsonArray a = coll(coll);
        boolean gone = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonObject() && same(str(a.get(i).getAsJsonObject(), key), id)) {
                a.remove(i);
                gone = true;
            }
        }
        if (!gone) throw new ApiError(404, "记录不存在：" + id);
    }

    String newId() {
        return String.valueOf(++seq);
    }

    /** The page the request asks for (pageNum/page/current, pageSize/size), in the fields paged beans read. */
    static JsonObject page(Req r, List<JsonObject> all) {
        int num = Math.max(1, r.num("pageNum", r.num("page", r.num("current", 1))));
        int size = r.num("pageSize", r.num("size", 10));
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) list.add(o);
        JsonObject p = new JsonObject();
        p.addProperty("pageNum", num);
        p.addProperty("current", num);
        p.addProperty("pageSize", size);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("firstPage", num == 1);
        p.addProperty("isFirstPage", num == 1);
        p.addProperty("lastPage", to >= all.size());
        p.addProperty("isLastPage", to >= all.size());
        p.addProperty("hasNextPage", to < all.size());
        p.addProperty("hasPreviousPage", num > 1);
        p.add("list", list);
        return p;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Copies the body's fields (except nulls) onto rec. */
    static JsonObject merge(JsonObject rec, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull()) rec.add(e.getKey(), e.getValue().deepCopy());
        }
        return rec;
    }

    /** Fails with "参数不能为空" for the first of keys that the body leaves empty. */
    static void require(JsonObject body, String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull() || str(body, k).trim().isEmpty()
                    || e.isJsonArray() && e.getAsJsonArray().size() == 0) {
                throw new ApiError(400, "参数不能为空：" + k);
            }
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e instanceof JsonArray) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && !e.isJsonNull() && !str(o, key).isEmpty()) {
            for (String s : str(o, key).split(",")) a.add(s);
        }
        return a;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
