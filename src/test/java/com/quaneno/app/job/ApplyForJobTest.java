/*
 * Runs ApplyForJobActivity against the test server as a job seeker and as a recruiter. Each test
 * signs users in and creates recruiters and positions through JobTest's API helpers, then starts
 * the hub. The hub shows its tabs as fragments in R.id.framelayout. Screens the hub starts are not
 * launched by Robolectric, so a test takes the next started intent and starts that activity itself
 * when it needs to look inside.
 */
package com.quaneno.app.job;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.ApplyForJobActivity;
import com.quaneno.app.activity.DeliverRecordActivity;
import com.quaneno.app.activity.EnterpriseUpdateActivity;
import com.quaneno.app.activity.InviteManageActivity;
import com.quaneno.app.activity.LookothersResumeActivity;
import com.quaneno.app.activity.PositionIssueActivity;
import com.quaneno.app.activity.PreferenceActivity;
import com.quaneno.app.activity.PrivacySettingsActivity;
import com.quaneno.app.activity.ResumeManageActivity;
import com.quaneno.app.activity.ResumeParticularsActivity;
import com.quaneno.app.activity.VisitorsRecordActivity;
import com.quaneno.app.fragment.positionfragment.HiringTabFragment;
import com.quaneno.app.fragment.positionfragment.WantjobTabFragment;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job hub, its job-seeker tab and its recruiter tab. */
public class ApplyForJobTest extends JobTest {

    /**
     * Set by each test right after start; tab() and opens() both read it, so they must not run
     * before that.
     */
    private ApplyForJobActivity hub;

