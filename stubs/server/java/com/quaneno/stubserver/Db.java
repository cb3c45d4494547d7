/*
 * Stand-in for the app's backend (not available): its database, kept in memory.
 *
 * A table is a list of fastjson JSONObject rows, created on first use. Every row has a string "id"
 * (insert() gives the next number of that table). Values are strings: the app's beans use String
 * fields and call .equals on many of them, so a field the app reads must never be null; use "".
 * Db.str(row, field) reads a field as "" when it is missing.
 *
 * The server runs each handler while holding its lock, so handlers need no locking of their own.
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Db {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastId = new HashMap<>();

    // ---- tables -------------------------------------------------------------------------------

    /** The live list of a table's rows (created empty on first use). */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** Names of the tables that exist now. */
    public synchronized List<String> tableNames() {
        return new ArrayList<>(tables.keySet());
    }

    /** The next id of a table, as a string ("1", "2", ...); reserves it. */
    public synchronized String nextId(String table) {
        long next = (lastId.containsKey(table) ? lastId.get(table) : 0L) + 1;
        lastId.put(table, next);
        return String.valueOf(next);
    }

    /**
     * Adds a row. A missing or empty "id" gets the table's next id; a numeric id given by the caller
     * moves the counter past it. Numbers and booleans become strings, null becomes "".
     * Returns the row (the same object, now stored).
     */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (row == null) {
            row = new JSONObject(true);
        }
        stringify(row);
        String id = row.getString("id");
        if (id == null || id.isEmpty()) {
            row.put("id", nextId(table));
        } else {
            noteId(table, id);
        }
        table(table).add(row);
        return row;
    }

    public synchronized JSONObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** First row whose field equals value (missing fields read as ""), or null. */
    public synchronized JSONObject find(String table, String field, String value) {
        String v = value == null ? "" : value;
        for (JSONObject r : table(table)) {
            if (v.equals(str(r, field))) {
                return r;
            }
        }
        return null;
    }

    /** First row matching the test, or null. */
    public synchronized JSONObject find(String table, Predicate<JSONObject> test) {
        for (JSONObject r : table(table)) {
            if (test.test(r)) {
                return r;
            }
        }
        return null;
    }

    /** Rows whose field equals value, in table order (a new list holding the live rows). */
    public synchronized List<JSONObject> where(String table, String field, String value) {
        String v = value == null ? "" : value;
        return filter(table, r -> v.equals(str(r, field)));
    }

    /** Rows matching the test, in table order (a new list holding the live rows). */
    public synchronized List<JSONObject> filter(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table(table)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized int count(String table, Predicate<JSONObject> test) {
        return filter(table, test).size();
    }

    /** Removes the rows matching the test; returns how many. */
    public synchronized int delete(String table, Predicate<JSONObject> test) {
        int n = 0;
        for (Iterator<JSONObject> it = table(table).iterator(); it.hasNext(); ) {
            if (test.test(it.next())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public synchronized boolean deleteById(String table, String id) {
        String v = id == null ? "" : id;
        return delete(table, r -> v.equals(str(r, "id"))) > 0;
    }

    /** Drops every table and id counter. */
    public synchronized void clear() {
        tables.clear();
        lastId.clear();
    }

    /**
     * Loads seed data: every top-level key holding an array of objects becomes a table of those rows
     * (keys starting with "_" are comments and skipped). Scalars become strings.
     */
    public synchronized void load(JSONObject seed) {
        if (seed == null) {
            return;
        }
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("_") || !(e.getValue() instanceof JSONArray)) {
                continue;
            }
            for (Object o : (JSONArray) e.getValue()) {
                if (o instanceof JSONObject) {
                    insert(e.getKey(), (JSONObject) o);
                }
            }
        }
    }

    private void noteId(String table, String id) {
        try {
            long n = Long.parseLong(id);
            Long last = lastId.get(table);
            if (last == null || n > last) {
                lastId.put(table, n);
            }
        } catch (NumberFormatException ignored) {
            // non-numeric ids do not move the counter
        }
    }

    // ---- seed file ----------------------------------------------------------------------------

    /**
     * Reads seed.json: the file named by system property "quaneno.seed"; else stubs/server/seed.json
     * in the working directory or one of its parents; else beside the compiled classes' folder (and
     * its parents); else the class path resource "seed.json" or "com/quaneno/stubserver/seed.json".
     * Returns an empty object when none is found (and says so on the console).
     */
    public static JSONObject readSeed() {
        List<File> candidates = new ArrayList<>();
        String prop = System.getProperty("quaneno.seed");
        if (prop != null && !prop.isEmpty()) {
            candidates.add(new File(prop));
        }
        for (File d = new File(System.getProperty("user.dir", ".")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            candidates.add(new File(d, "stubs/server/seed.json"));
        }
        try {
            URL loc = Db.class.getProtectionDomain().getCodeSource().getLocation();
            for (File d = new File(loc.toURI()).getAbsoluteFile(); d != null; d = d.getParentFile()) {
                candidates.add(new File(d, "stubs/server/seed.json"));
            }
        } catch (Exception ignored) {
            // no code source (or not a file): skip
        }
        for (File f : candidates) {
            if (f.isFile()) {
                try (InputStream in = new FileInputStream(f)) {
                    return parseSeed(in);
                } catch (IOException e) {
                    System.out.println("[stub-server] cannot read seed " + f + ": " + e);
                }
            }
        }
        for (String res : new String[]{"seed.json", "com/quaneno/stubserver/seed.json"}) {
            InputStream in = Db.class.getClassLoader() == null ? null : Db.class.getClassLoader().getResourceAsStream(res);
            if (in != null) {
                try (InputStream r = in) {
                    return parseSeed(r);
                } catch (IOException e) {
                    System.out.println("[stub-server] cannot read seed resource " + res + ": " + e);
                }
            }
        }
        System.out.println("[stub-server] no seed.json found; starting with empty tables");
        return new JSONObject(true);
    }

    private static JSONObject parseSeed(InputStream in) throws IOException {
        return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- row helpers --------------------------------------------------------------------------

    /** A field as a string; "" when missing or null. */
    public static String str(JSONObject row, String field) {
        if (row == null) {
            return "";
        }
        Object v = row.get(field);
        return v == null ? "" : String.valueOf(v);
    }

    /**
     * A new ordered row from key/value pairs: row("id", "1", "name", "x"). null becomes "",
     * numbers and booleans become strings; lists and objects stay as they are.
     */
    public static JSONObject row(Object... keyValues) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            r.put(String.valueOf(keyValues[i]), scalar(keyValues[i + 1]));
        }
        return r;
    }

    /** A copy of the named fields of a row (missing ones as ""), in the order given. */
    public static JSONObject pick(JSONObject row, String... fields) {
        JSONObject r = new JSONObject(true);
        for (String f : fields) {
            r.put(f, str(row, f));
        }
        return r;
    }

    /** pick() applied to every row. */
    public static JSONArray pickAll(Collection<JSONObject> rows, String... fields) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) {
            a.add(pick(r, fields));
        }
        return a;
    }

    /** Turns the row's scalar values into strings and nulls into "" (in place); returns the row. */
    public static JSONObject stringify(JSONObject row) {
        for (Map.Entry<String, Object> e : row.entrySet()) {
            e.setValue(scalar(e.getValue()));
        }
        return row;
    }

    private static Object scalar(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof Number || v instanceof Boolean || v instanceof Character) {
            return String.valueOf(v);
        }
        return v;
    }

    /** "yyyy-MM-dd HH:mm:ss" now. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd" today. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
