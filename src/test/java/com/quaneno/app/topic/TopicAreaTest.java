package com.quaneno.app.topic;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quaneno.app.support.AppTest;

/** Helpers of the topic and circle tests: users and topics. */
abstract class TopicAreaTest extends AppTest {

    /** The id of the user signed in last. */
    protected String uid;

    /** Signs a complete user in (app and IM); keeps its id in uid, returns its token. */
    protected String user(String phone, String name) {
        JSONObject data = signInComplete(phone, name);
        uid = data.getString("id");
        NIMClient.getService(AuthService.class).login(new LoginInfo(data.getString("id"), "t"));
        return data.getString("token");
    }

    /** Creates a topic as the user of the token; returns its id. */
    protected String topic(String token, String title) {
        return post("Conversation/add_conversation", "token", token, "title", title, "content", "说说" + title)
                .getJSONObject("data").getString("id");
    }
}
