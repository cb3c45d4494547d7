/*
 * Stand-in for the app's backend (not available): one request as a handler sees it.
 *
 * Parameters come from the query string and the body (application/x-www-form-urlencoded UTF-8,
 * multipart/form-data, or a JSON object); a body value wins over a query value of the same name.
 * param(name) gives "" for a missing one. Files of a multipart body are under file(field).
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Req {

    /** A file sent in a multipart body (or a raw body, see Server/UploadApi). */
    public static final class FilePart {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        public FilePart(String field, String filename, String contentType, byte[] data) {
            this.field = field == null ? "" : field;
            this.filename = filename == null ? "" : filename;
            this.contentType = contentType == null ? "" : contentType;
            this.data = data == null ? new byte[0] : data;
        }
    }

    private final Server server;
    private final String method;
    private final String path;
    private final Map<String, List<String>> headers;
    private final String contentType;
    private final byte[] body;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new LinkedHashMap<>();
    private JSONObject user;
    private String msg;

    Req(Server server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = ex.getRequestURI().getPath();
        this.headers = ex.getRequestHeaders();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct;
        this.body = body == null ? new byte[0] : body;
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        parseBody();
    }

    // ---- parameters ---------------------------------------------------------------------------

    /** The parameter's value ("" when missing; the last one when sent several times). */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? "" : v.get(v.size() - 1);
    }

    /** The parameter's value, or def when it is missing or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v.isEmpty() ? def : v;
    }

    /** Every value sent under the name (e.g. "ids[]"), in order; empty when missing. */
    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.<String>emptyList() : Collections.unmodifiableList(v);
    }

    /** True when the parameter was sent (even empty). */
    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** All parameters (last value of each). */
    public Map<String, String> paramMap() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : params.keySet()) {
            m.put(k, param(k));
        }
        return m;
    }

    /** The trimmed parameter; throws ApiException("1", msgIfEmpty) when it is empty. */
    public String require(String name, String msgIfEmpty) {
        String v = param(name).trim();
        if (v.isEmpty() || "null".equals(v)) {
            throw new ApiException("1", msgIfEmpty);
        }
        return v;
    }

    // ---- files --------------------------------------------------------------------------------

    /** The multipart file sent in the named field, or null. */
    public FilePart file(String field) {
        return files.get(field);
    }

    /** The first multipart file, or null. */
    public FilePart firstFile() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    public Map<String, FilePart> files() {
        return Collections.unmodifiableMap(files);
    }

    // ---- sign-in ------------------------------------------------------------------------------

    /** The "token" parameter. */
    public String token() {
        return param("token");
    }

    /**
     * The signed-in user's row (live). Always set for routes that need a token; for the others it
     * is the token's user when a known token was sent, else null.
     */
    public JSONObject user() {
        if (user == null && !token().isEmpty()) {
            user = server.userByToken(token());
        }
        return user;
    }

    /** The signed-in user's id, or "". */
    public String userId() {
        return Db.str(user(), "id");
    }

    void setUser(JSONObject user) {
        this.user = user;
    }

    // ---- reply --------------------------------------------------------------------------------

    /** Sets the reply's "msg" (default "请求成功"). */
    public void msg(String msg) {
        this.msg = msg;
    }

    String msg() {
        return msg;
    }

    // ---- request ------------------------------------------------------------------------------

    /** "http://" + the Host header (how the client reached us), for URLs the app will fetch. */
    public String baseUrl() {
        String host = header("Host");
        return host.isEmpty() ? server.baseUrl() : "http://" + host;
    }

    public String header(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String contentType() {
        return contentType;
    }

    /** The raw body (also kept for form and multipart bodies). */
    public byte[] body() {
        return body;
    }

    /** True when the body is neither a form, a multipart body nor JSON (e.g. a raw image upload). */
    public boolean isRawBody() {
        String ct = contentType.toLowerCase(Locale.ROOT);
        return body.length > 0 && !ct.contains("x-www-form-urlencoded") && !ct.startsWith("multipart/")
                && !ct.contains("json");
    }

    public Db db() {
        return server.db();
    }

    public Server server() {
        return server;
    }

    // ---- parsing ------------------------------------------------------------------------------

    private void parseBody() {
        if (body.length == 0) {
            return;
        }
        String ct = contentType.toLowerCase(Locale.ROOT);
        if (ct.contains("x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (ct.startsWith("multipart/")) {
            String boundary = attribute(contentType, "boundary");
            if (!boundary.isEmpty()) {
                parseMultipart(boundary);
            }
        } else if (ct.contains("json")) {
            try {
                Object o = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (o instanceof JSONObject) {
                    for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                        Object v = e.getValue();
                        add(params, e.getKey(), v == null ? "" : v instanceof String ? (String) v : JSON.toJSONString(v));
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: leave it as the raw body
            }
        }
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(into, decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void add(Map<String, List<String>> m, String k, String v) {
        List<String> l = m.get(k);
        if (l == null) {
            l = new ArrayList<>();
            m.put(k, l);
        }
        l.add(v);
    }

    /** The value of `name=` in a header such as Content-Type or Content-Disposition ("" if none). */
    static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return "";
    }

    private void parseMultipart(String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return;
        }
        pos += first.length;
        while (pos + 1 < body.length) {
            if (body[pos] == '-' && body[pos + 1] == '-') {
                break; // closing delimiter
            }
            while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) {
                pos++;
            }
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
                pos += 2;
            }
            int he = indexOf(body, headEnd, pos);
            if (he < 0) {
                break;
            }
            String partHeaders = new String(body, pos, he - pos, StandardCharsets.UTF_8);
            int start = he + headEnd.length;
            int end = indexOf(body, next, start);
            if (end < 0) {
                break;
            }
            byte[] data = new byte[end - start];
            System.arraycopy(body, start, data, 0, data.length);
            String disposition = "";
            String partType = "";
            for (String line : partHeaders.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String hn = line.substring(0, colon).trim();
                if (hn.equalsIgnoreCase("Content-Disposition")) {
                    disposition = line.substring(colon + 1).trim();
                } else if (hn.equalsIgnoreCase("Content-Type")) {
                    partType = line.substring(colon + 1).trim();
                }
            }
            String name = attribute(disposition, "name");
            boolean isFile = disposition.toLowerCase(Locale.ROOT).contains("filename");
            if (isFile) {
                files.put(name, new FilePart(name, attribute(disposition, "filename"), partType, data));
            } else {
                add(params, name, new String(data, StandardCharsets.UTF_8));
            }
            pos = end + next.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
