/*
 * Checks the occupation authentication list for a new account and for a seeded one. In the first
 * test, tapping the second slot starts its screen, where an image is picked and cropped. Submit
 * then finishes the screen, shows a toast and starts SubmittedActivity. The server's first
 * authentication record is read to check its type and uploaded picture. Resuming the list must
 * disable slot two and show the under-review badge. The second test reads each slot's badge and
 * enabled state for a seeded account.
 */
package com.quaneno.app.me;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.AuthenticationActivity;
import com.quaneno.app.activity.OccupationAuthenticationListActivity;
import com.quaneno.app.activity.SubmittedActivity;
import com.quaneno.app.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An authentication photo submitted for a slot shows as under review; each slot shows its status. */
public class AuthenticationTest extends AppTest {

    @Test
    public void submittedPhotoShowsUnderReview() throws Exception {
        String token = signInComplete("13807100601", "认证甲").getString("token");
        ActivityController<OccupationAuthenticationListActivity> c =
                Robolectric.buildActivity(OccupationAuthenticationListActivity.class).setup();
        OccupationAuthenticationListActivity list = c.get();
        // Waiting for the name ensures the list's data has loaded before the slot is tapped.
        waitUntil(() -> "认证甲".equals(text(list, R.id.name)));
        AuthenticationActivity a = tapToStart(list.findViewById(R.id.ll_camera_two), AuthenticationActivity.class);
        a.findViewById(R.id.add_img).performClick();
        pickAndCrop(a, true);
        a.findViewById(R.id.submit).performClick();
        waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SubmittedActivity.class.getName(), nextStarted().getComponent().getClassName());
        JSONObject record = post("My/authentication_list", "token", token).getJSONObject("data")
                .getJSONArray("authentication").getJSONObject(0);
        // The second slot's submission is recorded with type 1.
        assertEquals("1", record.getString("type"));
        // Only the prefix is checked, since the stored file name is chosen when the picture is
        // uploaded.
        assertTrue(record.getString("picture").startsWith(server + "/uploads/"));

        c.pause().resume();
        // A slot under review is disabled, which is what this wait looks for after the reload.
        waitUntil(() -> !list.findViewById(R.id.ll_camera_two).isEnabled());
        assertEquals(R.mipmap.authentication_on, background(list.findViewById(R.id.status_two)));
    }

    @Test
    public void eachSlotShowsTheBadgeOfItsStatus() {
        signIn("13807009043"); // seed: slot one passed, two refused, three under review
        OccupationAuthenticationListActivity list = start(OccupationAuthenticationListActivity.class, null);
        // Slot three is under review, so its disabled state shows that the statuses have been
        // applied.
        waitUntil(() -> !list.findViewById(R.id.ll_camera_three).isEnabled());
        assertEquals(R.mipmap.authentication_yes, background(list.findViewById(R.id.status_one)));
        assertEquals(R.mipmap.authentication_no, background(list.findViewById(R.id.status_two)));
        assertEquals(R.mipmap.authentication_on, background(list.findViewById(R.id.status_three)));
        // Slots one and two, passed and refused, stay enabled, unlike slot three under review.
        assertTrue(list.findViewById(R.id.ll_camera_one).isEnabled());
        assertTrue(list.findViewById(R.id.ll_camera_two).isEnabled());
    }
}
