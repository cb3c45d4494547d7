/*
 * Builds the homepage for a new account and opens the label editor from it. It adds three rows and
 * types one label into each newly added row. It then checks that the third label is cut to twelve
 * characters, that deleting the second row renumbers the rest, and that saving shows a toast. The
 * resumed homepage must show the two remaining labels in order.
 */
package com.quaneno.app.me;

import android.view.ViewGroup;
import android.widget.EditText;

import com.quaneno.app.R;
import com.quaneno.app.activity.MyHomepageActivity;
import com.quaneno.app.activity.MyLabelActivity;
import com.quaneno.app.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Label rows are added (at most 12 characters each), removed and saved; my homepage shows them. */
public class LabelTest extends AppTest {

    @Test
    public void labelsAddedAndRemovedAreSavedAndShown() {
        signInComplete("13807100401", "标签甲");
        ActivityController<MyHomepageActivity> c = Robolectric.buildActivity(MyHomepageActivity.class).setup();
        MyLabelActivity a = tapToStart(c.get().findViewById(R.id.ll_label), MyLabelActivity.class);
        ViewGroup rows = a.findViewById(R.id.ll_vip_num_container);
        for (String label : new String[]{"产品经理", "删掉我", "一二三四五六七八九十十一十二"}) {
            a.findViewById(R.id.ll_add_vip_num).performClick();
            ((EditText) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_vip_number)).setText(label);
        }
        // The fourteen-character input 一二三四五六七八九十十一十二 keeps only its first twelve characters.
        assertEquals("一二三四五六七八九十十一", text(rows.getChildAt(2), R.id.et_vip_number));
        rows.getChildAt(1).findViewById(R.id.ll_delete).performClick();
        // After 删掉我 is removed, the former third row becomes the second and shows index 2.
        assertEquals("2", text(rows.getChildAt(1), R.id.tv_index));

        a.findViewById(R.id.btn_save).performClick();
        waitUntil(a::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // Resuming the homepage reloads it, so the saved labels can appear.
        c.pause().resume();
        waitUntil(() -> "一二三四五六七八九十十一".equals(text(c.get(), R.id.lable_two)));
        assertEquals("产品经理", text(c.get(), R.id.lable_one));
    }
}
