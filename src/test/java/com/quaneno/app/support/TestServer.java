/*
 * Test helper for the stand-in for the app's backend (not available): starts stubs/server
 * (com.quaneno.stubserver.Server) once per JVM on a free port and tells the app where it is.
 *
 *   String base = TestServer.start();        // e.g. http://127.0.0.1:PORT, also System property "quaneno.server"
 *   String code = TestServer.smsCode(phone); // the last SMS code the server sent to that phone
 */
package com.quaneno.app.support;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quaneno.stubserver.Server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class TestServer {
    /** Set once the server runs; shared by every class loader of the JVM (Robolectric has its own). */
    private static final String STARTED = "quaneno.server.started";
    public static final String PROPERTY = "quaneno.server";

    private static String baseUrl;

    private TestServer() {
    }

    /** Starts the server once per JVM; sets System property "quaneno.server" to its base URL and returns it. */
    public static synchronized String start() {
        if (baseUrl == null) {
            String running = System.getProperty(STARTED);
            if (running != null && alive(running)) {
                baseUrl = running; // started from another class loader of this JVM
            } else {
                baseUrl = Server.start(0).baseUrl();
                System.setProperty(STARTED, baseUrl);
            }
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    /** The last SMS code the server issued for the phone (after Sms/single_sms), or null. */
    public static String smsCode(String phone) {
        try {
            String text = get(start() + "/__test/sms_code?telephone=" + URLEncoder.encode(phone, "UTF-8"));
            String code = JSON.parseObject(text).getString("sms_code");
            return code == null || code.isEmpty() ? null : code;
        } catch (IOException e) {
            throw new IllegalStateException("stub server not reachable: " + e, e);
        }
    }

    private static boolean alive(String base) {
        try {
            JSONObject o = JSON.parseObject(get(base + "/__test/sms_code?telephone=0"));
            return o != null && o.containsKey("sms_code");
        } catch (Exception e) {
            return false;
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
