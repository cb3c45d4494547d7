/*
 * Drives the people-search screen against the server. Recommendations load first. A name search
 * returns a row whose buttons send a friend request, open a chat and open the homepage. The
 * search-type radio buttons decide what the typed word matches: radio_two the current company,
 * radio_three a former company from work experience, and radio_one finds nothing for a company
 * word.
 */
package com.quaneno.app.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.FriendExploreActivity;
import com.quaneno.app.activity.OthersHomePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** FriendExploreActivity: recommendations, search by name, company or former company, ask, message, homepage. */
public class FriendExploreTest extends PeopleTest {

    @Test
    public void findsSomeoneByNameAndAsksThemAsFriend() {
        // b first, a last: user() leaves the app signed in as a, who does the searching.
        String[] b = user("13804300001", "拓展乙");
        String[] a = user("13804300002", "拓展甲");
        FriendExploreActivity screen = start(FriendExploreActivity.class, null);
        RecyclerView recommended = screen.findViewById(R.id.rv_recommend);
        waitUntil(() -> recommended.getAdapter().getItemCount() > 0);

        ((EditText) screen.findViewById(R.id.edt_search)).setText("拓展乙");
        screen.findViewById(R.id.search).performClick();
        // Rows show name and position joined by " · ", taken from the profile that user() filled
        // in.
        View row = waitForRow(screen.findViewById(R.id.rv_list), "拓展乙 · 经理");
        assertTrue(shown(screen.getWindow().getDecorView(), R.id.result));
        assertEquals("全诺科技", text(row, R.id.company_name));
        row.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        // The request is checked from b's side on the server. The first entry in b's incoming list
        // is from a, with status 1 as a fresh request.
        JSONObject request = post("Friend/to_friend_list", "token", b[1]).getJSONObject("data")
                .getJSONArray("friend_list").getJSONObject(0);
        assertEquals("拓展甲", request.getString("name"));
        assertEquals("1", request.getString("status"));

        // The row's other two buttons pass b's id on, as the chat account and as the homepage uid.
        tapOpens(row.findViewById(R.id.send_message), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, b[0]);
        tapOpens(row.findViewById(R.id.avatar), OthersHomePageActivity.class, "uid", b[0]);
    }

    @Test
    public void searchTypesMatchNameCompanyOrFormerCompanyWithTheTypedWord() {
        String[] b = user("13804300011", "类型乙");
        // b's profile is rewritten with a company containing the word the test searches for.
        post("user/getinformation", "token", b[1], "name", "类型乙", "sex", "1", "cityid", "101",
                "companyname", "星辰类型公司", "companyposition", "经理", "labels", "2");
        // A work experience at a second company gives the former-company search something to
        // match.
        post("Position/add_work_experience", "token", b[1], "company_name", "旧日类型集团", "post", "工程师",
                "start_time", "2018-01", "end_time", "2020-01", "content", "开发");
        // A third user is signed in last, so the search does not run as b.
        user("13804300012", "类型甲");
        FriendExploreActivity screen = start(FriendExploreActivity.class, null);
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        EditText word = screen.findViewById(R.id.edt_search);

        word.setText("星辰类型");
        // Tapping a radio runs the search with the word already in the field.
        screen.findViewById(R.id.radio_two).performClick();
        waitForRow(rv, "类型乙");
        screen.findViewById(R.id.radio_one).performClick();
        // radio_one does not match the company word: the screen toasts that nothing was found and
        // the list is left empty.
        waitUntil(() -> "很抱歉，没有找到与“星辰类型”相关的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rv.getAdapter().getItemCount());

        word.setText("旧日类型");
        // With the former company's word, radio_three finds b.
        screen.findViewById(R.id.radio_three).performClick();
        waitForRow(rv, "类型乙");
    }
}
