/*
 * Exercises the topic screens against the running server: each test signs a user in with user(),
 * creates topics through topic() or direct post calls, then starts an activity, taps views and
 * checks the next started intent, a toast, or data read back with post. Waits poll until
 * asynchronous loads and requests have landed, and the main looper is idled after tab switches.
 * Some rows asserted here, such as 职场新人如何快速成长, 聊聊早期项目融资 or topic ids 1 and 2, are created by no
 * test and come from data the server already holds.
 */
package com.quaneno.app.topic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.AddTopicActivity;
import com.quaneno.app.activity.AllTopicActivity;
import com.quaneno.app.activity.MyTopicActivity;
import com.quaneno.app.activity.OthersTopicActivity;
import com.quaneno.app.activity.TopicActivity;
import com.quaneno.app.activity.TopicActivity_Test;
import com.quaneno.app.activity.TopicParticularsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All topics, creating a topic, my topics tabs, a topic's detail, my and someone's topic lists. */
public class TopicTest extends TopicAreaTest {

    /**
     * Opens a topic's detail with its id in the id extra, the same extra the list taps below are
     * checked for.
     */
    private TopicParticularsActivity detail(String id) {
        return start(TopicParticularsActivity.class,
                new Intent(app, TopicParticularsActivity.class).putExtra("id", id));
    }

    /**
     * Returns uid_follow as raw text; tests look for a followed title with contains and compare it
     * with [] once nothing is followed.
     */
    private String following(String token) {
        return post("conversation/uid_follow", "token", token).getJSONObject("data").getString("uid_follow");
    }

