/*
 * Checks daily sign-in, the card draw it earns and the influence page, against the test server. A
 * test hook signs a user in on earlier days, so a streak can exist before the screen opens. Each
 * screen updates after a server reply, so assertions wait on the visible text before reading the
 * rest. The tests expect one sign-in to give 10 influence and one draw. A flipped card spends that
 * draw.
 */
package com.quaneno.app.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.InfluenceActivity;
import com.quaneno.app.activity.SignActivity;
import com.quaneno.app.view.LineView;
import com.quaneno.app.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signing in once a day raises the streak and the influence and gives a draw a card uses; the influence page. */
public class SignTest extends AppTest {

    /** Signs the user of the phone in on each of the days before today (server test hook). */
    private void signedBefore(String phone, int days) throws Exception {
        // Only the call's side effect matters; the response is closed straight away so its
        // connection is released.
        HTTP.newCall(new Request.Builder().url(server + "/__test/sign_days?telephone=" + phone + "&days=" + days).build())
                .execute().close();
    }

    @Test
    public void signingInOnceADayGivesInfluenceAndADrawThatACardUses() {
        signInComplete("13807100501", "签到甲");
        SignActivity a = start(SignActivity.class, null);
        // A new user starts with no draws, and waiting here also lets the first load finish before
        // the tap.
        waitUntil(() -> "0".equals(text(a, R.id.chance)));
        a.findViewById(R.id.ll_sign).performClick();
        waitUntil(() -> "1".equals(text(a, R.id.chance)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(a, R.id.number));
        // One sign-in gives one streak day and 10 influence.
        assertEquals("10", text(a, R.id.tv_influence));

        // Flipping a card asks for confirmation, and confirming spends the only draw, bringing the
        // chance count back to 0.
        a.findViewById(R.id.fl_two).performClick();
        tapInDialog("确认");
        waitUntil(() -> "0".equals(text(a, R.id.chance)));
        assertEquals("翻牌成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(a, R.id.prize).startsWith("影响力+"));
        // With no draw left, a second card is refused straight away with a toast.
        a.findViewById(R.id.fl_three).performClick();
        assertEquals("翻牌机会用完了哦", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_sign).performClick();
        // A second sign-in on the same day is refused by the server, so the test waits for that
        // reply's toast.
        waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void streakRowTicksTheDaysSigned() throws Exception {
        signInComplete("13807100502", "签到乙");
        // Five earlier days give a streak of 5. Day five is ticked, day six still shows its
        // numbered ellipse, and only the wires between ticked days are blue.
        signedBefore("13807100502", 5);
        SignActivity a = start(SignActivity.class, null);
        waitUntil(() -> "5".equals(text(a, R.id.number)));
        assertEquals(R.mipmap.sign_tick, background(a.findViewById(R.id.five)));
        assertEquals(R.mipmap.ellipse_six, background(a.findViewById(R.id.six)));
        assertEquals(R.mipmap.blue_wire, background(a.findViewById(R.id.line_four)));
        assertEquals(R.mipmap.gray_wire, background(a.findViewById(R.id.line_five)));
        a.findViewById(R.id.ll_sign).performClick();
        // Signing today extends the streak to 6, which ticks day six and turns the wire leading to
        // it blue.
        waitUntil(() -> "6".equals(text(a, R.id.number)));
        assertEquals(R.mipmap.sign_tick, background(a.findViewById(R.id.six)));
        assertEquals(R.mipmap.ellipse_seven, background(a.findViewById(R.id.seven)));
        assertEquals(R.mipmap.blue_wire, background(a.findViewById(R.id.line_five)));
    }

    @Test
    public void influencePageShowsMyWeekAndTasks() throws Exception {
        String token = signInComplete("13807100503", "影响甲").getString("token");
        // One hooked day before today plus today's direct sign-in give 10 each, so the total is
        // 20.
        signedBefore("13807100503", 1);
        post("my/set_sign", "token", token);
        SignActivity sign = start(SignActivity.class, null);
        InfluenceActivity a = tapToStart(sign.findViewById(R.id.ll_authentication), InfluenceActivity.class);
        waitUntil(() -> "20".equals(text(a, R.id.sum)));
        assertEquals("10", text(a, R.id.today));
        assertEquals("10", text(a, R.id.yesterday));
        // The chart's seven values run oldest first, so only the last two days, yesterday and
        // today, hold 10.
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 0f, 10f, 10f), ((LineView) a.findViewById(R.id.customView)).getYValues());
        RecyclerView tasks = a.findViewById(R.id.rv_list);
        // Each task row shows title and percentage. Signing today completes the sign-in task, so
        // its yes mark shows. The unposted task shows its no mark.
        assertEquals("完善个人资料|50%", text(row(tasks, 0), R.id.title) + "|" + text(row(tasks, 0), R.id.percentage));
        assertEquals("每日签到|100%", text(row(tasks, 1), R.id.title) + "|" + text(row(tasks, 1), R.id.percentage));
        assertEquals(View.VISIBLE, row(tasks, 1).findViewById(R.id.yes).getVisibility());
        assertEquals("发布一条动态|0%", text(row(tasks, 2), R.id.title) + "|" + text(row(tasks, 2), R.id.percentage));
        assertEquals(View.VISIBLE, row(tasks, 2).findViewById(R.id.no).getVisibility());
    }
}
