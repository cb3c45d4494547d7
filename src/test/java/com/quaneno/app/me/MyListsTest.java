/*
 * Checks the user's own lists: posts, articles, cooperations and evaluations received. Each test
 * signs in, then either creates data through the API or uses a seeded account. It starts the list
 * screen, waits for the expected row count and reads the first row. Where a tap is checked, it
 * must open the detail screen with the item's id as an extra. Deletion is a long click confirmed
 * in a dialog. After each deletion the test waits for one row fewer, and for posts and
 * cooperations it also checks the server's list size.
 */
package com.quaneno.app.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.EvaluateActivity;
import com.quaneno.app.activity.MyArticleActivity;
import com.quaneno.app.activity.MyCooperateActivity;
import com.quaneno.app.activity.MyDynamicActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** My posts, articles and cooperations are listed, opened and deleted; evaluations of me are listed. */
public class MyListsTest extends AppTest {

    @Test
    public void myPostsAreListedOpenedAndDeleted() {
        String token = signInComplete("13807100201", "列表甲").getString("token");
        addDynamic(token, "没有图片", "");
        // The pictured post is expected at row 0, so its id is the one that row's tap must carry.
        String pictured = addDynamic(token, "一张图片", server + "/uploads/placeholder-me-1.png");
        MyDynamicActivity a = start(MyDynamicActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitForRows(rv, 2);
        View first = row(rv, 0);
        // ll_one shows in the pictured row; after the deletion, the remaining post has it hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_one).getVisibility());
        assertEquals("列表甲 · 经理", text(first, R.id.name));
        tapOpens(first.findViewById(R.id.ll_dynamic), PersonalDynamicActivity.class, "dongID", pictured);

        // A long click on the row opens the delete dialog, which is confirmed with 确定.
        first.findViewById(R.id.ll_dynamic).performLongClick();
        tapInDialog("确定");
        waitForRows(rv, 1);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ll_one).getVisibility());
        // The server's list must also drop to one post, not only the screen.
        assertEquals(1, post("user/user_dynamic_list", "token", token).getJSONObject("data")
                .getJSONArray("user_dynamic_list").size());
    }

    @Test
    public void myArticlesAreListedOpenedAndDeleted() {
        signIn("13807009041"); // seed: wrote two articles
        MyArticleActivity a = start(MyArticleActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.article_list);
        waitForRows(rv, 2);
        View first = row(rv, 0);
        assertEquals("如何写好一份商业计划书", text(first, R.id.name));
        assertEquals("孙立", text(first, R.id.tv_name));
        // The first article is seed item 9042, passed under dongID.
        tapOpens(first.findViewById(R.id.article), PersonalArticleActivity.class, "dongID", "9042");

        first.findViewById(R.id.ll_article).performLongClick();
        tapInDialog("确定");
        waitForRows(rv, 1);
        // Deleting the first article moves the other one to row 0.
        assertEquals("咨询项目的三步法", text(row(rv, 0), R.id.name));
    }

    @Test
    public void myCooperationsAreListedAndDeleted() {
        String token = signInComplete("13807100202", "列表乙").getString("token");
        // City 102 is expected to show as 朝阳区 in the row.
        post("Coordination/add_coordination", "token", token, "title", "找技术合伙人", "demand", "懂后端",
                "begin", "2025-01-01", "end", "2025-12-31", "city", "102", "industry", "1");
        MyCooperateActivity a = start(MyCooperateActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.article_list);
        waitForRows(rv, 1);
        View first = row(rv, 0);
        assertEquals("找技术合伙人", text(first, R.id.title));
        assertEquals("朝阳区", text(first, R.id.location));
        first.findViewById(R.id.ll_particulars).performLongClick();
        tapInDialog("确定");
        waitForRows(rv, 0);
        // The server must also hold no cooperations after the deletion.
        assertEquals(0, post("user/user_coordination_list", "token", token).getJSONObject("data")
                .getJSONArray("user_coordination_list").size());
    }

    @Test
    public void evaluationsOfMeAreListedAndOpenTheirAuthors() {
        signIn("13807009041"); // seed: evaluated by 9042 and 9043
        EvaluateActivity a = start(EvaluateActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.personal_list);
        waitForRows(rv, 2);
        View first = row(rv, 0);
        assertEquals("周静", text(first, R.id.name));
        assertEquals("沟通顺畅，值得信赖。", text(first, R.id.evaluation));
        // Tapping the author's avatar opens their homepage with uid 9043, whose name 周静 is checked
        // above.
        tapOpens(first.findViewById(R.id.imageView), OthersHomePageActivity.class, "uid", "9043");
    }
}
