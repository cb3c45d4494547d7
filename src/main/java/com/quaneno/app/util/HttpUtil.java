/*
 * Each call starts its own thread and opens its own connection for a GET, then reads the whole
 * body as UTF-8 text. The text, or any exception, is handed to the listener through a Handler on
 * the main looper. The connection is disconnected in the finally block whether the read succeeded
 * or failed.
 */
package com.quaneno.app.util;

import android.os.Handler;
import android.os.Looper;

import com.quaneno.app.okhttp.BaseOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET request on a background thread; the listener is called on the main thread. The address
 * follows the quaneno.server setting as BaseOkHttpClient's do.
 */
public class HttpUtil {

    /**
     * Bound to the main looper, so onFinish and onError run on the UI thread and may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void sendHttpRequest(final String address, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(BaseOkHttpClient.resolve(address)).openConnection();
                    connection.setRequestMethod("GET");
                    // Up to 8 s to connect and 8 s per read; a timeout throws and is reported
                    // through onError.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    // For a status of 400 or above, HttpURLConnection throws here, so such replies
                    // reach onError rather than onFinish.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    // Kept in a final variable so the posted Runnable can capture it.
                    final String response = out.toString("UTF-8");
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(response);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
