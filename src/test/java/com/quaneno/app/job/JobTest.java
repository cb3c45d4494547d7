package com.quaneno.app.job;

import com.quaneno.app.support.AppTest;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the job and résumé tests. */
public abstract class JobTest extends AppTest {

    /** Signs in a recruiter whose company is filled in (the session stays stored); returns the token. */
    protected String recruiter(String phone) {
        String token = signInComplete(phone, "招聘官" + phone.substring(7)).getString("token");
        post("Position/add_updata_enterprise_information", "token", token, "company_name", "全诺科技" + phone.substring(7),
                "company_size", "50-100人", "company_nature", "合资企业");
        return token;
    }

    /** Publishes a complete position as the recruiter; returns its id. */
    protected String publish(String token, String name) {
        return post("Position/release_recruitment", "token", token, "position_name", name, "salary", "10-20K",
                "city_id", "深圳市", "education", "本科", "working_hours", "3-5年", "company_name", "全诺科技",
                "industries_id", "101", "job_description", "负责开发").getJSONObject("data").getString("id");
    }

    /** Taps the view showing this text in the dialog shown last, then runs the main looper. */
    protected static void tap(String text) {
        tapInDialog(text);
        shadowOf(getMainLooper()).idle();
    }
}
