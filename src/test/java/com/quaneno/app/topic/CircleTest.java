/*
 * Drives the circle screens against the running server: each test signs users in through user(),
 * seeds circles either by direct post calls or through SetupCircleActivity, then starts activities
 * and taps their views. Where a tap launches another screen, the test checks the started intent or
 * starts that screen itself from it, which is how the create flow is chained through the industry
 * picker and the friend chooser. Circles are read back with circle(), and each test uses its own
 * phone numbers and circle names so name lookups hit only its own data.
 */
package com.quaneno.app.topic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.AddFriendsActivity;
import com.quaneno.app.activity.CircleActivity;
import com.quaneno.app.activity.CircleParticularsActivity;
import com.quaneno.app.activity.IndustryActivity;
import com.quaneno.app.activity.SearchCircleActivity;
import com.quaneno.app.activity.SetupCircleActivity;
import com.quaneno.app.fragment.circlefragment.HotGroupTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tabs, creating a circle, a circle's detail, searching circles. */
public class CircleTest extends TopicAreaTest {

    /** The circle found by its name (as SearchCircleActivity asks for it). */
    private JSONObject circle(String token, String name) {
        // Takes element 0 of data.circle_so, so it depends on the searched name matching the
        // wanted circle first; callers pass a full name unique to their test, such as D7读书圈.
        return post("circle/circle_so", "token", token, "circle_so", name).getJSONObject("data")
                .getJSONArray("circle_so").getJSONObject(0);
    }

    /**
     * Mirrors what the list rows send: the circle id goes under the key cirecleid, the same key
     * the row intents are checked for below, plus name and notice from the search result.
     */
    private CircleParticularsActivity detail(JSONObject circle) {
        return start(CircleParticularsActivity.class, new Intent(app, CircleParticularsActivity.class)
                .putExtra("cirecleid", circle.getString("circle_id")).putExtra("name", circle.getString("name"))
                .putExtra("notice", circle.getString("notice")));
    }

    @Test
    public void circleTabsOpenChatDetailSearchAndSetup() {
        String token = user("13805000801", "圈子甲");
        // Added with circle_id equal to the owner's phone and circle_num 999, so the chat tap must
        // carry 13805000801 as account and the hot tab must show 999.
        post("Circle/add_circle", "token", token, "circle_id", "13805000801", "name", "D6读书圈", "notice", "一起读书",
                "circle_num", "999");
        CircleActivity a = start(CircleActivity.class, null);
        waitForRow(a.findViewById(R.id.recycler_view), "D6读书圈").findViewById(R.id.ll_circle).performClick();
        assertEquals("13805000801", nextStarted().getStringExtra(ChatActivity.EXTRA_ACCOUNT));

        a.findViewById(R.id.btn_hotcircle).performClick();
        // Idling the main looper lets the fragment switch commit before the fragment manager is
        // queried.
        shadowOf(getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof HotGroupTabFragment);
        View row = waitForRow(a.findViewById(R.id.recycler_view), "D6读书圈");
        assertEquals("999", text(row, R.id.number));
        // In the hot tab the same row opens the detail screen instead of chat.
        Intent open = tapOpens(row.findViewById(R.id.ll_circle), CircleParticularsActivity.class, "cirecleid", "13805000801");
        assertEquals("一起读书", open.getStringExtra("notice"));

        tapOpens(a.findViewById(R.id.ll_search), SearchCircleActivity.class, null, null);
        tapOpens(a.findViewById(R.id.ll_setup), SetupCircleActivity.class, null, null);
    }

