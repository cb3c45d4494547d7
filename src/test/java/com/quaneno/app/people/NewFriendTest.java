/*
 * Checks the incoming friend request screen. A pending request shows as untreated. Agreeing makes
 * both users friends on the server and clears the pending count, and declining marks the request
 * refused without creating a friendship. Requests are set up directly on the server, and the
 * receiver is created last so the app runs as that user.
 */
package com.quaneno.app.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.NewFriendActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** NewFriendActivity lists the requests sent to me; agreeing makes both friends, declining does not. */
public class NewFriendTest extends PeopleTest {

    /**
     * Starts the screen fresh, so it loads the signed-in user's requests, and returns its list.
     */
    private RecyclerView requests() {
        return start(NewFriendActivity.class, null).findViewById(R.id.rv_list);
    }

    @Test
    public void agreeingToARequestMakesBothFriends() {
        String[] b = user("13804200001", "请求乙");
        String[] a = user("13804200002", "新友甲");
        ask(b, a);
        RecyclerView rv = requests();
        View row = waitForRow(rv, "请求乙 · 经理");
        assertEquals("全诺科技", text(row, R.id.company_name));
        // untreated marks a request nobody has answered.
        assertTrue(shown(row, R.id.untreated));

        row.findViewById(R.id.consent).performClick();
        waitUntil(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        // The row is searched again on every check, so the view read is the one bound after the
        // reply.
        waitUntil(() -> shown(waitForRow(rv, "请求乙"), R.id.processed));
        assertTrue(friendsOf(a).contains(b[0]));
        assertTrue(friendsOf(b).contains(a[0]));
        // b sees a's homepage with is_friend 1.
        assertEquals("1", post("user/other_peoples_home_page", "token", b[1], "uid", a[0])
                .getJSONObject("data").getJSONObject("personal_homepage").getString("is_friend"));
        // a's own summary counts one friend and no pending requests.
        assertEquals("1", post("my/index", "token", a[1]).getJSONObject("data").getJSONObject("index").getString("friend"));
        assertEquals("0", post("my/friend_no_number", "token", a[1]).getJSONObject("data").getString("friend_no_number"));
    }

    @Test
    public void rowsShowTheirStatusAndADeclinedRequestMakesNoFriends() {
        String[] b = user("13804200011", "未处理乙");
        String[] c = user("13804200012", "已同意丙");
        String[] d = user("13804200013", "将拒绝丁");
        String[] a = user("13804200014", "状态甲");
        ask(b, a);
        // c's request is accepted on the server before the screen opens, so its row starts as
        // processed.
        post("Friend/status_friend", "token", a[1], "id", ask(c, a), "status", "2");
        ask(d, a);
        RecyclerView rv = requests();
        waitForRow(rv, "将拒绝丁").findViewById(R.id.turn_down).performClick();
        waitUntil(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        // After declining, d's row shows the refuse marker.
        waitUntil(() -> shown(waitForRow(rv, "将拒绝丁"), R.id.refuse));
        assertTrue(shown(waitForRow(rv, "未处理乙"), R.id.untreated));
        assertTrue(shown(waitForRow(rv, "已同意丙"), R.id.processed));
        assertFalse(shown(waitForRow(rv, "已同意丙"), R.id.untreated));

        // c is a's only friend: b is still pending and d was declined.
        assertEquals(java.util.Arrays.asList(c[0]), friendsOf(a));
        assertFalse(friendsOf(d).contains(a[0]));
        // b's request is the one left pending.
        assertEquals("1", post("my/friend_no_number", "token", a[1]).getJSONObject("data").getString("friend_no_number"));
    }
}