    private Fragment tab() {
        // Runs the main looper first so a fragment switch from the last click has been committed
        // before the lookup.
        shadowOf(getMainLooper()).idle();
        return hub.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    private void opens(int id, Class<?> screen) {
        // No extra key or value is given, so only the screen opened by the tap is checked.
        tapOpens(hub.findViewById(id), screen, null, null);
    }

    @Test
    public void switchesBetweenTheSeekerAndRecruiterTabs() {
        // The seeker tab is shown first; ll_cut_one switches to the recruiter tab and ll_cut_two
        // switches back.
        signIn("13806000101");
        hub = start(ApplyForJobActivity.class, null);
        assertTrue(tab() instanceof WantjobTabFragment);
        hub.findViewById(R.id.ll_cut_one).performClick();
        assertTrue(tab() instanceof HiringTabFragment);
        assertEquals("根据公司、职位等条件搜索人才", text(hub, R.id.search));
        hub.findViewById(R.id.ll_cut_two).performClick();
        assertTrue(tab() instanceof WantjobTabFragment);
        // Switching back leaves the recruiter switch visible.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_cut_one).getVisibility());
    }

    @Test
    public void seekerOpensARecommendedPositionSendsHisResumeOnceAndChats() {
        String recruiter = recruiter("13806000201");
        String id = publish(recruiter, "安卓开发0201");
        // The seeker signs in last, so the hub runs as the seeker; the token is kept for later API
        // reads.
        String seeker = signIn("13806000202").getString("token");
        hub = start(ApplyForJobActivity.class, null);
        RecyclerView list = hub.findViewById(R.id.rv_list);
        waitUntil(() -> count(list) > 0);
        View first = row(list, 0);
        assertEquals("安卓开发0201", text(first, R.id.duty));
        // The label joins publish()'s city_id, education and working_hours with " | ".
        assertEquals("深圳市 | 本科 | 3-5年", text(first, R.id.label));
        first.findViewById(R.id.cash_pledge_item).performClick();
        Dialog sheet = dialog();
        View card = sheet.getWindow().getDecorView();
        // The card's company details arrive after the sheet opens, so the test waits for them
        // before asserting.
        waitUntil(() -> text(card, R.id.company_nature).length() > 0);
        assertEquals("安卓开发0201", text(card, R.id.up_companyposition));
        // These come from recruiter(): company_size "50-100人" and company_nature "合资企业", joined
        // with " | ".
        assertEquals("50-100人 | 合资企业", text(card, R.id.company_nature));

        sheet.findViewById(R.id.deliver).performClick();
        waitUntil(() -> "投递成功，投递记录中可查看".equals(ShadowToast.getTextOfLatestToast()));
        // A second delivery to the same position is refused with a toast instead of being sent
        // again.
        sheet.findViewById(R.id.deliver).performClick();
        waitUntil(() -> "您已投递过该职位".equals(ShadowToast.getTextOfLatestToast()));
        // The delivery record, read with min_id "0", lists the position first.
        assertEquals("安卓开发0201", post("Position/my_sending_resume", "token", seeker, "min_id", "0")
                .getJSONObject("data").getJSONArray("my_sending_resume").getJSONObject(0).getString("position_name"));

        sheet.findViewById(R.id.chat).performClick();
        // The chat is opened with the account id that job_details reports for the position.
        assertEquals(post("Position/job_details", "token", seeker, "recruit_id", id).getJSONObject("data")
                .getJSONObject("accounts").getString("id"), nextStarted().getStringExtra(ChatActivity.EXTRA_ACCOUNT));
        opens(R.id.ll_myresume, ResumeParticularsActivity.class);
        opens(R.id.ll_delivery_record, DeliverRecordActivity.class);
        opens(R.id.ll_privacysettings, PrivacySettingsActivity.class);
        opens(R.id.ll_preference, PreferenceActivity.class);
    }

    @Test
    public void publishingAsksForTheCompanyFirst() {
        // Signed in with a profile but no company details yet.
        String token = signInComplete("13806000301", "招聘官0301").getString("token");
        hub = start(ApplyForJobActivity.class, null);
        hub.findViewById(R.id.ll_cut_one).performClick();
        // Called only to let the tab switch settle.
        tab();
        hub.findViewById(R.id.ll_issue).performClick();
        // Without company details the issue button shows a dialog, and "去完善" leads to
        // EnterpriseUpdateActivity.
        waitUntil(() -> dialog() != null && dialog().isShowing());
        tap("去完善");
        assertEquals(EnterpriseUpdateActivity.class.getName(), nextStarted().getComponent().getClassName());

        post("Position/add_updata_enterprise_information", "token", token, "company_name", "全诺科技0301");
        // Once a company name is stored, the same button starts PositionIssueActivity, though not
        // at once, hence the wait.
        hub.findViewById(R.id.ll_issue).performClick();
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(PositionIssueActivity.class.getName(), next[0].getComponent().getClassName());

        // A tap followed at once by a switch to the seeker tab must start nothing, even after all
        // pending work has settled.
        hub.findViewById(R.id.ll_issue).performClick();
        hub.findViewById(R.id.ll_cut_two).performClick();
        settle();
        assertEquals(null, nextStarted());
    }

    @Test
    public void recruiterOpensAResumeSentToHisPosition() {
        String token = recruiter("13806000302");
        String position = publish(token, "产品经理0302");
        String seeker = signInComplete("13806000303", "求职者0303").getString("id");
        // The seeker's token is read from the stored session left by the last sign-in.
        post("Position/sending_resume", "token", SharedPreferencesUtils.getParam(app, "token", "").toString(), "position_id", position);
        // The stored token is switched back to the recruiter so the hub opens as the recruiter.
        SharedPreferencesUtils.setParam(app, "token", token);
        hub = start(ApplyForJobActivity.class, null);
        hub.findViewById(R.id.ll_cut_one).performClick();
        tab();
        opens(R.id.ll_visitors_record, VisitorsRecordActivity.class);
        opens(R.id.ll_invite_manage, InviteManageActivity.class);
        // On the recruiter tab this entry opens ResumeManageActivity, started here from the
        // recorded intent.
        hub.findViewById(R.id.ll_myresume).performClick();

        ResumeManageActivity manage = start(ResumeManageActivity.class, nextStarted());
        RecyclerView positions = manage.findViewById(R.id.rv_list_one);
        waitForRows(positions, 1);
        // ll_position opens the drop-down ll_diglog; picking a row sets the title and loads that
        // position's résumés.
        manage.findViewById(R.id.ll_position).performClick();
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_diglog).getVisibility());
        row(positions, 0).findViewById(R.id.ll_item).performClick();
        assertEquals("产品经理0302", text(manage, R.id.title));
        RecyclerView resumes = manage.findViewById(R.id.rv_list);
        waitForRows(resumes, 1);
        View resume = row(resumes, 0);
        assertEquals("求职者0303", text(resume, R.id.name));
        resume.findViewById(R.id.ll_resume).performClick();

        Intent look = nextStarted();
        // The résumé row passes the seeker's user id as "id", along with the name.
        assertEquals(seeker, look.getStringExtra("id"));
        assertEquals("求职者0303", look.getStringExtra("name"));
        LookothersResumeActivity other = start(LookothersResumeActivity.class, look);
        assertEquals(View.VISIBLE, other.findViewById(R.id.back_normal).getVisibility());
    }
}
