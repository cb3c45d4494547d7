/*
 * Checks the shielded-companies list through the privacy settings and add-shield screens. The
 * first test registers a recruiter, whose company the seeker finds by name, selects and shields.
 * After the privacy screen is paused and resumed, it expects that company listed, then deletes it
 * and waits for the empty state. The second test checks the toast for an empty search, and the
 * toast and hint for a search with no result.
 */
package com.quaneno.app.job;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quaneno.app.R;
import com.quaneno.app.activity.AddShieldActivity;
import com.quaneno.app.activity.PrivacySettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The shielded companies: listed, added from a search and removed. */
public class ShieldTest extends JobTest {

    /**
     * Types the query into the search box and clicks the search control.
     */
    private static void search(AddShieldActivity add, String text) {
        ((EditText) add.findViewById(R.id.edt_searchs)).setText(text);
        add.findViewById(R.id.searchss).performClick();
    }

    @Test
    public void shieldsACompanyFoundBySearchAndRemovesIt() {
        // The search below expects exactly one match for 全诺科技0901 once this recruiter is
        // registered.
        recruiter("13806000901");
        signIn("13806000902");
        ActivityController<PrivacySettingsActivity> privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup();
        RecyclerView list = privacy.get().findViewById(R.id.recycler_view);
        View empty = privacy.get().findViewById(R.id.no_data);
        // The account has no shields yet, so the no_data view must appear before anything is
        // added.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        privacy.get().findViewById(R.id.add_shield).performClick();

        AddShieldActivity add = start(AddShieldActivity.class, nextStarted());
        search(add, "全诺科技0901");
        RecyclerView found = add.findViewById(R.id.recycler_view);
        waitForRows(found, 1);
        // The row is selected first; shiel_select then submits the choice, and the screen
        // finishes.
        row(found, 0).findViewById(R.id.select_list).performClick();
        add.findViewById(R.id.shiel_select).performClick();
        waitUntil(add::isFinishing);

        // Pausing and resuming the privacy screen is what brings the new shield into its list.
        privacy.pause().resume();
        waitForRows(list, 1);
        assertEquals("全诺科技0901", text(row(list, 0), R.id.company_name));
        row(list, 0).findViewById(R.id.ll_delete).performClick();
        // Both conditions are awaited together: no rows left and the empty view shown.
        waitUntil(() -> count(list) == 0 && empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptySearchSaysSo() {
        signIn("13806000903");
        AddShieldActivity add = start(AddShieldActivity.class, null);
        // An empty query is answered with a toast checked at once, with no wait.
        search(add, "");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search(add, "没有这家公司0903");
        // The unknown name needs a search round trip, so its toast is awaited; the hint view must
        // show as well.
        waitUntil(() -> "抱歉，没搜到您要找的信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, add.findViewById(R.id.hinttv).getVisibility());
    }
}
