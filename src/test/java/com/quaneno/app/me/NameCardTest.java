/*
 * Walks a business card through its whole path against the test server. A newly signed-in user
 * opens the add dialog, picks and crops a picture, and saves. The test then checks the on-screen
 * list and the server's own card list. The token from sign-in is reused for the direct post, so
 * the server check reads the same user's cards.
 */
package com.quaneno.app.me;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.quaneno.app.R;
import com.quaneno.app.activity.NameCardActivity;
import com.quaneno.app.support.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A business card added with its uploaded picture is listed. */
public class NameCardTest extends AppTest {

    @Test
    public void cardAddedWithItsPictureIsListed() throws Exception {
        String token = signInComplete("13807100701", "名片甲").getString("token");
        NameCardActivity a = start(NameCardActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        a.findViewById(R.id.add_btn).performClick();
        Dialog card = dialog();
        card.findViewById(R.id.ll_add_imges).performClick();
        // The picture has to be picked and cropped before saving, because the saved card is
        // expected to carry an uploaded picture URL.
        pickAndCrop(a, true);
        card.findViewById(R.id.btn_save).performClick();
        waitForRows(rv, 1);
        assertEquals("名片已添加", ShadowToast.getTextOfLatestToast());
        // Passes only if the picture was uploaded and stored under the server's uploads path, not
        // kept as a local file.
        assertTrue(post("My/card_list", "token", token).getJSONObject("data").getJSONArray("card_list")
                .getJSONObject(0).getString("picture").startsWith(server + "/uploads/"));
    }
}
