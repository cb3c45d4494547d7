/*
 * Covers the friend tab of the main screen. With a pending request the unread badge appears. The
 * banner, hot topic and recommended video rows open their screens with ids read from the same
 * endpoints the tab uses, and six entry links each open their screen. A second test presses the
 * tab's buttons, which sign in to IM, open chats, send a message, fetch a token and sign out.
 * friendTab gives both tests the fragment's view.
 */
package com.quaneno.app.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.ChatActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.internal.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quaneno.app.R;
import com.quaneno.app.activity.AllTopicActivity;
import com.quaneno.app.activity.ApplyForJobActivity;
import com.quaneno.app.activity.CircleActivity;
import com.quaneno.app.activity.FriendExploreActivity;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.NewFriendActivity;
import com.quaneno.app.activity.TopicParticularsActivity;
import com.quaneno.app.activity.VideoActivity;
import com.quaneno.app.activity.VideoTypeActivity;
import com.quaneno.app.fragment.FriendFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The people tab (FriendFragment): banner, hot topics, videos, new-friend badge, entries, test buttons. */
public class FriendTabTest extends PeopleTest {

    /** Starts MainActivity, taps rb_friend and returns FriendFragment's view. */
    private View friendTab() {
        return page(mainOnTab(R.id.rb_friend), FriendFragment.class);
    }

    /**
     * Expects the reply's data to hold the named list with at least one entry. An empty list
     * throws instead of returning null.
     */
    private static JSONObject first(JSONObject reply, String list) {
        return reply.getJSONObject("data").getJSONArray(list).getJSONObject(0);
    }

    @Test
    public void friendTabShowsItsListsAndBadgeAndOpensItsScreens() {
        String[] b = user("13804100001", "徽章乙");
        String[] a = user("13804100002", "人脉甲");
        // A pending request to a makes the tab show tv_read.
        ask(b, a);
        View main = friendTab();
        waitUntil(() -> shown(main, R.id.tv_read));

        Banner banner = main.findViewById(R.id.banner);
        waitUntil(() -> banner.getSlideCount() > 0);
        // Auto-play is stopped so slide 0 stays in place while it is tapped.
        banner.stopAutoPlay();
        tapOpens(banner.getSlideView(0), VideoTypeActivity.class, null, null);

        RecyclerView topics = main.findViewById(R.id.recyclerview);
        String topic = first(post("conversation/hot_topic", "token", a[1]), "hot_topic").getString("title");
        View row = waitForRow(topics, topic);
        // The endpoint is called again for the id, which relies on the first hot topic being the
        // same on both calls.
        tapOpens(row.findViewById(R.id.ll_test), TopicParticularsActivity.class, "id",
                first(post("conversation/hot_topic", "token", a[1]), "hot_topic").getString("id"));

        JSONObject video = first(post("video/video_recommend", "token", a[1]), "video_recommend");
        row = waitForRow(main.findViewById(R.id.video_recle), video.getString("video_title"));
        // The play count is the reply's read field followed by the plays suffix.
        assertEquals(video.getString("read") + "次播放", text(row, R.id.tv_play));
        tapOpens(row.findViewById(R.id.picture), VideoActivity.class, "image_url", video.getString("video_url"));

        // entries and screens are parallel arrays: tapping entries[i] must open screens[i].
        // ll_position leads to the video category screen.
        int[] entries = {R.id.ll_circle, R.id.ll_topic, R.id.ll_position, R.id.ll_topposition, R.id.ll_newfriend, R.id.ll_interpersonal};
        Class<?>[] screens = {CircleActivity.class, AllTopicActivity.class, VideoTypeActivity.class,
                ApplyForJobActivity.class, NewFriendActivity.class, FriendExploreActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tapOpens(main.findViewById(entries[i]), screens[i], null, null);
        }
    }

    @Test
    public void testButtonsRunOnTheImAndPushStandIns() {
        // u is the only user created, so the tab runs as u.
        String[] u = user("13804100011", "按钮甲");
        View main = friendTab();
        main.findViewById(R.id.button).performClick();
        waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(u[0], NimUIKit.getAccount());
        // Once IM is signed in, the same button starts MainActivity.
        tapOpens(main.findViewById(R.id.button), MainActivity.class, null, null);

        // These buttons only have to run without throwing; nothing they do is checked.
        for (int id : new int[]{R.id.button3, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button10}) {
            main.findViewById(id).performClick();
        }
        tapOpens(main.findViewById(R.id.button4), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, "83");
        tapOpens(main.findViewById(R.id.button9), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, "222222");
        List<IMMessage> sent = NimStore.messagesOf("222222", SessionTypeEnum.P2P);
        // The last P2P message to 222222 must be a substring of the fixed string, so any of its
        // choices passes.
        assertTrue("石头剪刀布".contains(sent.get(sent.size() - 1).getContent()));

        main.findViewById(R.id.get_token).performClick();
        // The token arrives with a reply, hence the wait until tv_token is filled.
        waitUntil(() -> !text(main, R.id.tv_token).isEmpty());
        main.findViewById(R.id.button2).performClick();
        // button2 signs out of IM.
        assertNull(NimStore.currentAccount());
    }
}