    @Test
    public void createCircleWithIndustryAndMembers() {
        String friend = user("13805000902", "圈友乙");
        // uid is overwritten by every user() call, so the friend's id is saved before the owner
        // signs in; the second to_friend then uses uid, which by now is the owner's id, linking
        // the pair both ways.
        String friendId = uid;
        String me = user("13805000901", "圈主甲");
        post("Friend/to_friend", "token", me, "touid", friendId);
        post("Friend/to_friend", "token", friend, "touid", uid);

        SetupCircleActivity first = start(SetupCircleActivity.class, null);
        ((EditText) first.findViewById(R.id.name)).setText("D7读书圈");
        first.findViewById(R.id.ll_industry).performClick();
        // The intent is kept so receiveResult below matches the request the picker was started
        // for.
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        IndustryActivity industry = start(IndustryActivity.class, pick);
        waitForRow(industry.findViewById(R.id.rv_list), "电子商务").findViewById(R.id.ll_item).performClick();
        shadowOf(first).receiveResult(pick, shadowOf(industry).getResultCode(), shadowOf(industry).getResultIntent());
        assertEquals("电子商务", text(first, R.id.tv_names));

        first.findViewById(R.id.img_select).performClick();
        // Choosing members starts a new SetupCircleActivity instead of returning a result; the
        // name typed into the first instance must survive into the second.
        AddFriendsActivity choose = start(AddFriendsActivity.class, nextStarted());
        waitForRow(choose.findViewById(R.id.rv_list), "圈友乙").findViewById(R.id.cash_pledge_item).performClick();
        choose.findViewById(R.id.btn_save).performClick();
        SetupCircleActivity second = start(SetupCircleActivity.class, nextStarted());
        assertEquals("D7读书圈", ((EditText) second.findViewById(R.id.name)).getText().toString());
        RecyclerView avatars = second.findViewById(R.id.rv_list);
        waitForRows(avatars, 2);

        second.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "成功创建圈子！".equals(ShadowToast.getTextOfLatestToast()));
        // Read back from the server: the stored industry is 102 for this pick, and circle_num is
        // 2, matching the two avatar rows awaited before saving.
        JSONObject created = circle(me, "D7读书圈");
        assertEquals("102", created.getString("industry"));
        assertEquals("2", created.getString("circle_num"));
    }

    @Test
    public void circleDetailShowsMembersThenJoinsAndQuits() {
        String owner = user("13805001002", "圈主丙");
        // Kept because the next user() call replaces uid.
        String ownerId = uid;
        SetupCircleActivity setup = start(SetupCircleActivity.class, null);
        ((EditText) setup.findViewById(R.id.name)).setText("D8登山圈");
        setup.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "成功创建圈子！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject circle = circle(owner, "D8登山圈");
        CircleParticularsActivity mine = detail(circle);
        // The wait covers the asynchronous load that decides which button shows; to its owner the
        // detail offers dissolve but neither join nor quit.
        waitUntil(() -> mine.findViewById(R.id.ll_dissolve).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_join).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_quit).getVisibility());
        // From here uid and the signed-in session belong to this second user, not the owner.
        user("13805001001", "圈友丁");

        CircleParticularsActivity a = detail(circle);
        assertEquals("D8登山圈", text(a, R.id.group_name));
        // The owner's member row carries the owner badge, while this non-member sees join and not
        // quit.
        View row = waitForRow(a.findViewById(R.id.recyclerview), ownerId);
        assertEquals(View.VISIBLE, row.findViewById(R.id.group_owner).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_join).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_quit).getVisibility());
        a.findViewById(R.id.ll_join).performClick();
        waitUntil(a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // A fresh detail now lists the joined user, found by uid, so quit replaces join; quitting
        // closes the screen.
        CircleParticularsActivity member = detail(circle);
        waitForRow(member.findViewById(R.id.recyclerview), uid);
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_quit).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ll_join).getVisibility());
        member.findViewById(R.id.ll_quit).performClick();
        waitUntil(member::isFinishing);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchCirclesFindsAndOpens() {
        String token = user("13805001101", "圈子戊");
        // The search below types only part of the name, so the row appears only if searching
        // matches within names.
        post("Circle/add_circle", "token", token, "circle_id", "13805001101", "name", "D9摄影圈", "notice", "拍照交流");
        SearchCircleActivity a = start(SearchCircleActivity.class, null);
        ((EditText) a.findViewById(R.id.edt_search)).setText("摄影圈");
        a.findViewById(R.id.ll_search).performClick();
        View row = waitForRow(a.findViewById(R.id.recycler_view), "D9摄影圈");
        assertEquals("拍照交流", text(row, R.id.notice));
        Intent open = tapOpens(row.findViewById(R.id.ll_circle), CircleParticularsActivity.class, "cirecleid", "13805001101");
        assertEquals("D9摄影圈", open.getStringExtra("name"));
    }
}
