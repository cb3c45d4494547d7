/*
 * Walks the new-user profile screen through its checks in order. Then it picks a city from the
 * wheel, fails a submit while offline, and finally saves the profile and lands on MainActivity.
 * The saved fields are read back through a fresh SMS login. The server is stopped with offline()
 * and started again with TestServer.start(), so later steps depend on that order.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.support.AppTest;
import com.quaneno.app.support.TestServer;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new user's name, company, position and city, then the main screen. */
public class CompleteInformationActivityTest extends AppTest {

    private void next(CompleteInformationActivity screen, String toast) {
        // Drains pending main-looper work so the screen has settled before the click, then checks
        // that the latest toast names the expected missing field.
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEmptyFieldIsNamedThenTheProfileIsSavedWithTheCityOnTheWheel() throws Exception {
        signIn("13802000011");
        CompleteInformationActivity screen = start(CompleteInformationActivity.class, null);
        // The male radio button is checked from the start, so sex never triggers a missing-field
        // toast.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_on)).isChecked()); // the sex "1" it starts with
        // Fields are checked in the order name, company, position, city. Filling each one moves
        // the toast on to the next.
        next(screen, "请输入姓名");
        ((EditText) screen.findViewById(R.id.edt_name)).setText("王五");
        next(screen, "请输入公司名称");
        ((EditText) screen.findViewById(R.id.edt_company)).setText("全诺科技");
        next(screen, "请输入公司职位");
        ((EditText) screen.findViewById(R.id.edt_position)).setText("产品经理");
        next(screen, "请选择所在城市");

        waitUntil(() -> true);
        screen.findViewById(R.id.ll_homepicker).performClick();
        Dialog picker = dialog();
        LoopView cities = picker.findViewById(R.id.loopView_home);
        // The city wheel fills asynchronously, so the test waits for at least one entry before
        // reading item 0.
        waitUntil(() -> cities.getItems().size() > 0);
        // Confirming without scrolling takes the wheel's first entry, which must then appear in
        // city_name.
        String city = cities.getItems().get(0);
        picker.findViewById(R.id.picker_yes).performClick();
        assertEquals(city, ((TextView) screen.findViewById(R.id.city_name)).getText().toString());

        // With the server down, the submit shows "提交失败" and the screen stays open.
        offline();
        screen.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A second screen started while offline reports that the city list could not be fetched,
        // so the list is loaded when the screen starts.
        start(CompleteInformationActivity.class, null);
        assertEquals("城市列表获取失败", ShadowToast.getTextOfLatestToast());
        // The server comes back before the final submit on the first screen.
        TestServer.start();

        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.btn_next).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The profile is read back through a fresh login, which needs a newly issued SMS code for
        // the same number.
        post("Sms/single_sms", "telephone", "13802000011");
        JSONObject user = post("User/login", "telephone", "13802000011", "code", TestServer.smsCode("13802000011"))
                .getJSONObject("data");
        assertEquals("产品经理", user.getString("company_position"));
        assertEquals("王五", user.getString("name"));
    }
}
