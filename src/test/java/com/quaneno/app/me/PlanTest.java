/*
 * Covers the plan screens from three sides. A plan added through the add screen shows in the
 * ongoing list. A plan posted straight to the server with a past remind time shows only in
 * history. Saving with a field left empty is refused. The list screen is held in an
 * ActivityController so it can be paused and resumed to reload after the add screen finishes.
 */
package com.quaneno.app.me;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quaneno.app.R;
import com.quaneno.app.activity.AddPlanActivity;
import com.quaneno.app.activity.MyPlanActivity;
import com.quaneno.app.support.AppTest;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** A plan added is ongoing until its date passes, then it is history; adding asks for content and date. */
public class PlanTest extends AppTest {

    @Test
    public void planAddedIsListedAsOngoing() {
        signInComplete("13807100801", "计划甲");
        // Built through a controller rather than start so the same instance can later be paused
        // and resumed to refetch the list.
        ActivityController<MyPlanActivity> c = Robolectric.buildActivity(MyPlanActivity.class).setup();
        AddPlanActivity add = tapToStart(c.get().findViewById(R.id.add_btn), AddPlanActivity.class);
        ((EditText) add.findViewById(R.id.content)).setText("读完一本书");
        add.findViewById(R.id.ll_time).performClick();
        ((LoopView) dialog().findViewById(R.id.date_picker_year)).setCurrentPosition(1);
        dialog().findViewById(R.id.date_picker_confirm).performClick();
        String due = LocalDate.now().plusYears(1).toString();
        assertEquals(due, text(add, R.id.off_time));
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        assertEquals("已创建计划", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the list screen fetch again, so the plan saved on the other
        // screen appears.
        c.pause().resume();
        RecyclerView ongoing = c.get().findViewById(R.id.rv_list);
        waitForRows(ongoing, 1);
        assertEquals("读完一本书", text(row(ongoing, 0), R.id.content));
        // The row's month field holds the date without its year: substring(5) drops the four-digit
        // year and its dash from the yyyy-MM-dd string.
        assertEquals(due.substring(5), text(row(ongoing, 0), R.id.month));
    }

    @Test
    public void planWhoseDatePassedIsHistory() {
        String token = signInComplete("13807100802", "计划乙").getString("token");
        // Posted straight to the server with a remind time long past, so the plan can only belong
        // to history.
        post("My/add_plan", "token", token, "content", "去年的计划", "remindtime", "2020-01-01");
        MyPlanActivity a = start(MyPlanActivity.class, null);
        a.findViewById(R.id.btn_history_project).performClick();
        // The list is looked up again on every poll, because switching to history refills it after
        // the server replies.
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        RecyclerView history = a.findViewById(R.id.rv_list);
        assertEquals("去年的计划", text(row(history, 0), R.id.content));
        assertEquals("01-01", text(row(history, 0), R.id.month));
        // The past plan must not be counted as ongoing on the server either.
        assertEquals(0, post("My/conduct_plan", "token", token).getJSONObject("data").getJSONArray("conduct_plan").size());
    }

    @Test
    public void addingAsksForContentThenDate() {
        signInComplete("13807100803", "计划丙");
        AddPlanActivity a = start(AddPlanActivity.class, null);
        // Content is checked before the date, so an empty form reports the missing content first.
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入计划内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.content)).setText("没有日期");
        a.findViewById(R.id.btn_save).performClick();
        // Once content is filled, the same save reports the missing deadline instead.
        assertEquals("请选择则截止时间", ShadowToast.getTextOfLatestToast());
    }
}
