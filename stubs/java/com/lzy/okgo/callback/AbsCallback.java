// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback (OkGo is not served): a request callback
// that first turns the raw okhttp3.Response into T (convertResponse) and then reports either
// onSuccess or onError with a com.lzy.okgo.model.Response. deliver/deliverFailure drive it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the raw HTTP response into the callback's value; a thrown Throwable becomes onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Called with the converted value when convertResponse returned normally. */
    public void onSuccess(Response<T> response) {
    }

    /** Called when the request failed or convertResponse threw; getException() says why. */
    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }

    /** Feeds a received raw response through convertResponse and reports the outcome. */
    public void deliver(okhttp3.Response raw) {
        Response<T> outcome;
        try {
            outcome = Response.success(convertResponse(raw), raw);
        } catch (Throwable t) {
            outcome = Response.error(t, raw);
        }
        if (outcome.isSuccessful()) {
            onSuccess(outcome);
        } else {
            onError(outcome);
        }
        onFinish();
    }

    /** Reports a request that produced no response at all (for example a connection failure). */
    public void deliverFailure(Throwable cause) {
        onError(Response.<T>error(cause, null));
        onFinish();
    }
}
