package com.quaneno.app.misc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.TestVideActivity;
import com.quaneno.app.activity.VideoActivity;
import com.quaneno.app.activity.VideoTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** F14: video categories and their videos, playing one; the videos tab. */
public class VideoTest extends MiscTest {

    @Test
    public void categoryShowsItsVideosAndATapPlaysOne() {
        signIn("13808000101");
        VideoTypeActivity types = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
        RecyclerView categories = types.findViewById(R.id.recyclerview);
        RecyclerView videos = types.findViewById(R.id.recyclerview_type);
        waitUntil(() -> categories.getAdapter().getItemCount() == 4 && videos.getAdapter().getItemCount() == 3);

        laidOut(categories).getChildAt(1).findViewById(R.id.ll_particulars).performClick();
        waitUntil(() -> types.<RecyclerView>findViewById(R.id.recyclerview_type).getAdapter().getItemCount() == 2);
        RecyclerView grid = laidOut(types.findViewById(R.id.recyclerview_type));
        assertEquals("新任管理者的第一课", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("640次播放", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_play)).getText().toString());

        grid.getChildAt(0).findViewById(R.id.picture).performClick();
        Intent play = nextStarted();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server + "/uploads/video-4.mp4", play.getStringExtra("image_url"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals(play.getStringExtra("image_url"), video.<JCVideoPlayerStandard>findViewById(R.id.jc_video).url);
    }

    @Test
    public void videosTabListsAllVideosAndOpensThePlayer() {
        signIn("13808000102");
        RecyclerView grid = mainOnTab(R.id.rb_energize).getSupportFragmentManager().findFragmentById(R.id.main_fragment)
                .getView().findViewById(R.id.dynamic_list);
        waitUntil(() -> grid.getAdapter().getItemCount() == 9);
        laidOut(grid);
        grid.getChildAt(2).findViewById(R.id.picture).performClick();
        Intent play = nextStarted();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server + "/uploads/video-3.mp4", play.getStringExtra("image_url"));
    }

    @Test
    public void testVideoScreenOpensWithItsPlayer() {
        TestVideActivity test = Robolectric.buildActivity(TestVideActivity.class).setup().get();
        assertTrue(test.<JCVideoPlayerStandard>findViewById(R.id.jcy_vide).url.startsWith("http"));
        assertFalse(test.isFinishing());
    }
}
