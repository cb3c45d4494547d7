/*
 * Drives PositionIssueActivity as a recruiter set up by JobTest. Text fields are typed into a
 * dialog and choices are picked from a dialog. The industry and logo come back as activity results
 * and the city comes from wheel pickers. The saved position is read back from the recruiter's list
 * of effective positions. Started with no "id" the screen creates a position; with an "id" it
 * loads that position and saves changes to it.
 */
package com.quaneno.app.job;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.IndustryActivity;
import com.quaneno.app.activity.PositionIssueActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a position, and editing one. */
public class PositionIssueTest extends JobTest {

    /**
     * The screen under test; type() and pick() act on it, so each test sets it first.
     */
    private PositionIssueActivity issue;

    /**
     * Takes the first effective position; each test's recruiter has just one.
     */
    private JSONObject mine(String token) {
        return post("position/position_administration_list_effective", "token", token).getJSONObject("data")
                .getJSONArray("position_administration_list_effective").getJSONObject(0);
    }

    /**
     * Tapping a row opens a text dialog; the text goes into edt_add and confirm closes it.
     */
    private void type(int row, String text) {
        issue.findViewById(row).performClick();
        typeInDialog(R.id.edt_add, R.id.confirm, text);
    }

    /**
     * Tapping a row opens a list dialog; tap() picks the item and runs the main looper.
     */
    private void pick(int row, String item) {
        issue.findViewById(row).performClick();
        tap(item);
    }

    @Test
    public void publishesAPositionWithLogoIndustryPickersAndCity() throws Exception {
        String token = recruiter("13806000401");
        // No "id" extra, so the screen starts a new position.
        issue = start(PositionIssueActivity.class, new Intent());
        issue.findViewById(R.id.img_logo).performClick();
        pickAndCrop(issue, true);
        issue.findViewById(R.id.ll_industry).performClick();
        Intent industry = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals(IndustryActivity.class.getName(), industry.getComponent().getClassName());
        // The industry comes back under RESULT_INDUSTRY with its name and id, and the id "101" is
        // what gets stored.
        shadowOf(issue).receiveResult(industry, IndustryActivity.RESULT_INDUSTRY,
                new Intent().putExtra("name", "软件开发").putExtra("id", "101"));
        type(R.id.ll_job_title, "算法工程师0401");
        type(R.id.ll_job_description, "负责推荐算法");
        type(R.id.ll_companyname, "全诺科技0401");
        pick(R.id.ll_education, "研究生");
        pick(R.id.ll_work_experience, "5-10年");
        pick(R.id.ll_pay, "20-50K");
        issue.findViewById(R.id.ll_companycity).performClick();
        pickCity("四川省", "宜宾市"); // the wheels open on these: confirmed straight away
        assertEquals("宜宾市", text(issue, R.id.tv_city));
        issue.findViewById(R.id.btn_my_issue).performClick();
        // The screen finishes once the position is saved.
        waitUntil(issue::isFinishing);

        JSONObject p = mine(token);
        assertEquals("算法工程师0401", p.getString("position_name"));
        assertEquals("101", p.getString("industries_id"));
        assertEquals("宜宾市", p.getString("city_id"));
        assertEquals("研究生|5-10年|20-50K|负责推荐算法|全诺科技0401", p.getString("education") + "|" + p.getString("working_hours")
                + "|" + p.getString("salary") + "|" + p.getString("job_description") + "|" + p.getString("company_name"));
        assertTrue(p.getString("picture").startsWith(server + "/uploads/"));
        // A newly published position is stored with status "2".
        assertEquals("2", p.getString("status"));
    }

    @Test
    public void editingKeepsWhatIsNotPickedAgain() throws Exception {
        String token = recruiter("13806000402");
        String id = publish(token, "测试开发0402");
        // Saving again with the id updates the same position, this time with a logo picture.
        post("Position/release_recruitment", "token", token, "id", id, "position_name", "测试开发0402", "salary", "10-20K",
                "city_id", "深圳市", "education", "本科", "working_hours", "3-5年", "company_name", "全诺科技",
                "industries_id", "101", "job_description", "负责开发", "picture", server + "/uploads/placeholder-logo-0402.png");
        // The id extra makes the screen load the existing position; its title shows once loading
        // is done.
        issue = start(PositionIssueActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> text(issue, R.id.tv_job_title).length() > 0);
        issue.findViewById(R.id.img_logo).performClick();
        // With pickAndCrop given false, the stored logo is expected to stay as it was, as checked
        // below.
        pickAndCrop(issue, false);
        pick(R.id.ll_pay, "50K以上");
        issue.findViewById(R.id.btn_my_issue).performClick();
        waitUntil(issue::isFinishing);

        JSONObject p = mine(token);
        assertEquals(id, p.getString("id"));
        // Only the salary was changed; every other field keeps its loaded value.
        assertEquals("50K以上|测试开发0402|101|深圳市|负责开发|全诺科技", p.getString("salary") + "|" + p.getString("position_name")
                + "|" + p.getString("industries_id") + "|" + p.getString("city_id") + "|" + p.getString("job_description")
                + "|" + p.getString("company_name"));
        assertEquals(server + "/uploads/placeholder-logo-0402.png", p.getString("picture"));

        // Status "4" is set through the API, the state this test treats as deleted.
        post("position/recruitment_position_state", "token", token, "id", id, "status", "4");
        PositionIssueActivity deleted = start(PositionIssueActivity.class, new Intent().putExtra("id", id));
        deleted.findViewById(R.id.btn_my_issue).performClick();
        // Publishing a position in that state fails with a toast, and the screen stays open.
        waitUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(deleted.isFinishing());
    }
}
