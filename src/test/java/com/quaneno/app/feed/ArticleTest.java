/*
 * Exercises the article feed inside MainActivity and the article page opened with dongID and uid
 * extras. The page checks the author header, the author's other articles, nested comment replies,
 * like and collect, which are checked against the server, and the share sheet. Helpers and the
 * token field come from FeedTest. The token field holds whichever user was last created, so a
 * token that must survive a later user() call is copied first.
 */
package com.quaneno.app.feed;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The article feed, from MainActivity, and an article, opened as ArticleTabFrament opens it. */
public class ArticleTest extends FeedTest {

    @Test
    public void articleListShowsArticlesRefreshesAndOpensArticleAndAuthor() {
        user("13803000301", "卫八");
        MainActivity main = start(MainActivity.class, null);
        // btn_article switches MainActivity's feed to articles.
        main.findViewById(R.id.btn_article).performClick();
        RecyclerView list = main.findViewById(R.id.article_list);
        View row = waitForRow(list, "职业培训的三个误区");
        // Author name and company are joined with "|" so one assertion checks both.
        assertEquals("王磊|启明教育", text(row, R.id.tv_name) + "|" + text(row, R.id.company_name));
        // Tapping the article body opens it with dongID "3" and the author's uid "9003".
        Intent open = tapOpens(row.findViewById(R.id.article), PersonalArticleActivity.class, "dongID", "3");
        assertEquals("9003", open.getStringExtra("uid"));
        // Tapping the author's image opens the author's home page with the same uid.
        tapOpens(row.findViewById(R.id.article_imageView), OthersHomePageActivity.class, "uid", "9003");

        // The read count is taken from the server, and after a pull-to-refresh the row must show
        // that same value.
        String read = article("3").getString("read_num");
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitUntil(() -> read.equals(text(rowWith(list, "职业培训的三个误区"), R.id.read_num)));
    }

    @Test
    public void articleShowsAuthorOtherArticlesCommentsWithRepliesAndTakesCommentLikeCollectShare() {
        user("13803000302", "蒋九");
        // Saved because user() below replaces token with the second user's.
        String reader = token;
        Intent intent = new Intent(app, PersonalArticleActivity.class).putExtra("dongID", "1").putExtra("uid", "9001");
        PersonalArticleActivity page = start(PersonalArticleActivity.class, intent);
        View root = page.findViewById(android.R.id.content);
        // The title arrives asynchronously, so the header is checked only once it shows.
        waitUntil(() -> "产品经理如何做好需求分析".equals(text(root, R.id.name)));
        assertEquals("张伟|全诺科技产品总监", text(root, R.id.tv_name) + "|" + text(root, R.id.tv_position));
        // The author's other articles appear in the page's own list.
        waitForRow(page.findViewById(R.id.article_list), "从零搭建产品团队");

        page.findViewById(R.id.ll_test).performClick();
        Dialog write = dialog();
        typeInDialog(R.id.msg, R.id.send, "蒋九的评论B7");
        waitUntil(() -> !write.isShowing());
        // Comments come newest first, so index 0 is the one just posted.
        String mine = comments(reader).getJSONObject(0).getString("id");
        user("13803000303", "沈十");
        // The second user replies to the reader's comment, then posts a comment of their own with
        // two replies.
        post("Homelist/comment_set", "token", token, "data_type", "3", "data_id", "1",
                "comment", "沈十的回复B7", "parent_id", mine);
        String his = post("Homelist/comment_set", "token", token, "data_type", "3", "data_id", "1",
                "comment", "沈十的评论B7").getJSONObject("data").getString("id");
        for (String reply : new String[]{"回复一", "回复二"}) {
            post("Homelist/comment_set", "token", token, "data_type", "3", "data_id", "1", "comment", reply, "parent_id", his);
        }

        page.findViewById(R.id.ll_comment).performClick();
        RecyclerView list = dialog().findViewById(R.id.recycler_view);
        View row = waitForRow(list, "蒋九的评论B7");
        // Unfolding the reader's comment loads its one reply into that row's sub-list.
        row.findViewById(R.id.ll_unfold).performClick();
        waitForRow(row.findViewById(R.id.sub_recycler_view), "沈十的回复B7");
        waitForRow(list, "沈十的评论B7").findViewById(R.id.ll_unfold).performClick();
        // Unfolding the other comment leaves the reader's row with just its own reply, so replies
        // are not mixed between rows.
        assertEquals(1, count(row.findViewById(R.id.sub_recycler_view)));

        // Liking raises the shown count by one at once; liking again below brings it back.
        int likes = Integer.parseInt(text(root, R.id.like_num));
        page.findViewById(R.id.select_like).performClick();
        assertEquals(String.valueOf(likes + 1), text(root, R.id.like_num));
        page.findViewById(R.id.select_collection).performClick();
        waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The server reports both the like and the collection as set, "1|1", for the reader.
        waitUntil(() -> {
            JSONObject stored = post("Article/lists", "token", reader, "id", "1").getJSONObject("data").getJSONObject("collection_list");
            return "1|1".equals(stored.getString("thumb_status") + "|" + stored.getString("collection_status"));
        });
        page.findViewById(R.id.select_like).performClick();
        assertEquals(String.valueOf(likes), text(root, R.id.like_num));
        // After the second tap the server's thumb status returns to "0".
        waitUntil(() -> "0".equals(post("Article/lists", "token", reader, "id", "1").getJSONObject("data")
                .getJSONObject("collection_list").getString("thumb_status")));

        // Choosing a share target closes the share sheet.
        page.findViewById(R.id.dynamic_particulars_share).performClick();
        Dialog share = dialog();
        share.findViewById(R.id.friends).performClick();
        assertFalse(share.isShowing());
    }

    /**
     * Reads an article's counters and flags for whichever user currently holds token.
     */
    private JSONObject article(String id) {
        return post("Article/lists", "token", token, "id", id).getJSONObject("data").getJSONObject("collection_list");
    }

    /** The article 1's comments, newest first. */
    private com.alibaba.fastjson.JSONArray comments(String token) {
        return post("Homelist/comment_list", "token", token, "data_type", "3", "data_id", "1").getJSONObject("data").getJSONArray("comment_list");
    }
}
