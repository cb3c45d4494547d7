package com.quaneno.app.people;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.support.AppTest;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4's screens (people): users, friend requests, and finding rows and screens the app opens. */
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

    /** Starts MainActivity on the tab of that radio button (what the first tab opened is dropped). */
    protected MainActivity tab(int radio) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(radio).performClick();
        while (nextStarted() != null) {
            // drop what the first tab opened
        }
        return main;
    }

    /** Builds the screen the app asked to start last, with its intent (checks its class). */
    protected <A extends Activity> A started(Class<A> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and checks the app asked for that screen with that extra. */
    protected Intent tapOpens(View view, Class<?> screen, String extra, String value) {
        view.performClick();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, next.getStringExtra(extra));
        }
        return next;
    }

    static void layout(View v) {
        shadowOf(getMainLooper()).idle();
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The row at the adapter position, laid out, or null. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits for a row whose visible text contains text and returns it. */
    static View waitForRow(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                View row = row(rv, i);
                if (row != null && texts(row).contains(text)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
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
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the first visible TextView showing exactly text; false when there is none. */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
