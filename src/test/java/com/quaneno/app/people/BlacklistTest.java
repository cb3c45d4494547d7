/*
 * Creates three users on the server, makes two of them friends, and has the third user blacklist
 * both. It then opens the blacklist screen from the mine tab and removes one entry after
 * confirming a dialog. The test checks the UI rows and toast, and that the server restores the
 * friendship.
 */
package com.quaneno.app.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.BlacklistActivity;
import com.quaneno.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** BlacklistActivity (MineFragment's ll_black) lists the users I blacklisted and removes them. */
public class BlacklistTest extends PeopleTest {

    @Test
    public void removingSomeoneFromTheBlacklistShowsThemAgain() {
        String[] b = user("13804600001", "黑名乙");
        String[] c = user("13804600002", "黑名丙");
        // a is created last because user() leaves the app signed in as the last user, and the
        // screens below must run as a.
        String[] a = user("13804600003", "黑名甲");
        // a accepts b's request (status 2), so b is a friend before being blacklisted. c never is,
        // so the list also holds a non-friend.
        post("Friend/status_friend", "token", a[1], "id", ask(b, a), "status", "2");
        post("Friend/add_blacklist", "token", a[1], "touid", b[0]);
        post("Friend/add_blacklist", "token", a[1], "touid", c[0]);
        // Blacklisting drops b from a's friends, and a search for the shared name prefix returns
        // neither blacklisted user.
        assertFalse(friendsOf(a).contains(b[0]));
        assertEquals(0, post("circle/search_engine", "token", a[1], "search_engine_so", "黑名", "type", "1")
                .getJSONObject("data").getJSONArray("search_engine").size());

        MainActivity main = mainOnTab(R.id.rb_mine);
        main.findViewById(R.id.ll_black).performClick();
        RecyclerView rv = started(BlacklistActivity.class).findViewById(R.id.rv_list);
        View row = waitForRow(rv, "黑名乙");
        assertEquals("全诺科技经理", text(row, R.id.position));
        assertEquals(2, rv.getAdapter().getItemCount());

        row.findViewById(R.id.ll_newfriend).performClick();
        // The toast is cleared right before the dialog is confirmed. The null check then shows the
        // confirm itself raises no toast; the success toast only arrives with the server's reply
        // on the looper.
        ShadowToast.reset();
        assertTrue(tapInDialog("确定"));
        assertNull(ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "黑名乙已从黑名单移除".equals(ShadowToast.getTextOfLatestToast()));
        waitForRows(rv, 1);
        // Removal puts b back among a's friends rather than leaving them strangers.
        assertTrue(friendsOf(a).contains(b[0]));
    }
}
