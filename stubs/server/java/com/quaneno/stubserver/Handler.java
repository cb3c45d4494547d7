/*
 * Stand-in for the app's backend (not available): one route's work.
 * Returns the reply's "data" (a JSONObject, a List/JSONArray, a String ...; null = {}),
 * or throws ApiException to reply a failure code.
 */
package com.quaneno.stubserver;

@FunctionalInterface
public interface Handler {
    Object handle(Req req) throws Exception;
}
