package com.quaneno.app.feed;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.support.AppTest;

/** Helpers of the feed tests: sign-in with the token kept. */
abstract class FeedTest extends AppTest {

    protected String token;

    /** Signs in a complete user (the last signed in is the app's user); keeps its token. */
    protected String user(String phone, String name) {
        JSONObject data = signInComplete(phone, name);
        token = data.getString("token");
        return data.getString("id");
    }
}
