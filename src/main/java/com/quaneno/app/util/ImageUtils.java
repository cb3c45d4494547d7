package com.quaneno.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads pictures as Bitmaps (used for share thumbnails).
 */
public class ImageUtils {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(8);

    private ImageUtils() {
    }

    /**
     * The picture at url, or null when it can't be had. Off the main thread the download runs at
     * once. On the main thread (where the network must not be used) it gives the picture only
     * once an earlier call has fetched it; otherwise it starts the download in the background and
     * gives null, so the caller falls back to its default image.
     */
    public static Bitmap getBitMBitmap(final String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            return cached;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    download(url);
                }
            });
            return null;
        }
        return download(url);
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    CACHE.put(url, bitmap);
                }
                return bitmap;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
