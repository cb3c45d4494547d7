/*
 * uploadImage submits a multipart POST of the file to a single-thread executor and then blocks in
 * Future.get until the task ends. Because there is one worker, uploads from several callers run
 * one after another. Any exception from reading the file, the network, the JSON or the call
 * timeout is swallowed and becomes null. A reply whose code is not "0" also becomes null.
 */
package com.quaneno.app.util;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.okhttp.BaseOkHttpClient;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture and returns its URL, or null when the upload fails or takes over 30 s.
 * Callers wait for the URL on the main thread, so the request itself runs on a worker thread.
 */
public class UploadHelper {

    private static final String UPLOAD_URL = "https://api.example/index.php/api/" + "Upload/upload_image";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    /**
     * callTimeout bounds the entire call, from connecting to reading the body.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build();

    public static String uploadImage(final String filePath) {
        try {
            return WORKER.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    File file = new File(filePath);
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("file", file.getName(),
                                    RequestBody.create(MediaType.parse("image/*"), file))
                            .build();
                    Request request = new Request.Builder().url(BaseOkHttpClient.resolve(UPLOAD_URL)).post(body).build();
                    // try-with-resources closes the response and its body once the reply is
                    // parsed.
                    try (Response response = CLIENT.newCall(request).execute()) {
                        JSONObject reply = JSONObject.parseObject(response.body().string());
                        // Success is the string code "0"; the URL is then read from data.url, and
                        // a missing data object throws and also ends as null.
                        if (!"0".equals(reply.getString("code"))) {
                            return null;
                        }
                        return reply.getJSONObject("data").getString("url");
                    }
                }
            }).get();
        } catch (Exception e) {
            // Failures inside the task arrive wrapped in an ExecutionException; these, and an
            // interrupted wait, all give null.
            return null;
        }
    }
}
