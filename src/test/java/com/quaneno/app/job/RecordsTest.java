/*
 * Sets up a recruiter with one published position and a job seeker who views that position and
 * applies to it through the API. It then checks the seeker's application list. After the stored
 * token is switched to the recruiter, it checks the visitor list. The shared-preference token
 * decides whose lists the activities load, so the switch has to come before VisitorsRecordActivity
 * starts.
 */
package com.quaneno.app.job;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.DeliverRecordActivity;
import com.quaneno.app.activity.VisitorsRecordActivity;
import com.quaneno.app.util.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The positions I applied to, and who visited my positions. */
public class RecordsTest extends JobTest {

    @Test
    public void applicationsAndVisitsAreListed() {
        String recruiter = recruiter("13806000801");
        String position = publish(recruiter, "数据分析师0801");
        String seeker = signInComplete("13806000802", "求职者0802").getString("token");
        // The seeker views the details before applying; the visitor row checked at the end expects
        // this seeker's name and position.
        post("Position/job_details", "token", seeker, "recruit_id", position);
        post("Position/sending_resume", "token", seeker, "position_id", position);

        DeliverRecordActivity applied = start(DeliverRecordActivity.class, null);
        RecyclerView sent = applied.findViewById(R.id.rv_list);
        waitForRows(sent, 1);
        View row = row(sent, 0);
        // Joins the texts of four views; label and nature each hold several pipe-separated parts.
        assertEquals("数据分析师0801 10-20K 深圳市 | 本科 | 3-5年 全诺科技 | 合资企业 | 50-100人", text(row, R.id.postion_name) + " "
                + text(row, R.id.compensation) + " " + text(row, R.id.label) + " " + text(row, R.id.nature));

        // From here the screens load the recruiter's data instead of the seeker's.
        SharedPreferencesUtils.setParam(app, "token", recruiter);
        VisitorsRecordActivity visits = start(VisitorsRecordActivity.class, null);
        RecyclerView visitors = visits.findViewById(R.id.rv_list);
        waitForRows(visitors, 1);
        assertEquals("求职者0802 · 经理", text(row(visitors, 0), R.id.name_position));
    }
}
