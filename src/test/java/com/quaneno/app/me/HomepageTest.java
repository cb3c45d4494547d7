/*
 * Gives a new account five labels, one post and profile details through the API. It then builds
 * the homepage and checks the name, post count, star sign, location, phone, and the fourth and
 * fifth labels. Next it opens the introduction editor from the homepage and saves new text. After
 * the homepage is paused and resumed, it waits for that text to show.
 */
package com.quaneno.app.me;

import android.view.View;
import android.widget.EditText;

import com.quaneno.app.R;
import com.quaneno.app.activity.IndividualResumeActivity;
import com.quaneno.app.activity.MyHomepageActivity;
import com.quaneno.app.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** My homepage shows my profile, counts and labels; the introduction edited there is shown. */
public class HomepageTest extends AppTest {

    @Test
    public void homepageShowsProfileAndTheIntroductionIEdit() {
        String token = signInComplete("13807100101", "主页甲").getString("token");
        post("user/set_labels", "token", token, "data_labels", "创业,投资,教育,咨询,物流");
        addDynamic(token, "第一条动态", "");
        // These profile fields drive the star sign and location checked below; sex 2 is sent
        // alongside them.
        post("my/set_my", "token", token, "name", "主页甲", "sex", "2", "birthday", "1990-08-08", "location", "朝阳区");
        ActivityController<MyHomepageActivity> c = Robolectric.buildActivity(MyHomepageActivity.class).setup();
        MyHomepageActivity home = c.get();
        waitUntil(() -> "主页甲".equals(text(home, R.id.name)));
        assertEquals("1", text(home, R.id.dynamic));
        // The posted birthday 1990-08-08 falls under 狮子座.
        assertEquals("狮子座", text(home, R.id.constellation));
        assertEquals("朝阳区", text(home, R.id.location_name));
        assertEquals("13807100101", text(home, R.id.telephone));
        // The fourth and fifth of the five posted labels are checked, and both views must be
        // visible.
        assertEquals("咨询", text(home, R.id.lable_four));
        assertEquals("物流", text(home, R.id.lable_five));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lable_four).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lable_five).getVisibility());

        IndividualResumeActivity intro = tapToStart(home.findViewById(R.id.ll_introduction), IndividualResumeActivity.class);
        ((EditText) intro.findViewById(R.id.content)).setText("十年产品经验");
        intro.findViewById(R.id.btn_save).performClick();
        waitUntil(intro::isFinishing);
        // The homepage reloads on resume, which brings in the saved introduction.
        c.pause().resume();
        waitUntil(() -> "十年产品经验".equals(text(home, R.id.tv_profile)));
    }
}
