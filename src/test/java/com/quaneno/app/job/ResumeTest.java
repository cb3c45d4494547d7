/*
 * Exercises the résumé screen end to end. A work entry and an education entry are each added,
 * checked in the list, edited, and checked again in the preview. The basic and personal sections
 * are saved over server data to confirm that fields not picked again survive. open builds one
 * ResumeParticularsActivity and keeps its controller in resume, along with the sign-in token. Each
 * form is started from a tap through edit and closed through save. save waits for the form to
 * finish, then pauses and resumes the résumé so its lists can show the change. row and save both
 * use the kept screen, so open must run first.
 */
package com.quaneno.app.job;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.AddEducationActivity;
import com.quaneno.app.activity.AddWorkActivity;
import com.quaneno.app.activity.CompileEducationActivity;
import com.quaneno.app.activity.CompileEssentialActivity;
import com.quaneno.app.activity.CompilePersonlActivity;
import com.quaneno.app.activity.CompileWorkActivity;
import com.quaneno.app.activity.PreviewResumeActivity;
import com.quaneno.app.activity.ResumeParticularsActivity;
import com.quaneno.app.util.BirthdayToAgeUtil;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** My résumé; work and education entries added and edited show in it and in its preview. */
public class ResumeTest extends JobTest {

    /**
     * Set by open; save, row and preview all rely on it.
     */
    private ActivityController<ResumeParticularsActivity> resume;
    /**
     * Token of the seeker signed in by open, used for direct API calls and server reads.
     */
    private String token;

    private ResumeParticularsActivity open(String phone) {
        // The seeker's name is 求职者 plus the phone's last four digits: 13806000701 gives 求职者0701.
        token = signInComplete(phone, "求职者" + phone.substring(7)).getString("token");
        // setup takes the activity through create, start and resume, so its first load is
        // requested before any tap.
        resume = Robolectric.buildActivity(ResumeParticularsActivity.class).setup();
        return resume.get();
    }

    /** Opens the screen the tap starts, lets the test fill it, saves it and comes back to the résumé. */
    private <T extends Activity> T edit(int tap, Activity from, Class<T> type) {
        return edit(tap, from.getWindow().getDecorView(), type);
    }

    /**
     * Clicks the view, then starts the requested activity type with the intent that click started;
     * the caller fills and saves the form.
     */
    private <T extends Activity> T edit(int tap, View from, Class<T> type) {
        from.findViewById(tap).performClick();
        return start(type, nextStarted());
    }

    private void save(Activity form) {
        form.findViewById(R.id.btn_save).performClick();
        waitUntil(form::isFinishing);
        // Pausing and resuming the résumé runs its resume path again, so entries saved on the form
        // can appear in its lists.
        resume.pause().resume();
    }

    /**
     * Opens the row's text dialog, types into its field and confirms it. The field and confirm ids
     * differ by dialog: edt_add with confirm, or edt_add_s with confirm_s.
     */
    private static void type(Activity form, int row, int field, int confirm, String text) {
        form.findViewById(row).performClick();
        typeInDialog(field, confirm, text);
    }

    /** Start month: the picker's 2010-01; end month: January of the year given. */
    private static void months(Activity form, String endYear) {
        // The start picker is confirmed unchanged; the tests expect 2010-01 from it.
        form.findViewById(R.id.ll_starttime).performClick();
        dialog().findViewById(R.id.date_picker_confirm).performClick();
        form.findViewById(R.id.ll_endtime).performClick();
        // Only the year wheel is moved, so the end month stays January: "2015" gives 2015-01.
        LoopView years = dialog().findViewById(R.id.date_picker_year);
        years.setCurrentPosition(years.getItems().indexOf(endYear + "年"));
        dialog().findViewById(R.id.date_picker_confirm).performClick();
    }

    /**
     * Text of one field in the first row of a list on the kept résumé screen; unlike the base
     * helper, it takes list and field ids.
     */
    private String row(int list, int field) {
        return text(row((RecyclerView) resume.get().findViewById(list), 0), field);
    }

    private PreviewResumeActivity preview() {
        PreviewResumeActivity preview = edit(R.id.ll_preview, resume.get(), PreviewResumeActivity.class);
        // The preview loads after it starts, so this waits until either of its lists has rows.
        waitUntil(() -> count(preview.findViewById(R.id.recyclerview_work)) + count(preview.findViewById(R.id.recyclerview_education)) > 0);
        return preview;
    }

