/*
 * Checks the Me tab of the main screen. The tests read the tab's page returned by mine after
 * waiting for the name to load. The first test checks a new account's profile summary, then checks
 * that each of five entries opens its screen, pairing the entries and screens arrays by index. The
 * second test reads the member and verification badges of two seeded accounts, building the tab
 * again after each sign-in.
 */
package com.quaneno.app.me;

import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.MyHomepageActivity;
import com.quaneno.app.activity.MyPlanActivity;
import com.quaneno.app.activity.NameCardActivity;
import com.quaneno.app.activity.OccupationAuthenticationListActivity;
import com.quaneno.app.activity.SignActivity;
import com.quaneno.app.fragment.MineFragment;
import com.quaneno.app.support.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The Me tab shows my profile summary (my/index) and opens its entries. */
public class MineTest extends AppTest {

    /** Starts MainActivity on its rb_mine tab and returns that tab's page. */
    private View mine() {
        return page(mainOnTab(R.id.rb_mine), MineFragment.class);
    }

    @Test
    public void mineTabShowsMyProfileAndOpensEntries() {
        signInComplete("13807100001", "我的甲");
        View main = mine();
        // The name is the first field awaited, because the summary loads after the tab is shown.
        waitUntil(() -> "我的甲".equals(text(main, R.id.name)));
        assertEquals("全诺科技", text(main, R.id.company_name));
        assertEquals("经理", text(main, R.id.company_position));
        // A new account has no friends or score yet, so both read 0.
        assertEquals("0", text(main, R.id.friend_num));
        assertEquals("0", text(main, R.id.score));

        // entries and screens are read in pairs by index, so their order and length must match.
        int[] entries = {R.id.article_imageView, R.id.ll_sign, R.id.ll_authentication, R.id.name_card, R.id.ll_myplan};
        Class<?>[] screens = {MyHomepageActivity.class, SignActivity.class, OccupationAuthenticationListActivity.class,
                NameCardActivity.class, MyPlanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The two nulls leave out the extra key and value that other list checks pass.
            tapOpens(main.findViewById(entries[i]), screens[i], null, null);
        }
    }

    @Test
    public void memberAndVerifiedIconsFollowMyState() {
        signIn("13807009044"); // seed: a member, not verified
        View member = mine();
        waitUntil(() -> "王强".equals(text(member, R.id.name)));
        assertEquals(R.mipmap.member_yellow, background(member.findViewById(R.id.img_member)));
        assertEquals(R.mipmap.unverified, background(member.findViewById(R.id.card_verify)));

        signIn("13807009043"); // seed: verified, not a member
        // The tab is built again after the second sign-in, so it loads that account's state.
        View verified = mine();
        waitUntil(() -> "周静".equals(text(verified, R.id.name)));
        assertEquals(R.mipmap.member_gray, background(verified.findViewById(R.id.img_member)));
        assertEquals(R.mipmap.authentication, background(verified.findViewById(R.id.card_verify)));
    }
}
