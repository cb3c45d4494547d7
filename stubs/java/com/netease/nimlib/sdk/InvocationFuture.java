// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// the pending result of a service call; setCallback delivers it on the main looper.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