    @Test
    public void workAddedAndEditedShowsInTheResumeAndItsPreview() {
        View page = open("13806000701").getWindow().getDecorView();
        AddWorkActivity add = edit(R.id.ll_addwork, page, AddWorkActivity.class);
        type(add, R.id.ll_companyname, R.id.edt_add, R.id.confirm, "全诺科技");
        type(add, R.id.ll_postionname, R.id.edt_add_s, R.id.confirm_s, "工程师");
        months(add, "2015");
        ((EditText) add.findViewById(R.id.content)).setText("做后端");
        save(add);
        waitForRows(page.findViewById(R.id.recyclerview_work), 1);
        // The list shows months with hyphens; the preview checked at the end shows the same months
        // with dots.
        assertEquals("全诺科技 工程师 2010-01 —— 2015-01", row(R.id.recyclerview_work, R.id.company_name) + " "
                + row(R.id.recyclerview_work, R.id.position) + " " + row(R.id.recyclerview_work, R.id.time));

        View entry = row((RecyclerView) page.findViewById(R.id.recyclerview_work), 0);
        // Editing starts from the row's ll_particulars view, not from the page.
        CompileWorkActivity change = edit(R.id.ll_particulars, entry, CompileWorkActivity.class);
        type(change, R.id.ll_postionname, R.id.edt_add_s, R.id.confirm_s, "架构师");
        save(change);
        // The list reloads after the save, so the test waits for the new title instead of
        // asserting at once.
        waitUntil(() -> row(R.id.recyclerview_work, R.id.position).equals("架构师"));

        View work = row((RecyclerView) preview().findViewById(R.id.recyclerview_work), 0);
        assertEquals("全诺科技 架构师 2010.01 —— 2015.01 做后端", text(work, R.id.name) + " " + text(work, R.id.position) + " "
                + text(work, R.id.time) + " " + text(work, R.id.content));
    }

    @Test
    public void educationAddedAndEditedShowsInTheResumeAndItsPreview() {
        View page = open("13806000702").getWindow().getDecorView();
        AddEducationActivity add = edit(R.id.ll_add_education, page, AddEducationActivity.class);
        type(add, R.id.ll_school, R.id.edt_add, R.id.confirm, "四川大学");
        // The major uses the second dialog's field and confirm ids, unlike the school.
        type(add, R.id.ll_major, R.id.edt_add_s, R.id.confirm_s, "计算机");
        add.findViewById(R.id.ll_education).performClick();
        tap("本科");
        months(add, "2014");
        save(add);
        waitForRows(page.findViewById(R.id.recyclerview_education), 1);
        // Major and degree share one view, joined by " · ".
        assertEquals("四川大学 计算机 · 本科", row(R.id.recyclerview_education, R.id.name) + " " + row(R.id.recyclerview_education, R.id.education));

        View entry = row((RecyclerView) page.findViewById(R.id.recyclerview_education), 0);
        // Education rows open their edit form from cash_pledge_item.
        CompileEducationActivity change = edit(R.id.cash_pledge_item, entry, CompileEducationActivity.class);
        change.findViewById(R.id.ll_education).performClick();
        tap("研究生");
        save(change);
        waitUntil(() -> row(R.id.recyclerview_education, R.id.education).equals("计算机 · 研究生"));

        View education = row((RecyclerView) preview().findViewById(R.id.recyclerview_education), 0);
        assertEquals("四川大学 计算机 · 研究生 2010.01 —— 2014.01", text(education, R.id.school) + " "
                + text(education, R.id.education) + " " + text(education, R.id.time));
    }

    @Test
    public void essentialsAndPersonalInformationSaveWithoutWipingWhatWasNotPickedAgain() {
        ResumeParticularsActivity page = open("13806000703");
        // Profile fields are posted to the server first, so both saves below can be checked not to
        // clear them.
        post("my/set_my", "token", token, "name", "求职者0703", "sex", "1", "birthday", "1990-05-06", "location", "深圳市",
                "hometown", "成都市", "industry", "101", "avatar", server + "/uploads/placeholder-avatar-0703.png",
                "company_name", "全诺科技", "company_position", "经理");
        CompileEssentialActivity essential = edit(R.id.ll_compile, page, CompileEssentialActivity.class);
        essential.findViewById(R.id.ll_working).performClick();
        tap("3-5年");
        type(essential, R.id.ll_email, R.id.edt_add, R.id.confirm, "me@example.com");
        save(essential);
        waitUntil(() -> text(page, R.id.email).equals("me@example.com"));
        // The age is worked out with BirthdayToAgeUtil from the posted birthday, so the
        // expectation moves with the current date.
        assertEquals("3-5年 " + BirthdayToAgeUtil.BirthdayToAge("1990-05-06"), text(page, R.id.woking_year)
                + " " + text(page, R.id.year));

        CompilePersonlActivity personal = edit(R.id.ll_essential_information, page, CompilePersonlActivity.class);
        // The form is saved only after the stored birthday shows, so the check below can require
        // the posted values to survive the save.
        waitUntil(() -> text(personal, R.id.birthday).equals("1990-05-06"));
        save(personal);
        JSONObject me = post("my/my_dateil", "token", token).getJSONObject("data").getJSONObject("my_dateil");
        // The posted industry 101 is expected back as 软件开发.
        assertEquals("1990-05-06 深圳市 成都市 软件开发 " + server + "/uploads/placeholder-avatar-0703.png", me.getString("birthday") + " "
                + me.getString("location") + " " + me.getString("hometown") + " " + me.getString("industry") + " " + me.getString("avatar"));

        page.findViewById(R.id.ll_refresh).performClick();
        // The refresh tap is checked by its toast alone, asserted with no wait.
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
    }
}
