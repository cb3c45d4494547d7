/*
 * Covers the start-up chain. The first run shows a five-page intro whose last page opens the
 * splash. The splash opens MainActivity once after a delay. Once the splash has run, a new
 * PageActivity skips the intro and goes straight to the splash.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.adapter.LauncherPagerAdapter;
import com.quaneno.app.support.AppTest;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The intro on first run, then the splash screen, then the main screen. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsIntroWhoseLastPageLeadsToSplash() {
        PageActivity page = start(PageActivity.class, null);
        ViewPager pager = page.findViewById(R.id.viewpager_launcher);
        // The intro has five pages, so index 4 is the last.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        View start = ((LauncherPagerAdapter) pager.getAdapter()).getViews().get(4).findViewById(R.id.tv_start_headlines);
        // The start button is visible on the last page.
        assertEquals(View.VISIBLE, start.getVisibility());
        // Tapping it opens LoadingPageActivity and closes the intro.
        tapOpens(start, LoadingPageActivity.class, null, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashOpensMainOnceAndLaterRunsSkipTheIntro() {
        ActivityController<LoadingPageActivity> splash = Robolectric.buildActivity(LoadingPageActivity.class).setup();
        // After 3 seconds of looper time the splash has finished and started MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Ten more seconds start nothing else, so MainActivity is opened only once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, nextStarted());

        // After the splash has run, PageActivity forwards straight to the splash and finishes.
        PageActivity again = start(PageActivity.class, null);
        assertEquals(LoadingPageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
