package com.quaneno.app.support;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the app runs under Robolectric against stubs/server, started in this
 * JVM; replies arrive on the main looper, which {@link #waitUntil} runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final OkHttpClient HTTP = new OkHttpClient();
    protected Application app;
    protected String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots of the first test's storage folder; each test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (replies come back on it), or fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Calls the server as the app does (form POST to /index.php/api/path) and returns its reply. */
    protected JSONObject post(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server + "/index.php/api/" + path).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a user in on the server by phone and stores the session as LoginActivity does. */
    protected JSONObject signIn(String phone) {
        post("Sms/single_sms", "telephone", phone);
        JSONObject data = post("User/login", "telephone_prefix", "86", "telephone", phone,
                "code", TestServer.smsCode(phone)).getJSONObject("data");
        SharedPreferencesUtils.setParam(app, "token", data.getString("token"));
        SharedPreferencesUtils.setParam(app, "userid", data.getString("id"));
        SharedPreferencesUtils.setParam(app, "accid", data.getString("yunxin_accid"));
        SharedPreferencesUtils.setParam(app, "acctoken", data.getString("yunxin_token"));
        SharedPreferencesUtils.setParam(app, "name", data.getString("name"));
        SharedPreferencesUtils.setParam(app, "avatar", data.getString("avatar"));
        return data;
    }

    /** A signed-in user whose profile is complete (name, company, position, city). */
    protected JSONObject signInComplete(String phone, String name) {
        JSONObject data = signIn(phone);
        post("user/getinformation", "token", data.getString("token"), "name", name, "sex", "1",
                "cityid", "101", "companyname", "全诺科技", "companyposition", "经理", "labels", "2");
        SharedPreferencesUtils.setParam(app, "name", name);
        return data;
    }

    /** The activity the app asked to start last, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
