/*
 * Stand-in for the app's backend (not available): the failure a route handler throws.
 * Server turns it into {"code":code,"msg":msg,"data":{}} (HTTP 200, as the app expects).
 */
package com.quaneno.stubserver;

public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final String code;
    private final Object data;

    public ApiException(String code, String msg) {
        this(code, msg, null);
    }

    /** data may be null (sent as {}). */
    public ApiException(String code, String msg, Object data) {
        super(msg);
        this.code = code == null ? "1" : code;
        this.data = data;
    }

    public String code() {
        return code;
    }

    public Object data() {
        return data;
    }
}
