/*
 * Plays a fixed video in an embedded player with a Glide-loaded thumbnail, and playback starts as
 * soon as the screen is built. Back presses go to the player first, and pausing the activity
 * releases every player. onCreate binds the views before initView touches the player, and it also
 * reads the stored token. The request method sends a search form whose callbacks only log.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;

import okhttp3.Call;

public class TestVideActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.jcy_vide)
    JCVideoPlayerStandard jcyVide;

    private String token;
    String s1="http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";
    String s2="http://player.youku.com/player.php/sid/XMjUyODI2NDc2MA==/v.swf";
    String imageUrl="http://a4.att.hudong.com/05/71/01300000057455120185716259013.jpg";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_vide);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("标题");
        // Glide loads the thumbnail asynchronously into the player's own image view, so the image
        // can appear after playback has begun.
        ImageView img = jcyVide.thumbImageView;
        Glide.with(this).load(imageUrl).into(img);
        // setUp gives the player s1 and a title before the start button is clicked in code, so
        // playback begins without user input.
        jcyVide.setUp(s1,0,"视频标题");
        jcyVide.startButton.performClick();
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }

    private void loadData() {}
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;

        }
    }

    private void postData(){
        BaseOkHttpClient.newBuilder()
                .addParam("token","")
                .addParam("search","")
                .form()
                .url("https://www.app.example/"+"api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc","cc"+code);
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself; only otherwise does the
        // activity's default back handling run.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause stops playback and frees the player whenever the screen leaves the
        // foreground, not only when it finishes.
        JCVideoPlayer.releaseAllVideos();
    }
}
