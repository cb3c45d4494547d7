/*
 * Runs the cooperation feed and publishing flows against the test server. The first test posts a
 * cooperation as one user, then browses it as a second. It adds the author as a friend, opens
 * chats from the row and the detail sheet, collects the cooperation and refreshes the list. The
 * other tests publish through IssueCooperateActivity and read back the newest stored entry.
 * Because user() replaces token, the author's token is copied before the second user is created.
 */
package com.quaneno.app.feed;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.IndustryActivity;
import com.quaneno.app.activity.IssueCooperateActivity;
import com.quaneno.app.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cooperation feed and publishing a cooperation, from MainActivity. */
public class CooperateTest extends FeedTest {

    @Test
    public void cooperationListOpensDetailsAndAddsFriendChatsContactsAndCollects() {
        // user returns the new account's id, later expected as the chat account.
        String author = user("13803000201", "冯五");
        String authorToken = token;
        // The cooperation is created through the API so the list has a known row to find.
        String id = post("Coordination/add_coordination", "token", token, "title", "协同B4", "demand", "找设计师",
                "city", "108", "industry", "102").getJSONObject("data").getString("id");
        user("13803000202", "陈六");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_cooperate).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        View row = waitForRow(list, "协同B4");
        // Name with position, city and industry are compared in one joined string.
        assertEquals("冯五 · 经理|深圳市|电子商务", text(row, R.id.name_position) + "|" + text(row, R.id.location) + "|" + text(row, R.id.industry));

        row.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        // The friend request shows up on the author's side as a count of "1".
        assertEquals("1", post("my/friend_no_number", "token", authorToken).getJSONObject("data").getString("friend_no_number"));
        // Messaging from the row opens a chat with the author's account.
        tapOpens(row.findViewById(R.id.send_message), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, author);

        row.findViewById(R.id.ll_particulars).performClick();
        View sheet = dialog().getWindow().getDecorView();
        waitUntil(() -> "协同B4".equals(text(sheet, R.id.title)));
        tapOpens(sheet.findViewById(R.id.chat), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, author);
        // After chatting from the sheet, the server's msg_num for this cooperation becomes "1".
        waitUntil(() -> "1".equals(coordination(id).getString("msg_num")));

        row.findViewById(R.id.ll_particulars).performClick();
        View again = dialog().getWindow().getDecorView();
        // Opening the details again shows one entry in the sheet's list.
        waitUntil(() -> count(again.findViewById(R.id.recycler_view)) == 1);
        again.findViewById(R.id.collect).performClick();
        waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The first entry of the user's type-2 collection list is this cooperation.
        assertEquals(id, post("Homelist/collection_list", "token", token, "type", "2")
                .getJSONObject("data").getJSONArray("collection_list").getJSONObject(0).getString("id"));

        // Only a title is sent this time; the refreshed list must still show it.
        post("Coordination/add_coordination", "token", authorToken, "title", "刷新后的协同B4");
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitForRow(list, "刷新后的协同B4");
    }

    @Test
    public void publishingACooperationSendsTitleCityDateIndustryAndPosterThenRecommendsPeople() throws Exception {
        user("13803000203", "褚七");
        MainActivity main = start(MainActivity.class, null);
        // Publishing starts from add_btn's menu, and the started intent is then run as a screen.
        main.findViewById(R.id.add_btn).performClick();
        tapInDialog("发布协同");
        IssueCooperateActivity issue = start(IssueCooperateActivity.class, nextStarted());
        ((EditText) issue.findViewById(R.id.edt_title)).setText("协同B5");
        ((EditText) issue.findViewById(R.id.edt_demand)).setText("需要主播");

        issue.findViewById(R.id.ll_city).performClick();
        // Turning the province wheel reloads the city wheel, so the test waits for a city of that
        // province before picking.
        turn(dialog().findViewById(R.id.loopView_city), "广东省");
        waitUntil(() -> ((LoopView) dialog().findViewById(R.id.loopView_home)).getItems().contains("深圳市"));
        pickCity("浙江省", "温州市"); // its first city: taken without a scroll
        assertEquals("温州市", text(issue.findViewById(android.R.id.content), R.id.tv_city));

        issue.findViewById(R.id.ll_data).performClick();
        // Confirming without changing the date takes the picker's default, which is read back from
        // end_data.
        dialog().findViewById(R.id.date_picker_confirm).performClick();
        String end = text(issue.findViewById(android.R.id.content), R.id.end_data);

        issue.findViewById(R.id.ll_industry).performClick();
        Intent industry = shadowOf(issue).getNextStartedActivity();
        assertEquals(IndustryActivity.class.getName(), industry.getComponent().getClassName());
        IndustryActivity industries = start(IndustryActivity.class, industry);
        waitForRow(industries.findViewById(R.id.rv_list), "电子商务").findViewById(R.id.ll_item).performClick();
        // Robolectric does not pass results between activities on its own, so IndustryActivity's
        // result code and intent are handed to the issuing screen.
        shadowOf(issue).receiveResult(industry, shadowOf(industries).getResultCode(), shadowOf(industries).getResultIntent());
        assertEquals("电子商务", text(issue.findViewById(android.R.id.content), R.id.tv_industry));

        issue.findViewById(R.id.img_image).performClick();
        // The poster is picked and cropped before saving.
        pickAndCrop(issue, true);

        issue.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest own cooperation is first in the list.
        JSONObject mine = post("Homelist/coordination_list", "token", token).getJSONObject("data")
                .getJSONArray("coordination_list").getJSONObject(0);
        // Title, demand, city, industry and end date are compared in one joined string.
        assertEquals("协同B5|需要主播|温州市|电子商务|" + end, mine.getString("title") + "|" + mine.getString("demand") + "|"
                + mine.getString("city_id") + "|" + mine.getString("industry") + "|" + mine.getString("end"));
        // The poster is stored as an uploaded file under the server's /uploads/ path.
        assertEquals(true, mine.getString("poster").startsWith(server + "/uploads/"));

        // After publishing, a dialog recommends people; its first row offers an add-friend button,
        // and submit closes the issuing screen.
        Dialog friends = dialog();
        RecyclerView people = friends.findViewById(R.id.recycler_view);
        waitUntil(() -> count(people) > 0);
        View first = row(people, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.add_friend).getVisibility());
        friends.findViewById(R.id.submit).performClick();
        waitUntil(issue::isFinishing);
    }

    @Test
    public void publishingWithoutTitleFailsAndACancelledCityIsNotSent() {
        user("13803000204", "卫八");
        IssueCooperateActivity issue = start(IssueCooperateActivity.class, null);
        // Saving with an empty title is refused with "发布失败".
        issue.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) issue.findViewById(R.id.edt_title)).setText("协同B6");
        issue.findViewById(R.id.ll_city).performClick();
        turn(dialog().findViewById(R.id.loopView_city), "广东省");
        waitUntil(() -> ((LoopView) dialog().findViewById(R.id.loopView_home)).getItems().contains("深圳市"));
        // A city wheel turned and then cancelled must not be sent, so the saved city_id is empty.
        dialog().findViewById(R.id.picker_no).performClick();
        issue.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject mine = post("Homelist/coordination_list", "token", token).getJSONObject("data")
                .getJSONArray("coordination_list").getJSONObject(0);
        assertEquals("协同B6|", mine.getString("title") + "|" + mine.getString("city_id"));
    }

    /**
     * Reads a cooperation's counters for whichever user currently holds token.
     */
    private JSONObject coordination(String id) {
        return post("Coordination/lists", "token", token, "id", id).getJSONObject("data").getJSONObject("collection_list");
    }
}
