/*
 * Stand-in for the app's backend (not available): the HTTP server that replaces it.
 *
 * Start:  java -cp <classes>:<fastjson.jar> com.quaneno.stubserver.Server <port>    (0 = a free port)
 * Tests:  Server s = Server.start(0); s.baseUrl(); s.stop();
 *
 * Routes
 *  - POST or GET <any host>/index.php/api/<Controller>/<action>   key "controller/action" (lowercased)
 *  - POST or GET <any host>/api/v1/<action>                       key "v1/<action>" (lowercased)
 *    reply {"code":"0","msg":"…","data":…}; a handler's ApiException(code,msg) gives
 *    {"code":code,"msg":msg,"data":{}}; a route that needs a token replies code "2" "请重新登录"
 *    when the token parameter is missing or unknown. Unknown route: HTTP 404.
 *  - exact paths registered with routePath() (the WeChat sign-in stand-in): the handler's value
 *    is sent as plain JSON, without the code wrapper.
 *  - GET /uploads/<name>: a stored upload; names "placeholder-*.png" are drawn on demand.
 * In every reply, the text "{baseUrl}" inside a string becomes the request's base URL
 * (http://<Host header>), so seed.json can point at this server's /uploads/.
 *
 * Modules: add one line to MODULES below; each module is a class with
 * `static void register(Server s)` calling s.route("controller/action", needsToken, req -> data).
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Server {

    /** The modules, one line each: every one registers its routes. */
    private static final List<Consumer<Server>> MODULES = Arrays.<Consumer<Server>>asList(
            UserApi::register,
            UploadApi::register,
            FeedApi::register,
            PeopleApi::register,
            TopicApi::register,
            JobApi::register,
            MeApi::register,
            MiscApi::register
    );

    private static final Map<Integer, Server> RUNNING = new HashMap<>();
    private static Server defaultInstance;

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Handler> pathRoutes = new LinkedHashMap<>();
    private final Db db = new Db();
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final File uploadsDir;
    private final boolean quiet = Boolean.getBoolean("quaneno.server.quiet");
    private HttpServer http;
    private ExecutorService executor;
    private String host;
    private int port;
    private volatile boolean stopped;

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    // ---- starting and stopping ----------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        final Server s = startNew(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stub-server] stand-in for the app's backend listening on " + s.baseUrl()
                + "  (uploads in " + s.uploadsDir + "; Ctrl-C stops)");
        new CountDownLatch(1).await();
    }

    /**
     * Starts a server, or returns the one this JVM (class loader) already runs for that request:
     * port 0 gives the first server started with 0 while it runs, a fixed port the server on it.
     */
    public static synchronized Server start(int port) {
        Server s = port == 0 ? defaultInstance : RUNNING.get(port);
        if (s != null && !s.stopped) {
            return s;
        }
        s = startNew(port);
        if (port == 0) {
            defaultInstance = s;
        }
        return s;
    }

    /** Always starts a new server (port 0 = a free port). */
    public static synchronized Server startNew(int port) {
        Server s = new Server();
        try {
            s.open(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port + ": " + e, e);
        }
        RUNNING.put(s.port, s);
        return s;
    }

    private Server() {
        try {
            uploadsDir = Files.createTempDirectory("stubserver-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Consumer<Server> m : MODULES) {
            m.accept(this);
        }
        loadSeed();
    }

    private void open(int wanted) throws IOException {
        String bind = System.getProperty("quaneno.server.host", "");
        InetAddress addr = bind.isEmpty() ? InetAddress.getLoopbackAddress() : InetAddress.getByName(bind);
        http = HttpServer.create(new InetSocketAddress(addr, wanted), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        port = http.getAddress().getPort();
        InetAddress shown = addr.isAnyLocalAddress() ? InetAddress.getLoopbackAddress() : addr;
        host = shown instanceof Inet6Address ? "[" + shown.getHostAddress() + "]" : shown.getHostAddress();
    }

    /** Stops the server (safe to call more than once). */
    public void stop() {
        synchronized (Server.class) {
            if (stopped) {
                return;
            }
            stopped = true;
            RUNNING.remove(port);
            if (defaultInstance == this) {
                defaultInstance = null;
            }
        }
        if (http != null) {
            http.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        File[] left = uploadsDir.listFiles();
        if (left != null) {
            for (File f : left) {
                f.delete();
            }
        }
        uploadsDir.delete();
    }

    public int port() {
        return port;
    }

    /** e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://" + host + ":" + port;
    }

    public Db db() {
        return db;
    }

    /** Empties every table (sign-ins too) and loads seed.json again. */
    public void reset() {
        synchronized (lock) {
            db.clear();
            loadSeed();
        }
    }

    private void loadSeed() {
        db.load(Db.readSeed());
    }

    // ---- registration -------------------------------------------------------------------------

    /**
     * Registers /index.php/api/<Controller>/<action> as key "controller/action" (any case), or
     * /api/v1/<action> as "v1/<action>". needsToken: reply code "2" unless a known token is sent.
     */
    public void route(String key, boolean needsToken, Handler handler) {
        String k = normalizeKey(key);
        if (routes.containsKey(k)) {
            throw new IllegalStateException("route registered twice: " + k);
        }
        routes.put(k, new Route(needsToken, handler));
    }

    /** Registers an exact path (e.g. "/sns/userinfo") whose handler's value is sent as plain JSON. */
    public void routePath(String path, Handler handler) {
        String p = trimSlash(path);
        if (pathRoutes.containsKey(p)) {
            throw new IllegalStateException("path registered twice: " + p);
        }
        pathRoutes.put(p, handler);
    }

    /** The keys registered so far (lowercased). */
    public List<String> routeKeys() {
        return new ArrayList<>(routes.keySet());
    }

    private static String normalizeKey(String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    private static String trimSlash(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    /** The route key of a request path, or null when it is not an API path. */
    static String keyOf(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        int i = lower.indexOf("/index.php/api/");
        if (i >= 0) {
            return normalizeKey(path.substring(i + "/index.php/api/".length()));
        }
        i = lower.indexOf("/api/v1/");
        if (i >= 0) {
            return "v1/" + normalizeKey(path.substring(i + "/api/v1/".length()));
        }
        return null;
    }

    // ---- sign-in sessions ---------------------------------------------------------------------

    /** A new random token for the user (kept in table "session"; older tokens stay valid). */
    public String issueToken(JSONObject user) {
        String token = randomHex(16);
        db.insert("session", Db.row("token", token, "user_id", Db.str(user, "id"), "created_at", Db.now()));
        user.put("token", token);
        return token;
    }

    /** The user row a token belongs to, or null. */
    public JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject s = db.find("session", "token", token);
        return s == null ? null : db.byId("user", Db.str(s, "user_id"));
    }

    /** n random bytes as lowercase hex. */
    public String randomHex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public SecureRandom random() {
        return random;
    }

    // ---- uploads ------------------------------------------------------------------------------

    public File uploadsDir() {
        return uploadsDir;
    }

    /**
     * Stores bytes as a new upload; returns its stored name (served at /uploads/<name>).
     * The extension comes from the original name, else from the content type.
     */
    public String storeUpload(String originalName, String contentType, byte[] data) throws IOException {
        String ext = "";
        String on = originalName == null ? "" : originalName;
        int dot = on.lastIndexOf('.');
        if (dot >= 0 && dot < on.length() - 1) {
            ext = on.substring(dot + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        }
        if (ext.isEmpty()) {
            String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            ext = ct.contains("png") ? "png" : ct.contains("gif") ? "gif" : ct.contains("webp") ? "webp"
                    : ct.contains("mp4") ? "mp4" : ct.contains("pdf") ? "pdf" : "jpg";
        }
        String name = db.nextId("upload_file") + "-" + randomHex(4) + "." + ext;
        try (OutputStream out = new FileOutputStream(new File(uploadsDir, name))) {
            out.write(data);
        }
        return name;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File f = new File(uploadsDir, name);
        byte[] data;
        if (f.isFile()) {
            data = Files.readAllBytes(f.toPath());
        } else if (name.startsWith("placeholder-") && name.toLowerCase(Locale.ROOT).endsWith(".png")) {
            data = placeholderPng(name);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    /** A plain 96x96 PNG in a colour taken from the name (stands in for seed pictures). */
    static byte[] placeholderPng(String name) throws IOException {
        int w = 96;
        int h = 96;
        int c = name.hashCode();
        byte r = (byte) (0x60 | (c & 0x9f));
        byte g = (byte) (0x60 | ((c >> 8) & 0x9f));
        byte b = (byte) (0x60 | ((c >> 16) & 0x9f));
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(r);
                    z.write(g);
                    z.write(b);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            if (!method.equals("GET") && !method.equals("POST")) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/uploads/") && method.equals("GET")) {
                serveUpload(ex, path.substring("/uploads/".length()));
                return;
            }
            byte[] body = readBody(ex);
            Handler plain = pathRoutes.get(trimSlash(path));
            if (plain != null) {
                Req req = new Req(this, ex, body);
                Object out;
                synchronized (lock) {
                    try {
                        out = plain.handle(req);
                    } catch (ApiException e) {
                        // WeChat-style failure: HTTP 200 with errcode/errmsg
                        out = Db.row("errcode", e.code(), "errmsg", e.getMessage());
                    }
                }
                log(method, path, out instanceof Map && ((Map<?, ?>) out).containsKey("errcode")
                        ? "errcode " + ((Map<?, ?>) out).get("errcode") : "ok");
                sendJson(ex, 200, out, req.baseUrl());
                return;
            }
            String key = keyOf(path);
            Route route = key == null ? null : routes.get(key);
            if (route == null) {
                log(method, path, "404 (no route" + (key == null ? "" : " \"" + key + "\"") + ")");
                send(ex, 404, "text/plain; charset=utf-8",
                        ("no route for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(this, ex, body);
            JSONObject reply = new JSONObject(true);
            synchronized (lock) {
                try {
                    if (route.needsToken) {
                        JSONObject user = userByToken(req.token());
                        if (user == null) {
                            throw new ApiException("2", "请重新登录");
                        }
                        req.setUser(user);
                    }
                    Object data = route.handler.handle(req);
                    if (data instanceof Html) {
                        log(method, key, "page");
                        send(ex, 200, "text/html; charset=utf-8", data.toString().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    reply.put("code", "0");
                    reply.put("msg", req.msg() == null ? "请求成功" : req.msg());
                    reply.put("data", data == null ? new JSONObject() : data);
                } catch (ApiException e) {
                    reply.put("code", e.code());
                    reply.put("msg", e.getMessage() == null ? "" : e.getMessage());
                    reply.put("data", e.data() == null ? new JSONObject() : e.data());
                }
            }
            log(method, key, "code " + reply.getString("code")
                    + ("0".equals(reply.getString("code")) ? "" : " " + reply.getString("msg")));
            sendJson(ex, 200, reply, req.baseUrl());
        } catch (Throwable t) {
            System.out.println("[stub-server] error on " + ex.getRequestURI() + ": " + t);
            t.printStackTrace(System.out);
            JSONObject err = Db.row("code", "500", "msg", String.valueOf(t), "data", new JSONObject());
            try {
                sendJson(ex, 500, err, "");
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    /** A handler's value sent as an HTML page instead of the JSON reply. */
    static final class Html {
        private final String text;

        Html(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    private void log(String method, String what, String result) {
        if (!quiet) {
            System.out.println("[stub-server] " + method + " " + what + " -> " + result);
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return Db.readAll(in);
        }
    }

    private void sendJson(HttpExchange ex, int status, Object value, String base) throws IOException {
        Object clean = normalize(value, base);
        String text = JSON.toJSONString(clean, SerializerFeature.DisableCircularReferenceDetect);
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A copy of the value as plain JSON (rows stored in Db are not touched): null becomes "",
     * "{baseUrl}" inside strings becomes base.
     */
    static Object normalize(Object v, String base) {
        if (v == null) {
            return "";
        }
        if (v instanceof String) {
            String s = (String) v;
            return s.contains("{baseUrl}") ? s.replace("{baseUrl}", base) : s;
        }
        if (v instanceof Map) {
            JSONObject o = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.put(String.valueOf(e.getKey()), normalize(e.getValue(), base));
            }
            return o;
        }
        if (v instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object x : (Collection<?>) v) {
                a.add(normalize(x, base));
            }
            return a;
        }
        if (v.getClass().isArray() && !(v instanceof byte[])) {
            return normalize(JSON.toJSON(v), base);
        }
        if (v instanceof Number || v instanceof Boolean || v instanceof Character) {
            return v;
        }
        Object j = JSON.toJSON(v);
        return j == v ? String.valueOf(v) : normalize(j, base);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
