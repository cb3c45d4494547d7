/*
 * Drives PersonalDynamicActivity against the test server. Each test signs users in through
 * FeedTest.user and creates posts and comments with direct API posts. It then opens the page by
 * its "dongID" extra, checks the views and re-reads the post through Dynamic/lists. Because user()
 * overwrites the shared token, a test saves any token it needs later before signing in the next
 * user. The user signed in last is the one viewing the page, and open() waits for the post's text
 * before returning.
 */
package com.quaneno.app.feed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.activity.SecondCommentActivity;
import com.quaneno.app.lookphoto.PhotoShowDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A post's page (opened with "dongID" only, as SearchActivity and the "my" lists open it), its replies and their rules. */
public class DynamicDetailTest extends FeedTest {

    @Test
    public void postShowsPicturesAndTakesFriendRequestMessageCommentLikeCollectShare() {
        String author = user("13803000401", "韩甲");
        // user() replaces token on every sign-in, so the author's token is kept here to query the
        // author's friend requests after the viewer signs in.
        String authorToken = token;
        String id = addDynamic(token, "韩甲的动态B8", server + "/uploads/placeholder-a.png," + server + "/uploads/placeholder-b.png");
        // The viewer signs in last and so sees the page as another user's post, which is why the
        // friend and message buttons are there to tap.
        user("13803000402", "杨乙");
        PersonalDynamicActivity page = open(id);
        View root = page.findViewById(android.R.id.content);
        assertEquals("韩甲|全诺科技经理", text(root, R.id.tv_name) + "|" + text(root, R.id.tv_position));
        // The page shows the server's created_at cut to its first 16 characters.
        assertEquals(detail(id).getString("created_at").substring(0, 16), text(root, R.id.tv_time));
        // With two pictures the post uses the grid holding two_two; tapping one of its pictures
        // opens the photo viewer.
        page.findViewById(R.id.two_two).performClick();
        assertTrue(dialog() instanceof PhotoShowDialog);

        page.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        // The request is counted on the author's side: friend_no_number, read with the author's
        // token, reads "1".
        assertEquals("1", post("my/friend_no_number", "token", authorToken).getJSONObject("data").getString("friend_no_number"));
        tapOpens(page.findViewById(R.id.send_messages), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, author);

        page.findViewById(R.id.ll_evaluate).performClick();
        typeInDialog(R.id.msg, R.id.send, "杨乙的评论B8");
        waitForRow(page.findViewById(R.id.dynamic_list), "杨乙的评论B8");

        page.findViewById(R.id.select_like).performClick();
        page.findViewById(R.id.select_collection).performClick();
        // The on-screen counters change at once after the taps; the wait below then checks the
        // server, where comment_num is 1 from the comment just sent.
        assertEquals("1|1", text(root, R.id.like_num) + "|" + text(root, R.id.collection_num));
        waitUntil(() -> "1|1|1".equals(detail(id).getString("thumb_num") + "|" + detail(id).getString("collection_num")
                + "|" + detail(id).getString("comment_num")));
        // A second tap undoes each toggle, so both server counts return to 0.
        page.findViewById(R.id.select_like).performClick();
        page.findViewById(R.id.select_collection).performClick();
        waitUntil(() -> "0|0".equals(detail(id).getString("thumb_num") + "|" + detail(id).getString("collection_num")));

        page.findViewById(R.id.dynamic_particulars_share).performClick();
        Dialog share = dialog();
        share.findViewById(R.id.circle_friends).performClick();
        // Picking a share target closes the share dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void aCommentsRepliesOpenInSecondCommentActivity() {
        user("13803000403", "朱丙");
        String id = addDynamic(token, "朱丙的动态B9", "");
        // Posted as the first user; the returned id becomes the parent of the reply below.
        String comment = post("Homelist/comment_set", "token", token, "data_type", "1", "data_id", id, "comment", "朱丙的评论")
                .getJSONObject("data").getString("id");
        user("13803000404", "秦丁");
        // parent_id makes this a reply to that comment rather than a top-level comment, and
        // posting it with the second user's token makes the reply come from that user.
        post("Homelist/comment_set", "token", token, "data_type", "1", "data_id", id, "comment", "秦丁的回复B9", "parent_id", comment);
        PersonalDynamicActivity page = open(id);
        View row = waitForRow(page.findViewById(R.id.dynamic_list), "朱丙的评论");
        // The unfold link of the comment's row hands the comment id over as "id"; that intent is
        // then started by hand to look inside the replies screen.
        Intent replies = tapOpens(row.findViewById(R.id.ll_unfold), SecondCommentActivity.class, "id", comment);
        SecondCommentActivity second = start(SecondCommentActivity.class, replies);
        // The title counts the comment's replies, one here, and the header names the comment's
        // author.
        assertEquals("1条回复|朱丙", text(second.findViewById(android.R.id.content), R.id.title_name) + "|"
                + text(second.findViewById(android.R.id.content), R.id.name));
        waitForRow(second.findViewById(R.id.dynamic_list), "秦丁的回复B9");
    }

