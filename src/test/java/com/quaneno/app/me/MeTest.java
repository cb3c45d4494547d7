package com.quaneno.app.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.fragment.MineFragment;
import com.quaneno.app.support.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7's screens (Me), opened as the app joins them; helpers for lists, dialogs and pictures. */
abstract class MeTest extends AppTest {

    /** Starts MainActivity, taps its rb_mine tab and returns that tab's page (MineFragment's view). */
    protected View mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitUntil(() -> true);
        while (nextStarted() != null) {
            // drop what the first tab opened
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** Taps the view and builds the screen it asked for, with that intent. */
    protected <A extends Activity> A tapOpens(View view, Class<A> screen) {
        view.performClick();
        return started(screen);
    }

    /** Builds the screen the app asked for last, with its intent (checks its class). */
    protected <A extends Activity> A started(Class<A> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at the position, laid out on a phone-sized screen, or null. */
    static View row(RecyclerView rv, int position) {
        shadowOf(getMainLooper()).idle();
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits until the list has the number of rows. */
    static void waitForRows(RecyclerView rv, int n) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The resource the view's background was drawn from. */
    static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The visible TextView of the tree showing exactly the text, or null. */
    static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the item or button of the latest dialog showing the text. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /**
     * After a tap that opened the picture sheet: picks from the album, and the crop either
     * returns its picture (the screen uploads it) or is cancelled.
     */
    static void pickAndCrop(Activity a, boolean cropped) throws Exception {
        ShadowActivity sa = shadowOf(a);
        tapInDialog("从相册选取");
        Intent pick = sa.getNextStartedActivityForResult().intent;
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        if (cropped) {
            Files.write(out.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        sa.receiveResult(crop, cropped ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }
}
