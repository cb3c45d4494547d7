/*
 * Exercises MainActivity's home screen: the tab buttons and search entry, the feed with its
 * banner, post rows and people card, pull-to-refresh, and publishing a post through
 * IssueDynamicOneActivity. Posts are created through the API by one user, and a second user signed
 * in afterwards views them. The publishing test keeps MainActivity in an ActivityController so it
 * can be stopped while the issue screen runs. It is then restarted to reload the feed.
 */
package com.quaneno.app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.IssueDynamicOneActivity;
import com.quaneno.app.activity.LinkWebViewActivity;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.activity.SearchActivity;
import com.quaneno.app.adapter.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tabs and search entry, the dynamic feed and publishing a post, from MainActivity. */
public class HomeFeedTest extends FeedTest {

    @Test
    public void tabsMoveThePagerAndSearchOpensWithTheTabsType() {
        user("13803000101", "孙一");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_cooperate).performClick();
        // The cooperation tab moves the pager to page 1 and switches the search hint to the
        // cooperation wording.
        assertEquals(1, ((CustomViewPager) main.findViewById(R.id.my_viewpagers)).getCurrentItem());
        assertEquals("搜索协同关键字", ((TextView) main.findViewById(R.id.search)).getHint().toString());
        // Search opens with the selected tab's type, "2" for cooperations, along with the tab's
        // title.
        Intent search = tapOpens(main.findViewById(R.id.ll_search), SearchActivity.class, "type", "2");
        assertEquals("协同", search.getStringExtra("type_title"));
    }

    @Test
    public void feedShowsBannerPostsAndPeopleCardsAndOpensThem() {
        String author = user("13803000102", "周二");
        String postId = addDynamic(token, "周二的新动态B2", "");
        user("13803000103", "吴三");
        MainActivity main = start(MainActivity.class, null);
        Banner banner = main.findViewById(R.id.banner);
        RecyclerView feed = main.findViewById(R.id.dynamic_list);
        View row = waitForRow(feed, "周二的新动态B2");
        // Auto play is stopped before the banner is read so the slides hold still while they are
        // counted and tapped.
        banner.stopAutoPlay();
        assertEquals(2, banner.getSlideCount());
        assertEquals("周二 · 经理", text(row, R.id.name));
        tapOpens(row.findViewById(R.id.ll_dynamic), PersonalDynamicActivity.class, "dongID", postId);
        tapOpens(row.findViewById(R.id.avatar), OthersHomePageActivity.class, "uid", author);
        // The first slide's link is passed on as linkUrl.
        tapOpens(banner.getSlideView(0), LinkWebViewActivity.class, "linkUrl", "https://www.example.com/events/spring.html");

        // Row 3 of the feed is the people card, a nested list laid out by hand before its children
        // are read.
        RecyclerView people = row(feed, 3).findViewById(R.id.people_list);
        layout(people);
        assertEquals("周二", text(people.getChildAt(0), R.id.referrer_name));
        tapOpens(people.getChildAt(0).findViewById(R.id.ll_person), OthersHomePageActivity.class, "uid", author);

        // This post is added after the feed has loaded, so it can only show up through the
        // refresh.
        addDynamic(token, "下拉刷新后出现B2", "");
        ((SmartRefreshLayout) main.findViewById(R.id.activity_joke_refreshLayout)).autoRefresh();
        waitForRow(feed, "下拉刷新后出现B2");
    }

    @Test
    public void publishingAPostWithAPictureShowsItInTheFeed() {
        user("13803000104", "郑四");
        // Built as a controller rather than through start so the activity can be paused, stopped
        // and later restarted.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.add_btn).performClick();
        // The add button opens a menu dialog; its publish entry must start
        // IssueDynamicOneActivity.
        tapInDialog("发布动态");
        Intent open = nextStarted();
        assertEquals(IssueDynamicOneActivity.class.getName(), open.getComponent().getClassName());
        main.pause().stop();

        IssueDynamicOneActivity issue = start(IssueDynamicOneActivity.class, open);
        ((EditText) issue.findViewById(R.id.edt_issue)).setText("郑四发布的动态B3");
        issue.findViewById(R.id.img_issue).performClick();
        Intent pick = shadowOf(issue).getNextStartedActivity();
        Uri picture = Uri.parse("content://media/external/images/media/31");
        // The picked picture's content URI is given three bytes of data so the app has a readable
        // stream to upload.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Hands the pick result back as if the gallery had returned that URI.
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        issue.findViewById(R.id.btn_save).performClick();
        // The issue screen finishes once the post is saved, and only then is the success toast
        // checked.
        waitUntil(issue::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Restarting and resuming the main screen reloads the feed, where the new post shows with
        // its one picture.
        main.restart().resume();
        View row = waitForRow(main.get().findViewById(R.id.dynamic_list), "郑四发布的动态B3");
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.picture_list)).getAdapter().getItemCount());
    }
}
