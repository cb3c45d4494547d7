package com.quaneno.app.topic;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quaneno.app.support.AppTest;

import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the topic and circle tests (issue 5): users, list rows found by text, dialog taps. */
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

    /** The row at the adapter position, scrolled to and laid out on a phone-sized screen, or null. */
    static View row(RecyclerView rv, int position) {
        shadowOf(getMainLooper()).idle();
        rv.scrollToPosition(position);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first row showing the text, or null. */
    static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (row != null && withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** Waits for the row showing the text (replies arrive on the main looper) and returns it. */
    static View waitForRow(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = rowWith(rv, text)) != null);
        return found[0];
    }

    /** The visible TextView of the tree showing exactly the text, or null. */
    static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the item or button of the latest dialog showing the text. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }
}