    @Test
    public void allTopicsListSearchClearOpenAndEntries() {
        String id = topic(user("13805000101", "话题甲"), "D1读书会话题");
        AllTopicActivity a = start(AllTopicActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitForRow(rv, "D1读书会话题").findViewById(R.id.ll_test).performClick();
        // Tapping the row must start the detail with the id of the topic just created.
        assertEquals(id, nextStarted().getStringExtra("id"));

        ((EditText) a.findViewById(R.id.edt_searchs)).setText("D1读书");
        a.findViewById(R.id.searchs).performClick();
        // Searching must narrow the list to exactly this one row.
        waitUntil(() -> count(rv) == 1 && rowWith(rv, "D1读书会话题") != null);
        // Clearing must empty the query box and reload the full list, shown by a topic the test
        // never made coming back.
        a.findViewById(R.id.ll_delete).performClick();
        waitForRow(rv, "职场新人如何快速成长");
        assertEquals("", ((EditText) a.findViewById(R.id.edt_searchs)).getText().toString());

        tapOpens(a.findViewById(R.id.img_mytopic), TopicActivity.class, null, null);
        tapOpens(a.findViewById(R.id.img_whiteadd), AddTopicActivity.class, null, null);
    }

    @Test
    public void topicSearchWithoutMatchSaysSo() {
        user("13805000102", "话题乙");
        AllTopicActivity a = start(AllTopicActivity.class, null);
        ((EditText) a.findViewById(R.id.edt_searchs)).setText("没有这样的话题");
        a.findViewById(R.id.searchs).performClick();
        // With no match the screen toasts a message quoting the query in Chinese quotation marks.
        waitUntil(() -> "很抱歉，没有找到与“没有这样的话题”相关的内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void createTopicWithCroppedAlbumCover() throws Exception {
        String token = user("13805000201", "话题丙");
        AddTopicActivity a = start(AddTopicActivity.class, null);
        a.findViewById(R.id.img_btn).performClick();
        // pickAndCrop drives the cover flow started by img_btn; its first intent must be an album
        // pick, ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pickAndCrop(a, true).getAction());

        ((EditText) a.findViewById(R.id.title)).setText("D2创业话题");
        ((EditText) a.findViewById(R.id.content)).setText("聊聊创业");
        a.findViewById(R.id.btn_save).performClick();
        waitUntil(a::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // The user's own list is read back: its first entry must be the new topic, and its logo
        // must sit under the server's uploads path, showing the cropped cover was uploaded.
        JSONArray mine = post("Conversation/conversation_list", "token", token).getJSONObject("data").getJSONArray("conversation_list");
        assertEquals("D2创业话题", mine.getJSONObject(0).getString("title"));
        assertTrue(mine.getJSONObject(0).getString("logo").startsWith(server + "/uploads/"));
    }

    @Test
    public void myTopicsTabsShowPostedAndFollowed() {
        String token = user("13805000301", "话题丁");
        topic(token, "D3我发的话题");
        // Follows topic 2 directly on the server so the followed tab has a known row to wait for.
        post("conversation/to_follow", "token", token, "conversation_id", "2");
        TopicActivity a = start(TopicActivity.class, null);
        waitForRow(a.findViewById(R.id.recyclerview), "D3我发的话题");
        a.findViewById(R.id.ll_attention).performClick();
        // Idling lets the tab switch run before the list is polled.
        shadowOf(getMainLooper()).idle();
        waitForRow(a.findViewById(R.id.recyclerview), "聊聊早期项目融资").findViewById(R.id.ll_test).performClick();
        assertEquals("2", nextStarted().getStringExtra("id"));
        tapOpens(a.findViewById(R.id.img_whiteadd), AddTopicActivity.class, null, null);

        // TopicActivity_Test repeats the two tabs and also switches back through ll_iss to the
        // posted list.
        TopicActivity_Test t = start(TopicActivity_Test.class, null);
        waitForRow(t.findViewById(R.id.recyclerview), "D3我发的话题");
        t.findViewById(R.id.ll_attention).performClick();
        shadowOf(getMainLooper()).idle();
        waitForRow(t.findViewById(R.id.recyclerview), "聊聊早期项目融资");
        t.findViewById(R.id.ll_iss).performClick();
        shadowOf(getMainLooper()).idle();
        waitForRow(t.findViewById(R.id.recyclerview), "D3我发的话题");
    }

    @Test
    public void topicDetailPostsLikesAndReachesAuthors() {
        String other = user("13805000402", "话题戊");
        // Kept because the next user() call replaces uid with the viewer's id.
        String otherId = uid;
        String id = topic(other, "D4讨论话题");
        // The author comments before the viewer signs in, so the detail shows it as another user's
        // row.
        post("Homelist/comment_set", "token", other, "data_type", "4", "data_id", id, "content", "先说两句");
        String me = user("13805000401", "话题己");
        TopicParticularsActivity a = detail(id);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        View theirs = waitForRow(rv, "先说两句");
        assertEquals("D4讨论话题", text(a, R.id.title));

        theirs.findViewById(R.id.ll_like).performClick();
        // The like is confirmed on the server: the first discussion entry's thumb_num must become
        // 1.
        waitUntil(() -> post("conversation/discussion_data", "token", me, "conversation_id", id).getJSONObject("data")
                .getJSONArray("discussion_data").getJSONObject(0).getString("thumb_num").equals("1"));
        theirs.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        theirs.findViewById(R.id.send_message).performClick();
        // Messaging must open chat with the author's user id as the account.
        assertEquals(otherId, nextStarted().getStringExtra(ChatActivity.EXTRA_ACCOUNT));

        a.findViewById(R.id.ll_discussion).performClick();
        typeInDialog(R.id.msg, R.id.send, "我也来说");
        View mine = waitForRow(rv, "我也来说");
        // The viewer's own new row hides add_friend, and the other row now shows one like.
        assertEquals(View.GONE, mine.findViewById(R.id.add_friend).getVisibility());
        assertEquals("1", text(rowWith(rv, "先说两句"), R.id.like_num));
    }

    @Test
    public void detailShowsFollowOrCancelByConversationFollow() {
        String token = user("13805000501", "话题庚");
        String id = topic(token, "D4关注话题");
        TopicParticularsActivity a = detail(id);
        waitUntil(() -> "D4关注话题".equals(text(a, R.id.title)));
        // Before following, the cancel button stays hidden; tapping follow must toast 已关注 and add
        // the title to the follow list.
        assertEquals(View.GONE, a.findViewById(R.id.cancel).getVisibility());
        a.findViewById(R.id.attentions).performClick();
        waitUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(following(token).contains("D4关注话题"));

        TopicParticularsActivity again = detail(id);
        // A new detail must reflect the follow: cancel shows and follow hides; cancel asks for
        // confirmation before unfollowing.
        waitUntil(() -> again.findViewById(R.id.cancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.attentions).getVisibility());
        again.findViewById(R.id.cancel).performClick();
        tapInDialog("确定");
        waitUntil(() -> again.findViewById(R.id.attentions).getVisibility() == View.VISIBLE);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // After unfollowing the follow list must be empty.
        assertEquals("[]", following(token));
    }

    @Test
    public void myTopicsOpenAndDeleteAndSomeonesTopics() {
        String id = topic(user("13805000601", "话题辛"), "D5要删的话题");
        MyTopicActivity a = start(MyTopicActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.article_list);
        View row = waitForRow(rv, "D5要删的话题");
        row.findViewById(R.id.ll_test).performClick();
        assertEquals(id, nextStarted().getStringExtra("id"));
        // A long press asks to delete; confirming must empty the list and toast 已删除.
        row.findViewById(R.id.ll_test).performLongClick();
        tapInDialog("确定");
        waitForRows(rv, 0);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());

        // Another user's list is opened through the uid extra; its known row must open the detail
        // with id 1.
        OthersTopicActivity o = start(OthersTopicActivity.class,
                new Intent(app, OthersTopicActivity.class).putExtra("uid", "9021"));
        waitForRow(o.findViewById(R.id.article_list), "职场新人如何快速成长").findViewById(R.id.ll_test).performClick();
        assertEquals("1", nextStarted().getStringExtra("id"));
    }
}
