/*
 * Holds app-wide static settings: an app id, an HTTP base URL, an HTTPS base URL and the SpKey
 * enum of key names.
 */
package com.quaneno.app.contants;

public class Constants {

    /**
     * Not final, so it can be reassigned at runtime.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String url = "http://www.host.example/";
    public static final String urls = "https://api.host.example/index.php/api/";

    public enum SpKey {
        KEY_PUBLIC_KEY,
        KEY_APPLY_AUTH_URL,
        KEY_APPLY_PRIVATE_AUTH_URL,
        KEY_REGION,
        KEY_PROXY_SUFFIX,
        KEY_DEFAULT_BUCKET,
        KEY_LATEST_DOWNLOAD_DIRECTORY,
        KEY_LATEST_UPLOAD_DIRECTORY,
    }
}
