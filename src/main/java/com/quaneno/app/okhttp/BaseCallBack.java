package com.quaneno.app.okhttp;

import java.io.IOException;

import okhttp3.Call;

/**
 * Callback of {@link BaseOkHttpClient}; every method runs on the main thread.
 */
public abstract class BaseCallBack {

    /** The reply body; its toString() is the JSON text. */
    public abstract void onSuccess(Object response);

    /** The server answered with an HTTP status other than 2xx. */
    public abstract void onError(int code);

    /** The request did not reach the server or its reply could not be read. */
    public abstract void onFailure(Call call, IOException e);
}
