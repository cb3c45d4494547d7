package com.quaneno.app.misc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.support.AppTest;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Issue 8's screens: opened from MainActivity's tabs as the app joins them. */
public abstract class MiscTest extends AppTest {

    /** Starts MainActivity, checks the tab and returns it. */
    protected MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        waitUntil(() -> true);
        return main;
    }

    /** Taps the view of the tab's page and builds the activity it asked for, with that intent. */
    protected <A extends Activity> A open(int tab, int view, Class<A> screen) {
        MainActivity main = mainOnTab(tab);
        while (nextStarted() != null) {
            // drop what the tab's replies opened so far
        }
        main.findViewById(view).performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out so its rows exist. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
