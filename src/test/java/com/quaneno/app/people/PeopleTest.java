package com.quaneno.app.people;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.support.AppTest;

import java.util.ArrayList;
import java.util.List;

/** The people screens: users and friend requests. */
abstract class PeopleTest extends AppTest {

    /** A complete user (the app is now signed in as it): {id, token}. */
    protected String[] user(String phone, String name) {
        JSONObject d = signInComplete(phone, name);
        return new String[]{d.getString("id"), d.getString("token")};
    }

    /** from asks to; returns the request id. */
    protected String ask(String[] from, String[] to) {
        return post("Friend/to_friend", "token", from[1], "touid", to[0]).getJSONObject("data").getString("id");
    }

    /** The ids (to_uid) in the user's my/friend_list. */
    protected List<String> friendsOf(String[] u) {
        JSONArray list = post("my/friend_list", "token", u[1]).getJSONObject("data").getJSONArray("friend_list");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.getJSONObject(i).getString("to_uid"));
        }
        return ids;
    }

    static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
