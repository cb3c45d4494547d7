/*
 * Makes four users friends of a fifth and opens the friend list from the mine tab. It checks that
 * the list is ordered by initial letter with Latin and Chinese names mixed, and that the first row
 * carries its letter header. It also checks that touching the side bar at a letter selects the
 * first friend under it.
 */
package com.quaneno.app.people;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.quaneno.app.R;
import com.quaneno.app.activity.ChoiceFriendListActivity;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.bean.User;
import com.quaneno.app.view.SideBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** MineFragment's ll_friends opens my friends (my/friend_list) sorted by letter, with the letter bar. */
public class FriendListTest extends PeopleTest {

    @Test
    public void myFriendsAreListedByLetterAndTheBarJumpsToALetter() {
        String[] names = {"张友", "Amy", "陈友", "白友"};
        String[][] friends = new String[names.length][];
        for (int i = 0; i < names.length; i++) {
            // %05d pads the index, so the phones run 13804400001 to 13804400004.
            friends[i] = user(String.format("138044%05d", i + 1), names[i]);
        }
        String[] a = user("13804400100", "好友甲");
        for (String[] f : friends) {
            // a accepts each request (status 2), so all four become a's friends.
            post("Friend/status_friend", "token", a[1], "id", ask(f, a), "status", "2");
        }
        MainActivity main = mainOnTab(R.id.rb_mine);
        main.findViewById(R.id.ll_friends).performClick();
        ChoiceFriendListActivity screen = started(ChoiceFriendListActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == names.length);
        // Expected order by initial is A, B, C, Z: Amy, then the names starting 白 (B), 陈 (C) and 张
        // (Z).
        assertEquals("Amy", ((User) list.getAdapter().getItem(0)).getName());
        assertEquals("白友", ((User) list.getAdapter().getItem(1)).getName());
        assertEquals("张友", ((User) list.getAdapter().getItem(3)).getName());
        layout(screen.getWindow().getDecorView());
        // The first row shows its section letter, the name and "company · position"; texts ends
        // each TextView with "|".
        assertEquals("A|Amy|全诺科技 · 经理|", texts(list.getChildAt(0)));

        SideBar bar = screen.findViewById(R.id.side_bar);
        // Each letter slot is bar height / LETTERS.length tall, so 25.5 slots down is the middle
        // of slot index 25, the slot the inline note names.
        float y = bar.getHeight() * (25.5f / SideBar.LETTERS.length); // "Z"
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent; no move or up follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout(screen.getWindow().getDecorView());
        // The jump selects position 3, the only friend under Z.
        assertEquals(3, list.getSelectedItemPosition());
    }
}
