package com.quaneno.app.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneno.app.support.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the job and résumé tests (issue 6). */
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

    /** Starts the activity with the intent (null: none) through its whole start. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays out the list (its data has arrived) and returns row i. */
    protected static View row(RecyclerView rv, int i) {
        shadowOf(getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view showing this text in the dialog shown last (an action-sheet item, a button). */
    protected static void tap(String text) {
        View v = find(dialog().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
