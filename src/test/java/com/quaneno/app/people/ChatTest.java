/*
 * Checks two things: the message buttons on a homepage and on a circle row open the IM chat with
 * the right account and session type, and typed text shows up as sent. The splash screen has to
 * run first so IM is signed in as the test user before any chat opens. sendsIn finds the chat's
 * field by walking the view tree, sends by the button's label and reads the result back.
 */
package com.quaneno.app.people;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.netease.nimlib.sdk.internal.NimStore;
import com.quaneno.app.activity.CircleActivity;
import com.quaneno.app.activity.LoadingPageActivity;
import com.quaneno.app.activity.OthersHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** NimUIKit.startP2PSession / startTeamSession open the IM stand-in's chat, where a text is sent. */
public class ChatTest extends PeopleTest {

    /**
     * Depth-first search for the first EditText in the tree. It returns null when there is none,
     * so sendsIn would then throw on setText.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    private void sendsIn(ChatActivity chat, String text) {
        View page = chat.getWindow().getDecorView();
        input(page).setText(text);
        tapText(page, "发送");
        // layout runs the looper and measures the page so the newly added message row exists
        // before texts reads it.
        layout(page);
        // The sent message is shown with the sender prefix before the text.
        assertTrue(texts(page).contains("我: " + text));
    }

    @Test
    public void messageButtonsOpenAOneToOneOrTeamChat() {
        String[] me = user("13804700001", "聊天甲");
        Robolectric.buildActivity(LoadingPageActivity.class).setup(); // the splash signs in to IM
        // The splash signs in asynchronously. The chat must not open before the IM account is this
        // test's user.
        waitUntil(() -> me[0].equals(NimStore.currentAccount()));
        OthersHomePageActivity home = start(OthersHomePageActivity.class,
                new Intent(app, OthersHomePageActivity.class).putExtra("uid", "9012"));
        home.findViewById(R.id.send_message).performClick();
        ChatActivity chat = started(ChatActivity.class);
        // The homepage's uid becomes the chat's account.
        assertEquals("9012", chat.getIntent().getStringExtra(ChatActivity.EXTRA_ACCOUNT));
        sendsIn(chat, "你好，黄磊");

        CircleActivity circles = start(CircleActivity.class, null);
        waitForRow(circles.findViewById(R.id.recycler_view), "互联网运营交流").findViewById(R.id.ll_circle).performClick();
        ChatActivity team = started(ChatActivity.class);
        // A circle opens a team chat: the account is the team id and EXTRA_TYPE is Team.
        assertEquals("2000001", team.getIntent().getStringExtra(ChatActivity.EXTRA_ACCOUNT));
        assertEquals("Team", team.getIntent().getStringExtra(ChatActivity.EXTRA_TYPE));
        sendsIn(team, "大家好");
    }
}
