/*
 * Opens other users' homepages and the lists reached from them. It uses user ids the server
 * already holds as well as users created here. open() starts any of these screens with the uid
 * extra. Rows are found by their text, and each tap is checked through the intent it produces, so
 * the uid or item id can be followed from one screen into the next. Profile fields, photo dialogs
 * and friend requests are checked along the way.
 */
package com.quaneno.app.people;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.api.ChatActivity;
import com.quaneno.app.R;
import com.quaneno.app.activity.OthersArticleActivity;
import com.quaneno.app.activity.OthersCooperateActivity;
import com.quaneno.app.activity.OthersDynamicActivity;
import com.quaneno.app.activity.OthersEvaluateActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.OthersTopicActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.activity.TopicParticularsActivity;
import com.quaneno.app.lookphoto.PhotoShowDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Someone's homepage (OthersHomePageActivity, opened with "uid") and the lists it opens. */
public class OthersHomePageTest extends PeopleTest {

    /**
     * Every screen here reads the user id from the uid string extra.
     */
    private <A extends Activity> A open(Class<A> screen, String uid) {
        return start(screen, new Intent(app, screen).putExtra("uid", uid));
    }

    @Test
    public void homepageShowsTheProfileAndAsksAsFriend() {
        // a is the signed-in user, so the friend request below is sent from a.
        String[] a = user("13804500001", "主页甲");
        OthersHomePageActivity home = open(OthersHomePageActivity.class, "9011");
        waitUntil(() -> "林晓".equals(text(home, R.id.tv_name)));
        assertEquals("远山咨询 | 合伙人", text(home, R.id.position_introduce));
        // The phone number is shown masked, keeping its first three and last four digits.
        assertEquals("138****0011", text(home, R.id.phone_number));
        assertEquals("狮子座", text(home, R.id.constellation));
        assertEquals("东城区", text(home, R.id.location));
        View page = home.getWindow().getDecorView();
        // The three labels are joined with "|" so one assert compares them all.
        assertEquals("产品|运营|投资", text(page, R.id.lable_one) + "|" + text(page, R.id.lable_two) + "|" + text(page, R.id.lable_three));
        assertTrue(shown(page, R.id.lable_three) && shown(page, R.id.card_verify) && shown(page, R.id.add_friend));

        home.findViewById(R.id.head_photo).performClick();
        // The head photo opens a photo dialog instead of starting a screen.
        assertTrue(dialog() instanceof PhotoShowDialog);
        home.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        int[] entries = {R.id.evaluate, R.id.dynamic, R.id.article, R.id.cooperation, R.id.topic};
        Class<?>[] screens = {OthersEvaluateActivity.class, OthersDynamicActivity.class, OthersArticleActivity.class,
                OthersCooperateActivity.class, OthersTopicActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each entry passes the page's uid on unchanged.
            tapOpens(home.findViewById(entries[i]), screens[i], "uid", "9011");
        }
        // A second profile is opened only to see its name load.
        OthersHomePageActivity noBirthday = open(OthersHomePageActivity.class, "9012");
        waitUntil(() -> "黄磊".equals(text(noBirthday, R.id.tv_name)));
        // Signing in by another phone switches the app's session. The request sent above must
        // appear in that user's incoming list, matched by a's uid in the JSON text.
        String lin = signIn("13804990011").getString("token");
        assertTrue(post("Friend/to_friend_list", "token", lin).getJSONObject("data").getJSONArray("friend_list")
                .toString().contains("\"uid\":\"" + a[0] + "\""));
    }

    @Test
    public void othersListsShowTheirRowsAndOpenWhatTheyShow() {
        user("13804500011", "列表甲");
        // The evaluation row's avatar opens its author's homepage (9042), not the page owner's.
        View row = waitForRow(open(OthersEvaluateActivity.class, "9041").findViewById(R.id.personal_list), "合作很愉快，专业靠谱。");
        assertEquals("钱进", text(row, R.id.name));
        tapOpens(row.findViewById(R.id.imageView), OthersHomePageActivity.class, "uid", "9042");

        row = waitForRow(open(OthersArticleActivity.class, "9001").findViewById(R.id.article_list), "产品经理如何做好需求分析");
        assertEquals("全诺科技产品总监", text(row, R.id.company_name));
        // The article opens with its id in dongID and the owner's uid passed alongside.
        Intent article = tapOpens(row.findViewById(R.id.article), PersonalArticleActivity.class, "dongID", "1");
        assertEquals("9001", article.getStringExtra("uid"));

        OthersCooperateActivity cooperate = open(OthersCooperateActivity.class, "9001");
        row = waitForRow(cooperate.findViewById(R.id.article_list), "寻找移动端开发伙伴");
        assertEquals("张伟 · 产品总监", text(row, R.id.name_position));
        // A cooperation row has its own friend and message buttons, which act on the row's author.
        row.findViewById(R.id.add_friend).performClick();
        waitUntil(() -> "已发送好友请求".equals(ShadowToast.getTextOfLatestToast()));
        tapOpens(row.findViewById(R.id.send_message), ChatActivity.class, ChatActivity.EXTRA_ACCOUNT, "9001");

        row = waitForRow(open(OthersTopicActivity.class, "9021").findViewById(R.id.article_list), "职场新人如何快速成长");
        tapOpens(row.findViewById(R.id.ll_test), TopicParticularsActivity.class, "id", "1");
    }

    @Test
    public void othersPostsShowPicturesOnlyForPostsThatHaveThem() {
        String[] e = user("13804500021", "动态戊");
        String picture = server + "/uploads/placeholder-people-1.png";
        // Only the first post has a picture; its id is kept to check the row's link.
        String withPicture = addDynamic(e[1], "有图", picture);
        addDynamic(e[1], "无图", "");
        user("13804500022", "动态甲");
        RecyclerView rv = open(OthersDynamicActivity.class, e[0]).findViewById(R.id.rv_list);
        waitForRows(rv, 2);
        // Row 1 holds the post added first, the one with the picture.
        View row = row(rv, 1);
        assertEquals("动态戊 · 经理", text(row, R.id.name));
        // ll_one, the picture block, is visible for this post.
        assertTrue(shown(row, R.id.ll_one));
        row.findViewById(R.id.one_one).performClick();
        assertTrue(dialog() instanceof PhotoShowDialog);
        tapOpens(row.findViewById(R.id.ll_dynamic), PersonalDynamicActivity.class, "dongID", withPicture);

        // Binding adapter item 0 into row 1's holder reuses that same view for the post without
        // pictures. The picture block must then hide instead of keeping the previous post's state.
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(1), 0); // the row reused for the post without pictures
        assertFalse(shown(row, R.id.ll_one));
    }
}
