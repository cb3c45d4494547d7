/*
 * Walks the company flow from InviteManageActivity. A new recruiter with no positions opens
 * EnterpriseUpdateActivity, types and picks the company details and picks welfare on
 * WelfareActivity. After saving, the test reads the stored company back through the same endpoint.
 * Results between screens are passed by hand, since Robolectric does not deliver one activity's
 * result to another.
 */
package com.quaneno.app.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.EnterpriseUpdateActivity;
import com.quaneno.app.activity.InviteManageActivity;
import com.quaneno.app.activity.WelfareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recruitment management and the company, with its welfare picked on its own screen. */
public class CompanyTest extends JobTest {

    @Test
    public void updatesTheCompanyKeepingWhatWasTypedWhileWelfareIsPicked() {
        String token = signInComplete("13806000601", "招聘官0601").getString("token");
        InviteManageActivity invite = start(InviteManageActivity.class, null);
        // A recruiter with no positions yet sees a count of 0.
        waitUntil(() -> text(invite, R.id.tv_position).startsWith("已发布职位 0 个"));
        invite.findViewById(R.id.ll_enterprise).performClick();
        EnterpriseUpdateActivity edit = start(EnterpriseUpdateActivity.class, nextStarted());
        ((EditText) edit.findViewById(R.id.company_name)).setText("全诺科技0601");
        edit.findViewById(R.id.ll_scale).performClick();
        tap("100-500人");
        edit.findViewById(R.id.ll_nature).performClick();
        tap("外资企业");
        ((EditText) edit.findViewById(R.id.company_introduce)).setText("做招聘软件");

        edit.findViewById(R.id.ll_welfare).performClick();
        // The welfare picker is started for a result; its intent is then used to start
        // WelfareActivity.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        WelfareActivity welfare = start(WelfareActivity.class, pick);
        RecyclerView list = welfare.findViewById(R.id.recycler_view);
        waitForRows(list, 10);
        row(list, 0).findViewById(R.id.select_list).performClick();
        // Ticks the first and third welfare rows, which show as "五险一金,年终奖".
        row(list, 2).findViewById(R.id.select_list).performClick();
        welfare.findViewById(R.id.btn_save).performClick();
        // Hands WelfareActivity's result code and intent to the company screen as its activity
        // result.
        shadowOf(edit).receiveResult(pick, shadowOf(welfare).getResultCode(), shadowOf(welfare).getResultIntent());
        assertEquals("五险一金,年终奖", text(edit, R.id.welfare));
        assertEquals("全诺科技0601", text(edit, R.id.company_name));

        edit.findViewById(R.id.btn_save).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("信息更新成功", ShadowToast.getTextOfLatestToast());
        // Posting only the token reads back the stored company.
        JSONObject company = post("Position/add_updata_enterprise_information", "token", token).getJSONObject("data");
        // Welfare is stored as ids rather than names: the rows at 0 and 2 become "1,3".
        assertEquals("全诺科技0601|100-500人|外资企业|1,3|做招聘软件", company.getString("company_name") + "|"
                + company.getString("company_size") + "|" + company.getString("company_nature") + "|"
                + company.getString("corporate_welfare") + "|" + company.getString("company_introduction"));
    }
}
