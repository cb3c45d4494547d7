/*
 * Shows video categories in a horizontal strip above a three-column grid of the videos in the
 * selected category. onCreate binds the views and reads the saved token, then requests the
 * category list. That response fills datas, copies the first category's id into type and requests
 * that category's videos. Tapping a category stores its id in type and redraws the strip so the
 * highlight moves. It then sends a new video request and installs a fresh grid adapter. Both
 * requests post the token as a form parameter, and only responses with code "0" replace list
 * contents.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.AllVideoBean;
import com.quaneno.app.bean.VideoTypeBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoTypeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    /**
     * Read once in initData with an empty-string default and sent as the token parameter on both
     * requests.
     */
    private String token;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list for the category adapter; it is cleared and refilled in place, so the adapter
     * keeps pointing at the same list.
     */
    private List<VideoTypeBean.mData.mVideo_title> datas = new ArrayList<>();
    /**
     * Backing list for the video grid; every adapter built by loadVideo wraps this same list
     * instance.
     */
    private List<AllVideoBean.mData.mVideo_list> datas_video = new ArrayList<>();
    /**
     * Id of the selected category, sent as data_type and compared with each row's id to place the
     * highlight; null until a category response or a tap sets it.
     */
    private String type;
    private BaseRecyclerAdapter adapter_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_type);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        postData();
        loadData();

    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("所有课程");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData() {

        adapter = new BaseRecyclerAdapter<VideoTypeBean.mData.mVideo_title>(VideoTypeActivity.this, R.layout.item_video_type, datas) {

            @Override
            public void convert(BaseViewHolder holder, VideoTypeBean.mData.mVideo_title item, int position) {

                // The null checks skip Picasso and setText for missing fields, so such a field
                // keeps whatever a recycled row last showed.
                if (item.getPicture() != null) {
                    Picasso.with(VideoTypeActivity.this).load(item.getPicture()).fit().centerCrop().into(holder.<ImageView>getView(R.id.img_picture));
                }
                if (item.getTitle() != null) {
                    holder.setText(R.id.tv_title, item.getTitle());
                }
                holder.setOnClickListener(R.id.ll_particulars, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // type is set before notifyDataSetChanged so that every rebound row
                        // compares against the new id, and only the tapped row shows the blue
                        // line.
                        type = item.getId();
                        adapter.notifyDataSetChanged();
                        // postVideo sends the new type, and loadVideo installs a new adapter over
                        // datas_video, which postVideo's success callback then refreshes.
                        postVideo();
                        loadVideo();
                    }
                });

                // Both branches set visibility because rows are recycled; a row whose id is null
                // never matches and is never highlighted.
                if (item.getId() != null && item.getId().equals(type)) {
                    holder.getView(R.id.img_line_blue).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_line_blue).setVisibility(View.GONE);
                }
            }
        };
        // A horizontal, non-reversed layout turns the category list into a scrolling tab strip.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    private void loadVideo() {
        adapter_video = new BaseRecyclerAdapter<AllVideoBean.mData.mVideo_list>(VideoTypeActivity.this, R.layout.item_recommend_video, datas_video) {

            @Override
            public void convert(BaseViewHolder holder, AllVideoBean.mData.mVideo_list item, int position) {

                if (item.getPicture() != null) {
                    Picasso.with(VideoTypeActivity.this).load(item.getPicture()).transform(new CircleCornerForm()).fit().centerCrop().into(holder.<ImageView>getView(R.id.picture));
                }
                if (item.getVideo_title() != null) {
                    holder.setText(R.id.title, item.getVideo_title());
                }
                if (item.getRead() != null) {
                    // Appends the play-count suffix, so read "12" is shown as "12次播放".
                    holder.setText(R.id.tv_play, item.getRead() + "次播放");
                }
                holder.setOnClickListener(R.id.picture, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent = new Intent(VideoTypeActivity.this, VideoActivity.class);
                        // The video's URL travels under the key "image_url".
                        intent.putExtra("image_url", item.getVideo_url());
                        startActivity(intent);
                    }
                });
            }
        };

        // Three columns per row for the video grid.
        GridLayoutManager manager = new GridLayoutManager(VideoTypeActivity.this, 3);
        recyclerviewType.setLayoutManager(manager);
        recyclerviewType.setAdapter(adapter_video);

    }

    //请求数据
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "video/video_title")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                VideoTypeBean bean = new Gson().fromJson(response.toString(), VideoTypeBean.class);
                // Any code other than "0" leaves the previous list and selection as they were and
                // logs nothing.
                if (bean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(bean.getData().getVideo_title());
                    adapter.notifyDataSetChanged();
                    // The body reads index 0 on every pass, so each pass selects the first
                    // category; an empty list selects nothing and sends no video request.
                    for (int i = 0; i < bean.getData().getVideo_title().size(); i++) {
                        Log.e("打印第一个ID", "==-=-=-=" + bean.getData().getVideo_title().get(0).getId());
                        type = bean.getData().getVideo_title().get(0).getId();
                        postVideo();
                        loadVideo();
                    }
                }

            }

            @Override
            public void onError(int errorCode) {
                // Error codes and IO failures are only logged, and both lists keep their contents.
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }

        });
    }

    private void postVideo() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("data_type", type)
                .form()
                .url("https://api.example/index.php/api/" + "video/video_list")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                AllVideoBean bean = new Gson().fromJson(response.toString(), AllVideoBean.class);
                if (bean.getCode().equals("0")) {
                    // Clearing before adding replaces the grid contents instead of appending to
                    // the previous category's videos.
                    datas_video.clear();
                    datas_video.addAll(bean.getData().getVideo_list());
                    adapter_video.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }

        });

    }
}
