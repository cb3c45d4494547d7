package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays one video (extra "image_url" = the video URL, as FriendFragment, VideoTypeActivity and
 * OneVideoFragment send it) in a JCVideoPlayerStandard, starting at once; back leaves full screen
 * first, and pausing the screen releases the player.
 */
public class VideoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard jcVideo;

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        videoUrl = getIntent().getStringExtra("image_url");
        initView();
        backNormal.setOnClickListener(this);
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("视频");
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "视频地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        jcVideo.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        // Starts playback as the screen opens; setUp must come first so the player has its URL.
        jcVideo.startButton.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_normal) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
