/*
 * Edits every profile field from the homepage's edit screen, saves, and then checks the saved
 * values twice: through the server's detail call and on the homepage after it resumes. Pickers are
 * driven through their dialogs. The industry screen is answered with a made-up activity result. A
 * cancelled city picker is checked not to overwrite the earlier choice.
 */
package com.quaneno.app.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.CompilePersonlActivity;
import com.quaneno.app.activity.IndustryActivity;
import com.quaneno.app.activity.MyHomepageActivity;
import com.quaneno.app.support.AppTest;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile (avatar, sex, birthday, city, industry) saves it with my/set_my, and my homepage shows it; a cancelled picker changes nothing. */
public class ProfileEditTest extends AppTest {

    @Test
    public void editedProfileIsSavedAndShown() throws Exception {
        String token = signInComplete("13807100301", "资料甲").getString("token");
        // Kept as a controller so the homepage can be paused and resumed after saving to show the
        // new name.
        ActivityController<MyHomepageActivity> c = Robolectric.buildActivity(MyHomepageActivity.class).setup();
        waitUntil(() -> "资料甲".equals(text(c.get(), R.id.name)));
        CompilePersonlActivity a = tapToStart(c.get().findViewById(R.id.ll_compile_personage), CompilePersonlActivity.class);
        waitUntil(() -> "资料甲".equals(text(a, R.id.tv_name)));
        assertEquals("13807100301", text(a, R.id.phone_number));

        ((EditText) a.findViewById(R.id.tv_name)).setText("资料乙");
        // Choosing radio_off is what the server later reports as sex "2".
        a.findViewById(R.id.radio_off).performClick();
        a.findViewById(R.id.avatar).performClick();
        pickAndCrop(a, true);
        // The wheels are zero-based and the year wheel starts at 1900. So position 1992-1900
        // selects 1992, month position 4 selects the fifth month and day position 19 selects the
        // twentieth day, giving the asserted 1992-05-20.
        a.findViewById(R.id.ll_birthday).performClick();
        ((LoopView) dialog().findViewById(R.id.date_picker_year)).setCurrentPosition(1992 - 1900);
        ((LoopView) dialog().findViewById(R.id.date_picker_month)).setCurrentPosition(4);
        ((LoopView) dialog().findViewById(R.id.date_picker_day)).setCurrentPosition(19);
        dialog().findViewById(R.id.date_picker_confirm).performClick();
        assertEquals("1992-05-20", text(a, R.id.birthday));
        a.findViewById(R.id.ll_longhometown).performClick();
        pickCity("上海市", "浦东新区");
        assertEquals("浦东新区", text(a, R.id.longhometown));
        // Reopens the city picker, scrolls it and cancels. The field must still read the earlier
        // choice, so a cancel changes nothing.
        a.findViewById(R.id.ll_longhometown).performClick();
        settle();
        dialog().<LoopView>findViewById(R.id.loopView_home).setCurrentPosition(1); // scrolled, then cancelled
        dialog().findViewById(R.id.picker_no).performClick();
        a.findViewById(R.id.ll_hometown).performClick();
        settle();
        // Confirming the hometown picker without scrolling takes whatever it opens on, which the
        // test expects to be 宜宾市.
        dialog().findViewById(R.id.picker_yes_two).performClick(); // confirmed as it opens, unscrolled
        assertEquals("宜宾市", text(a, R.id.hometown));
        a.findViewById(R.id.ll_industry).performClick();
        // The industry screen is started for a result, so the test captures that request and
        // answers it with name and id extras as the screen would.
        ShadowActivity.IntentForResult industry = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(IndustryActivity.class.getName(), industry.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(industry.intent, Activity.RESULT_OK, new Intent().putExtra("name", "金融").putExtra("id", "2"));

        a.findViewById(R.id.btn_save).performClick();
        waitUntil(a::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JSONObject me = post("my/my_dateil", "token", token).getJSONObject("data").getJSONObject("my_dateil");
        // The server's detail reply must hold every field edited above, including the uploaded
        // avatar URL.
        assertEquals("2", me.getString("sex"));
        assertEquals("1992-05-20", me.getString("birthday"));
        assertEquals("浦东新区", me.getString("location"));
        assertEquals("宜宾市", me.getString("hometown"));
        assertEquals("金融", me.getString("industry"));
        assertTrue(me.getString("avatar").startsWith(server + "/uploads/"));
        c.pause().resume();
        waitUntil(() -> "资料乙".equals(text(c.get(), R.id.name)));
        // The constellation is derived from the saved birthday, so a wrong birthday would change
        // this sign too.
        assertEquals("金牛座", text(c.get(), R.id.constellation));
    }
}
