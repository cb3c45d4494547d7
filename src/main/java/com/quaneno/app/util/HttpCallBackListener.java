/*
 * Receives the outcome of one request: the response text or the failure.
 */
package com.quaneno.app.util;

public interface HttpCallBackListener {

    void onFinish(String response);

    void onError(Exception e);
}
