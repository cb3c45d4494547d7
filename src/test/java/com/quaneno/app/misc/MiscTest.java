package com.quaneno.app.misc;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.support.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8's screens: opened from MainActivity's tabs as the app joins them. */
public abstract class MiscTest extends AppTest {

    /** Starts MainActivity, checks the tab and returns it. */
    protected MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        waitUntil(() -> true);
        return main;
    }

    /** Taps the view under root whose text is the given one (the iOS-style dialogs have no ids). */
    protected static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The latest dialog's views. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Row index of the list (id dynamic_list) of the screen's page-th fragment, once the reply has filled it. */
    protected static View row(FragmentActivity screen, int page, int index) {
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.dynamic_list);
        waitUntil(() -> list.getAdapter().getItemCount() > index);
        return laidOut(list).getChildAt(index);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out so its rows exist. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
