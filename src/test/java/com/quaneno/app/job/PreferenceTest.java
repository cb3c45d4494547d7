/*
 * Fills the job-seeking preference form by tapping its pickers and choosing an industry on a
 * separate screen. It saves and checks the stored values through the API. It then reopens the
 * form, waits for the stored values to appear, saves again and checks that nothing changed. For
 * the industry pick, the intent the form started for a result is used to start IndustryActivity.
 * That screen's result is handed back with ShadowActivity.receiveResult, which delivers it to the
 * form as the framework would. saved and shown use the same field order, so one expected string
 * serves both.
 */
package com.quaneno.app.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.IndustryActivity;
import com.quaneno.app.activity.PreferenceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The job-seeking preference, with the industry picked on IndustryActivity; it loads back and saves again unchanged. */
public class PreferenceTest extends JobTest {

    /**
     * Reads the preference back from the server, so the assertions check what was persisted rather
     * than the form's labels.
     */
    private String saved(String token) {
        JSONObject p = post("Position/job_seeking_management_list", "token", token).getJSONObject("data")
                .getJSONObject("job_seeking_management_list");
        return p.getString("job_hunting_status") + " " + p.getString("industry") + " " + p.getString("city") + " "
                + p.getString("salary") + " " + p.getString("position");
    }

    /**
     * Same field order as saved: status, industry, city, salary, position.
     */
    private static String shown(PreferenceActivity page) {
        View v = page.getWindow().getDecorView();
        return text(v, R.id.tv_education) + " " + text(v, R.id.tv_position) + " " + text(v, R.id.tv_city) + " "
                + text(v, R.id.tv_pay) + " " + text(v, R.id.tv_like_position);
    }

    @Test
    public void savedPreferenceLoadsBackAndSavesAgainUnchanged() {
        String token = signIn("13806000904").getString("token");
        PreferenceActivity page = start(PreferenceActivity.class, null);
        page.findViewById(R.id.ll_education).performClick();
        tap("已离职，随时到岗");
        page.findViewById(R.id.ll_pay).performClick();
        tap("10-20K");
        page.findViewById(R.id.ll_like_position).performClick();
        tap("经理");

        page.findViewById(R.id.ll_position).performClick();
        ShadowActivity shadow = shadowOf(page);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        IndustryActivity industries = start(IndustryActivity.class, pick);
        RecyclerView list = industries.findViewById(R.id.rv_list);
        // The industry list loads asynchronously, so the scan waits for at least one item.
        waitUntil(() -> count(list) > 0);
        row(list, 0);
        // Only children currently laid out are scanned, so 银行 must be among the bound rows; the
        // loop stops at the first match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.name).equals("银行")) {
                list.getChildAt(i).findViewById(R.id.ll_item).performClick();
                break;
            }
        }
        // Picking 银行 must return id 104 in the result intent.
        assertEquals("104", shadowOf(industries).getResultIntent().getStringExtra("id"));
        // Passes IndustryActivity's result code and intent to the form for the pick request, so
        // the form's industry field is filled before saving.
        shadow.receiveResult(pick, shadowOf(industries).getResultCode(), shadowOf(industries).getResultIntent());

        page.findViewById(R.id.ll_city).performClick();
        pickCity("浙江省", "温州市"); // its first city: taken without a scroll
        page.findViewById(R.id.btn_save).performClick();
        // Saving finishes the form; waiting for that stops the server read from racing the save.
        waitUntil(page::isFinishing);
        assertEquals("已离职，随时到岗 银行 温州市 10-20K 经理", saved(token));

        // A fresh instance has no local picks, so anything it shows must come from the stored
        // preference.
        PreferenceActivity again = start(PreferenceActivity.class, null);
        waitUntil(() -> shown(again).equals("已离职，随时到岗 银行 温州市 10-20K 经理"));
        // Saving again without touching a picker must not clear any field, so the same five values
        // are expected.
        again.findViewById(R.id.btn_save).performClick();
        waitUntil(again::isFinishing);
        assertEquals("已离职，随时到岗 银行 温州市 10-20K 经理", saved(token));
    }
}
