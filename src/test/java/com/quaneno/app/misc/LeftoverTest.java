/*
 * Opens the leftover screens to check they start and close. It then drives the scroll screen's
 * callback with set offsets to check the title fade. The scroll screen must be made visible so its
 * header has a measured height to compare offsets with.
 */
package com.quaneno.app.misc;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.SearchDynamicActivity;
import com.quaneno.app.activity.TestActivity;
import com.quaneno.app.activity.TestScrollviewActivity;
import com.quaneno.app.view.ObservableScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The leftover screens open without error; the scroll screen fades its title in. */
public class LeftoverTest extends MiscTest {

    @Test
    public void leftoverScreensOpen() {
        TestActivity test = start(TestActivity.class, null);
        assertEquals("标题", text(test.getWindow().getDecorView(), R.id.title_name));
        test.findViewById(R.id.back_normal).performClick();
        // The back button finishes the screen.
        assertEquals(true, test.isFinishing());
        assertFalse(start(SearchDynamicActivity.class, null).isFinishing());
    }

    @Test
    public void scrollingFadesTheTitleInThenMakesItOpaque() {
        // visible() gives the layout a real size, so the header height read next is not 0.
        TestScrollviewActivity scroll = Robolectric.buildActivity(TestScrollviewActivity.class).setup().visible().get();
        ObservableScrollView view = scroll.findViewById(R.id.scrollview);
        TextView title = scroll.findViewById(R.id.textview);
        int header = scroll.findViewById(R.id.ll_two).getHeight();
        // Half the header height gives about half opacity, 127 out of 255 within a tolerance of 1.
        scroll.onScrollChanged(view, 0, header / 2, 0, 0);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(127, Color.alpha(title.getCurrentTextColor()), 1);
        // Any offset past the header height gives full opacity, 255.
        scroll.onScrollChanged(view, 0, header + 10, 0, 0);
        assertEquals(255, Color.alpha(title.getCurrentTextColor()));
        // Back at the top, the title is hidden again.
        scroll.onScrollChanged(view, 0, 0, 0, 0);
        assertEquals(View.GONE, title.getVisibility());
    }
}
