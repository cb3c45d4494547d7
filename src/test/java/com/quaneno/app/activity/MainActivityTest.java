/*
 * Checks MainActivity's bottom tabs and the fragment each one shows. It checks the publish menu
 * behind add_btn, that a recreated screen shows only the chosen tab, and that a rejected token
 * leads to LoginActivity. shown() and the recreate test both look only at visible fragments in the
 * main_fragment container.
 */
package com.quaneno.app.activity;

import android.support.v4.app.Fragment;

import com.quaneno.app.R;
import com.quaneno.app.fragment.DynamicMainFragment;
import com.quaneno.app.fragment.FriendFragment;
import com.quaneno.app.fragment.InformationFragment;
import com.quaneno.app.fragment.MineFragment;
import com.quaneno.app.fragment.videofragment.OneVideoFragment;
import com.quaneno.app.support.AppTest;
import com.quaneno.app.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tabs of the main screen (also once it is recreated) and its publishing button; an expired sign-in. */
public class MainActivityTest extends AppTest {

    /**
     * Returns the class of the first visible fragment in main_fragment, or null when none is
     * visible.
     */
    private Class<?> shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment && f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void tabsShowTheirPagesAndAddOpensPublishing() {
        signInComplete("13802000031", "钱七");
        MainActivity main = start(MainActivity.class, null);
        // The dynamic feed is the page shown on start.
        assertEquals(DynamicMainFragment.class, shown(main));
        // tabs and pages are paired by index. rb_dynamic comes last so the loop also proves the
        // first page can be shown again after the others.
        int[] tabs = {R.id.rb_friend, R.id.rb_energize, R.id.rb_information, R.id.rb_mine, R.id.rb_dynamic};
        Class<?>[] pages = {FriendFragment.class, OneVideoFragment.class, InformationFragment.class,
                MineFragment.class, DynamicMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], shown(main));
        }

        // add_btn opens a dialog each time; the two entries lead to publishing a post and
        // publishing a cooperation.
        main.findViewById(R.id.add_btn).performClick();
        assertTrue(dialog().isShowing());
        tapInDialog("发布动态");
        assertEquals(IssueDynamicOneActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.add_btn).performClick();
        tapInDialog("发布协同");
        assertEquals(IssueCooperateActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyTheTabChosen() {
        signInComplete("13802000033", "周九");
        // setup drives the activity through create, start and resume before the tab is clicked.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.rb_mine).performClick();
        // recreate rebuilds the activity with its fragments restored from saved state. A restored
        // screen that also added its default page would show two fragments.
        c.recreate();
        settle();
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment && f.isVisible()) {
                visible.add(f.getClass());
            }
        }
        // Exactly one visible fragment, the mine page, passes; an empty list or a second page
        // fails.
        assertEquals(Collections.singletonList(MineFragment.class), visible);
    }

    @Test
    public void anExpiredSignInOpensLogin() {
        signInComplete("13802000032", "孙八");
        // A token the server does not accept replaces the valid one from sign-in.
        SharedPreferencesUtils.setParam(app, "token", "expired-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        // nextStarted is polled, and may be null, until the activity started is LoginActivity.
        waitUntil(() -> {
            android.content.Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }
}
