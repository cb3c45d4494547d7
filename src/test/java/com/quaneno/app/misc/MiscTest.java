package com.quaneno.app.misc;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.support.AppTest;

/** Screens opened from MainActivity's tabs as the app joins them. */
public abstract class MiscTest extends AppTest {

    /** Row index of the list (id dynamic_list) of the screen's page-th fragment, once the reply has filled it. */
    protected static View row(FragmentActivity screen, int page, int index) {
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.dynamic_list);
        waitUntil(() -> count(list) > index);
        return row(list, index);
    }
}
