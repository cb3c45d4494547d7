// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// the callback an InvocationFuture delivers its outcome to (on the main thread).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
