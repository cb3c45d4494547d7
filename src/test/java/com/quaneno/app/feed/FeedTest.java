package com.quaneno.app.feed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.support.AppTest;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the feed tests (issue 3): sign-in with the token kept, and finding list rows by text. */
abstract class FeedTest extends AppTest {

    protected String token;

    /** Signs in a complete user (the last signed in is the app's user); keeps its token. */
    protected String user(String phone, String name) {
        JSONObject data = signInComplete(phone, name);
        token = data.getString("token");
        return data.getString("id");
    }

    /** Publishes a post as the user of the token; returns its id. */
    protected String postAs(String token, String content, String picture) {
        return post("Dynamic/add_dynamic", "token", token, "content", content, "picture", picture)
                .getJSONObject("data").getString("id");
    }

    /** Lays the view out on a phone-sized screen (rows of a RecyclerView appear). */
    static void layout(View v) {
        shadowOf(getMainLooper()).idle();
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The row view at the adapter position (scrolled to and laid out), or null. */
    static View row(RecyclerView rv, int position) {
        shadowOf(getMainLooper()).idle();
        rv.scrollToPosition(position);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first row of the list whose visible text contains text, or null. */
    static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Waits for a row showing text (replies arrive on the main looper) and returns it. */
    static View waitForRow(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = rowWith(rv, text)) != null);
        return found[0];
    }

    /** The text of every visible TextView in the tree, joined by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view and asserts the app started that activity with that extra; returns the intent. */
    Intent tapOpens(View view, Class<?> activity, String extra, String value) {
        view.performClick();
        Intent next = nextStarted();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
        return next;
    }
}
