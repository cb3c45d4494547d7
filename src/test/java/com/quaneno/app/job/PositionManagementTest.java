/*
 * Drives the position-management screen for a seeded recruiter through the UI, then checks what
 * the server stored. The test signs in and clicks the management entry on the invite screen. It
 * starts the activity from the intent that click produced and compares each row's status badge and
 * visible action buttons. It then clicks edit, open, close and delete on different rows, waiting
 * for each row to redraw. Finally it posts to the effective-list endpoint with the same token to
 * confirm the changes.
 */
package com.quaneno.app.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.quaneno.app.R;
import com.quaneno.app.activity.InviteManageActivity;
import com.quaneno.app.activity.PositionIssueActivity;
import com.quaneno.app.activity.PositionManagementActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
/** Managing my positions; each status shows its badge and only its actions. */
public class PositionManagementTest extends JobTest {

    /**
     * The badge is compared by the resource id that background reports for the row's state view,
     * so the expected values are mipmap ids.
     */
    private static int badge(View row) {
        return background(row.findViewById(R.id.state));
    }

    /** The badge and which of compile, close, open, delete show ("1" shown). */
    private static void shows(View row, int badge, String actions) {
        assertEquals(badge, badge(row));
        StringBuilder shown = new StringBuilder();
        // The order of this array fixes each position in the string: "1011" means compile shown,
        // close hidden, and open and delete shown.
        for (int id : new int[]{R.id.compile, R.id.close, R.id.open, R.id.delete}) {
            shown.append(row.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        assertEquals(actions, shown.toString());
    }

    @Test
    public void eachStatusShowsItsBadgeAndActions() {
        String token = signIn("13806009031").getString("token");
        InviteManageActivity invite = start(InviteManageActivity.class, null);
        invite.findViewById(R.id.ll_position_management).performClick();
        PositionManagementActivity manage = start(PositionManagementActivity.class, nextStarted());
        RecyclerView list = manage.findViewById(R.id.rv_list);
        // All four seed positions must be bound before rows 0 to 3 are read.
        waitForRows(list, 4);
        // the seed recruiter's positions 4, 3, 2, 1 have the statuses 3 (closed), 2 (passed), 1 (under review), 0 (not passed)
        shows(row(list, 0), R.mipmap.closed, "1011");
        shows(row(list, 1), R.mipmap.already_passed, "0100");
        shows(row(list, 2), R.mipmap.under_review, "0000");
        shows(row(list, 3), R.mipmap.out_of_court, "1101");
        assertEquals("深圳市", text(row(list, 0), R.id.city));

        // Row 0 is position 4, so the edit screen must receive the string extra id "4".
        row(list, 0).findViewById(R.id.compile).performClick();
        Intent edit = nextStarted();
        assertEquals(PositionIssueActivity.class.getName() + " 4", edit.getComponent().getClassName() + " " + edit.getStringExtra("id"));
        // Opening the closed position 4 brings it back to status 2, which shows the already_passed
        // badge; the wait covers the server round trip.
        row(list, 0).findViewById(R.id.open).performClick();
        waitUntil(() -> badge(row(list, 0)) == R.mipmap.already_passed);
        // Closing row 1, position 3, turns it to status 3, which shows the closed badge.
        row(list, 1).findViewById(R.id.close).performClick();
        waitUntil(() -> badge(row(list, 1)) == R.mipmap.closed);
        // Deleting row 3, position 1, leaves three rows.
        row(list, 3).findViewById(R.id.delete).performClick();
        waitForRows(list, 3);

        // In the expected server list, position 4 is now at status 2 and position 3 at status 3.
        // Position 2 is untouched at 1, and the deleted position 1 is absent.
        JSONArray mine = post("position/position_administration_list_effective", "token", token)
                .getJSONObject("data").getJSONArray("position_administration_list_effective");
        assertEquals("4:2 3:3 2:1", mine.getJSONObject(0).getString("id") + ":" + mine.getJSONObject(0).getString("status") + " "
                + mine.getJSONObject(1).getString("id") + ":" + mine.getJSONObject(1).getString("status") + " "
                + mine.getJSONObject(2).getString("id") + ":" + mine.getJSONObject(2).getString("status"));
    }
}
