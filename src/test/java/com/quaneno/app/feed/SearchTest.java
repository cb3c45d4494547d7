/*
 * Opens SearchActivity with a type and a title, types a keyword and taps search, then waits for
 * rows in the result list. One user creates a post and a cooperation through the API, and a second
 * user does the searching. Each result type has its own row layout and actions. Post rows open the
 * post and its author, cooperation rows chat or send a friend request, and article rows open
 * PersonalArticleActivity.
 */
package com.quaneno.app.feed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** SearchActivity as DynamicMainFragment opens it, for posts (1), cooperations (2) and articles (3). */
public class SearchTest extends FeedTest {

    @Test
    public void searchFindsPostsCooperationsAndArticlesAndOpensThem() {
        String author = user("13803000501", "吕辛");
        // Kept so the author's friend requests can be read after the second user signs in.
        String authorToken = token;
        String postId = addDynamic(token, "搜索词B10的动态", "");
        post("Coordination/add_coordination", "token", token, "title", "搜索词B10的协同", "demand", "需求");
        user("13803000502", "施壬");

        // Post rows are found by the author's name-and-title line.
        View row = waitForRow(search("1", "动态", "搜索词B10"), "吕辛 · 经理");
        tapOpens(row.findViewById(R.id.ll_dynamic), PersonalDynamicActivity.class, "dongID", postId);
        tapOpens(row.findViewById(R.id.avatar), OthersHomePageActivity.class, "uid", author);

        row = waitForRow(search("2", "协同", "搜索词B10"), "搜索词B10的协同");
        tapOpens(row.findViewById(R.id.send_message), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, author);
        row.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        // The friend request sent from the cooperation row reaches the author, whose count reads
        // "1".
        assertEquals("1", post("my/friend_no_number", "token", authorToken).getJSONObject("data").getString("friend_no_number"));

        row = waitForRow(search("3", "文章", "需求分析"), "产品经理如何做好需求分析");
        // The article row passes the article id as "dongID" and its author as "uid".
        Intent article = tapOpens(row.findViewById(R.id.article), PersonalArticleActivity.class, "dongID", "1");
        assertEquals("9001", article.getStringExtra("uid"));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        user("13803000503", "孔癸");
        RecyclerView list = search("3", "文章", "没有这种文章B10");
        // With no match the screen says so in a toast quoting the keyword, and the list stays
        // empty.
        waitUntil(() -> "很抱歉，没有找到与“没有这种文章B10”相关的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Opens the search screen with DynamicMainFragment's extras, searches the keyword; returns the result list. */
    private RecyclerView search(String type, String title, String keyword) {
        SearchActivity page = start(SearchActivity.class, new Intent(app, SearchActivity.class)
                .putExtra("type", type).putExtra("type_title", title));
        // The hint is built from the title: "协同" gives "搜索协同关键字", the same hint the home screen's
        // cooperation tab shows.
        assertEquals("搜索" + title + "关键字", ((EditText) page.findViewById(R.id.edt_search)).getHint().toString());
        ((EditText) page.findViewById(R.id.edt_search)).setText(keyword);
        page.findViewById(R.id.ll_search).performClick();
        // Returned right after the tap; callers wait for rows themselves since results arrive
        // later.
        return page.findViewById(R.id.rv_list);
    }
}
