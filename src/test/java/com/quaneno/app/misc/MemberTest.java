/*
 * Checks the member centre and the privilege pages against the test server. A free trial flips the
 * screen from the not-member panel to the opened panel and can be taken only once. Paying through
 * WeChat creates an order but leaves the user a non-member. The ninth privilege entry opens a
 * twelve-tab page screen.
 */
package com.quaneno.app.misc;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.MemberActivity;
import com.quaneno.app.activity.MemberMainActivity;
import com.quaneno.app.fragment.memberfragment.EightFragment;
import com.quaneno.app.fragment.memberfragment.NineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member centre (status, free trial, WeChat pay) and the twelve privilege pages. */
public class MemberTest extends MiscTest {

    @Test
    public void freeTrialMakesMeAMemberUntilItsEnd() {
        signInComplete("13808000001", "会员甲");
        MemberActivity member = start(MemberActivity.class, null);
        // Before any trial, only the not-member panel shows.
        waitUntil(() -> member.findViewById(R.id.ll_not_available).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, member.findViewById(R.id.ll_have_opened).getVisibility());

        member.findViewById(R.id.tv_try_out).performClick();
        waitUntil(() -> member.findViewById(R.id.ll_have_opened).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, member.findViewById(R.id.ll_not_available).getVisibility());
        // The trial lasts seven days from today.
        assertEquals(LocalDate.now().plusDays(7).toString(), text(member.getWindow().getDecorView(), R.id.time));
        assertEquals("会员甲", text(member.getWindow().getDecorView(), R.id.name));
        assertEquals("已开通", text(member.getWindow().getDecorView(), R.id.tv_dredge));

        // A second trial is refused by the server, so the test waits for that reply's toast.
        member.findViewById(R.id.ll_free_dredge).performClick();
        waitUntil(() -> "您已体验过会员".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payingMakesAnOrderThatWeChatLeavesUnpaid() {
        String token = signInComplete("13808000002", "会员乙").getString("token");
        MemberActivity member = start(MemberActivity.class, null);
        // Choosing WeChat pay and then closing the dialog still makes the order request, whose
        // prepay id is logged under the prepayId tag.
        member.findViewById(R.id.immediately_opened).performClick();
        dialog().findViewById(R.id.wechat_pay).performClick();
        dialog().findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> !ShadowLog.getLogsForTag("prepayId").isEmpty());
        // The logged message must be a run of = signs followed by a wx-prefixed id of 28 lowercase
        // hex digits.
        assertTrue(ShadowLog.getLogsForTag("prepayId").get(0).msg.matches("=+wx[0-9a-f]{28}"));
        // No payment completes, so the server still reports is_member as 0.
        assertEquals("0", post("user/member", "token", token).getJSONObject("data").getJSONObject("member").getString("is_member"));
    }

    @Test
    public void eachPrivilegeTabShowsItsOwnPage() {
        signIn("13808000003");
        MemberActivity member = start(MemberActivity.class, null);
        member.findViewById(R.id.ll_nine).performClick();
        // The intent that ll_nine started is replayed to build the page screen.
        MemberMainActivity pages = start(MemberMainActivity.class, nextStarted());
        TabLayout tabs = pages.findViewById(R.id.tl_top);
        ViewPager pager = pages.findViewById(R.id.vp_tab);
        // Tab indexes are zero-based, so index 11 is the last of the twelve.
        assertEquals(12, tabs.getTabCount());
        assertEquals("电话联系", text(tabs.getTabAt(11).getCustomView(), R.id.bottomtab_checkedTextView));
        assertTrue(((com.quaneno.app.adapter.ContentPagerAdapter) pager.getAdapter()).getItem(7) instanceof EightFragment);
        assertTrue(((com.quaneno.app.adapter.ContentPagerAdapter) pager.getAdapter()).getItem(8) instanceof NineFragment);
        assertFalse(pages.isFinishing());
    }
}
