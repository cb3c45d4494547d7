/*
 * Runs the video screens against the test server. A signed-in user picks a category and taps a
 * video, the videos tab lists every video, and the test video screen starts on its own. Each check
 * either waits on the main looper for list counts or compares the intent a tap produced with the
 * extra the player reads. That traces the video URL from a list row, through the image_url extra,
 * into the player's url field.
 */
package com.quaneno.app.misc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.TestVideActivity;
import com.quaneno.app.activity.VideoActivity;
import com.quaneno.app.activity.VideoTypeActivity;

import org.junit.Test;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Video categories (the chosen one marked) and their videos, playing one; the videos tab. */
public class VideoTest extends MiscTest {

    @Test
    public void categoryShowsItsVideosAndATapPlaysOne() {
        signIn("13808000101");
        VideoTypeActivity types = start(VideoTypeActivity.class, null);
        RecyclerView categories = types.findViewById(R.id.recyclerview);
        RecyclerView videos = types.findViewById(R.id.recyclerview_type);
        // The category list and the video list fill from separate replies, so the wait covers
        // both: four categories and three videos before any category is tapped.
        waitUntil(() -> count(categories) == 4 && count(videos) == 3);

        row(categories, 1).findViewById(R.id.ll_particulars).performClick();
        // Tapping category row index 1 reloads the video list. The wait passes once it holds that
        // category's two videos.
        waitUntil(() -> count(types.findViewById(R.id.recyclerview_type)) == 2);
        // Only the tapped category shows img_line_blue. Row 0 hides it with GONE, not INVISIBLE.
        assertEquals(View.VISIBLE, row(categories, 1).findViewById(R.id.img_line_blue).getVisibility());
        assertEquals(View.GONE, row(categories, 0).findViewById(R.id.img_line_blue).getVisibility());
        View first = row(types.findViewById(R.id.recyclerview_type), 0);
        assertEquals("新任管理者的第一课", text(first, R.id.title));
        assertEquals("640次播放", text(first, R.id.tv_play));

        // tapOpens checks only the intent. Robolectric does not start the screen, so the player is
        // started by hand from that same intent.
        Intent play = tapOpens(first.findViewById(R.id.picture), VideoActivity.class, "image_url", server + "/uploads/video-4.mp4");
        VideoActivity video = start(VideoActivity.class, play);
        // The player takes its video URL from the image_url extra.
        assertEquals(play.getStringExtra("image_url"), video.<JCVideoPlayerStandard>findViewById(R.id.jc_video).url);
    }

    @Test
    public void videosTabListsAllVideosAndOpensThePlayer() {
        signIn("13808000102");
        RecyclerView grid = mainOnTab(R.id.rb_energize).getSupportFragmentManager().findFragmentById(R.id.main_fragment)
                .getView().findViewById(R.id.dynamic_list);
        waitForRows(grid, 9);
        tapOpens(row(grid, 2).findViewById(R.id.picture), VideoActivity.class, "image_url", server + "/uploads/video-3.mp4");
    }

    @Test
    public void testVideoScreenOpensWithItsPlayer() {
        TestVideActivity test = start(TestVideActivity.class, null);
        // This screen starts with no intent and no sign-in, so only the scheme of its player URL
        // is checked.
        assertTrue(test.<JCVideoPlayerStandard>findViewById(R.id.jcy_vide).url.startsWith("http"));
        // The screen must not have closed itself during setup.
        assertFalse(test.isFinishing());
    }
}
