// Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is not served): the outcome of one request
// as handed to an AbsCallback, either a converted body or the Throwable that stopped it.
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public Response() {
    }

    /** A successful outcome carrying the converted body. */
    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawResponse = rawResponse;
        return r;
    }

    /** A failed outcome carrying what went wrong (the raw response may be null). */
    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.exception = exception;
        r.rawResponse = rawResponse;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** HTTP status of the raw response, or -1 when there was none. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }
}
