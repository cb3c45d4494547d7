/*
 * A small form-POST client. The builder collects parameters and a URL, and build turns them into a
 * fixed POST request whose host is rewritten through resolve. enqueue runs the request on one
 * shared OkHttpClient. Results come back on the main thread as a success with the body text, an
 * HTTP error code, or a failure.
 */
package com.quaneno.app.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST client: {@code newBuilder().addParam(..).form().url(..).build().enqueue(callBack)}.
 * When the system property {@code quaneno.server} is set, every request goes to that server,
 * keeping its path and query.
 */
public class BaseOkHttpClient {

    /**
     * One client serves all requests, so connections and threads are pooled. Connections give up
     * after 15 seconds and reads after 30.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Every callback is posted to the main looper, since OkHttp calls back on its own threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    private BaseOkHttpClient(Request request) {
        this.request = request;
    }

    public static BaseOkHttpClientBuilder newBuilder() {
        return new BaseOkHttpClientBuilder();
    }

    /** The url as written, or the same path and query on the server named by quaneno.server. */
    public static String resolve(String url) {
        String server = System.getProperty("quaneno.server");
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || base == null) {
            return url;
        }
        // Only the scheme, host and port are swapped; the path and query come from the original.
        // If either URL fails to parse, the input is returned unchanged.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void enqueue(final BaseCallBack callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    // The body is read here, off the main thread. close in finally frees the
                    // connection whether reading succeeds or fails.
                    body = response.body().string();
                } catch (IOException e) {
                    // A failed read is reported like a network failure, through the same
                    // main-thread posting path.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A status of 200–299 yields the body string. Any other status passes only
                        // its code, and the body is dropped.
                        if (code >= 200 && code < 300) {
                            callBack.onSuccess(body);
                        } else {
                            callBack.onError(code);
                        }
                    }
                });
            }
        });
    }

    public static class BaseOkHttpClientBuilder {
        /**
         * Keeps the order in which parameters were added; adding a name again replaces its earlier
         * value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        /** A null value is left out of the form. */
        public BaseOkHttpClientBuilder addParam(String name, Object value) {
            if (value != null) {
                params.put(name, String.valueOf(value));
            }
            return this;
        }

        public BaseOkHttpClientBuilder form() {
            return this;
        }

        public BaseOkHttpClientBuilder url(String url) {
            this.url = url;
            return this;
        }

        public BaseOkHttpClient build() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            // resolve runs now, so the server property is read at build time, not when the request
            // is sent.
            return new BaseOkHttpClient(new Request.Builder().url(resolve(url)).post(form.build()).build());
        }
    }
}