    @Test
    public void ownPostHidesFriendAndMessageAndAFriendsPostShowsOnlyMessage() {
        String friend = user("13803000406", "许己");
        String friendToken = token;
        String theirs = addDynamic(token, "许己的动态", "");
        String me = user("13803000405", "尤戊");
        String mine = addDynamic(token, "尤戊的动态", "");
        // Friendship is requested from both sides, each user with their own token, before either
        // page opens.
        post("Friend/to_friend", "token", token, "touid", friend);
        post("Friend/to_friend", "token", friendToken, "touid", me);
        // The viewer is the user signed in last, so this is the viewer's own post: both buttons
        // are hidden, while on the friend's post only the message button stays.
        PersonalDynamicActivity own = open(mine);
        assertEquals(View.GONE, own.findViewById(R.id.add_friend).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.send_messages).getVisibility());
        PersonalDynamicActivity friends = open(theirs);
        assertEquals(View.GONE, friends.findViewById(R.id.add_friend).getVisibility());
        assertEquals(View.VISIBLE, friends.findViewById(R.id.send_messages).getVisibility());
    }

    @Test
    public void pictureGridShowsAsManyPicturesAsThePostHas() {
        user("13803000407", "何庚");
        // Each picture count is paired by index with the one layout expected to show it: 1 with
        // ll_one, 4 with ll_four, 9 with ll_nine.
        int[] counts = {1, 4, 9};
        int[] grids = {R.id.ll_one, R.id.ll_four, R.id.ll_nine};
        for (int i = 0; i < counts.length; i++) {
            StringBuilder pictures = new StringBuilder();
            for (int n = 0; n < counts[i]; n++) {
                // Builds a comma-separated list with no leading comma; for 4 pictures it holds
                // placeholder-p0 through placeholder-p3.
                pictures.append(n == 0 ? "" : ",").append(server).append("/uploads/placeholder-p").append(n).append(".png");
            }
            PersonalDynamicActivity page = open(addDynamic(token, "何庚的" + counts[i] + "图", pictures.toString()));
            for (int grid : new int[]{R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six,
                    R.id.ll_seven, R.id.ll_eight, R.id.ll_nine}) {
                // Exactly one of the nine layouts may be visible: for 4 pictures ll_four is
                // VISIBLE and the other eight are GONE.
                assertEquals(grid == grids[i] ? View.VISIBLE : View.GONE, page.findViewById(grid).getVisibility());
            }
        }
    }

    /** Opens a post's page as SearchActivity does (only "dongID") and waits for the post. */
    private PersonalDynamicActivity open(String id) {
        PersonalDynamicActivity page = start(PersonalDynamicActivity.class,
                new Intent(app, PersonalDynamicActivity.class).putExtra("dongID", id));
        // An empty tv_content means the post has not loaded yet; returning only after it has text
        // keeps callers from asserting against a page still loading.
        waitUntil(() -> !text(page.findViewById(android.R.id.content), R.id.tv_content).isEmpty());
        return page;
    }

    private JSONObject detail(String id) {
        // Reads the post with whatever token is current, that is, as the user signed in last.
        return post("Dynamic/lists", "token", token, "id", id).getJSONObject("data");
    }
}
