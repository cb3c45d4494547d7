/*
 * Shows, in a vertical list, the articles of the user whose id arrives in the uid intent extra.
 * onCreate binds the views, reads uid and the stored token, and wires the back button. It then
 * enqueues a form POST with token and uid, and builds the adapter over the shared datas list. When
 * the response code is "0", the success callback replaces the contents of datas and tells the
 * adapter to redraw; errors and failures are only logged. In each row, tapping the avatar opens
 * that author's home page and tapping the article opens the article itself.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.quaneno.app.bean.OthersArticleListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

/**
 * TA的文章
 */
public class OthersArticleActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.article_list)
    RecyclerView recyclerView;

    /**
     * Owned by this activity and handed to the adapter, which draws from this same list; the
     * request callback clears and refills it in place.
     */
    private List<OthersArticleListBean.mData.mOthers_user_article_list> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    private String token;
    private String uid;
    /**
     * Holds the title view of whichever row was bound most recently, because each convert call
     * overwrites it.
     */
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myarticle);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        // Only enqueues the request; rows appear once its callback refills datas and notifies the
        // adapter created in loadData.
        postData();
        loadData();
    }

    private void initView() {
        Intent i = getIntent();
        // Null when the extra is absent; it is sent unchanged as the uid request parameter.
        uid = i.getStringExtra("uid");

        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("TA的文章");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // Reads the saved token with an empty-string default; String.valueOf turns the stored
        // object into text.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData() {
        adapter = new BaseRecyclerAdapter<OthersArticleListBean.mData.mOthers_user_article_list>(this, R.layout.article_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final OthersArticleListBean.mData.mOthers_user_article_list o, int position) {
                name = (TextView) holder.getView(R.id.name);
                // Fake bold makes the paint draw the title as bold without needing a bold
                // typeface.
                name.getPaint().setFakeBoldText(true);
                if (o.getTitle() != null) {
                    name.setText(o.getTitle());
                }
                if (o.getPoster() != null) {
                    Picasso.with(OthersArticleActivity.this).load(o.getPoster()).fit().centerCrop().into((ImageView) holder.getView(R.id.cover));
                }
                if (o.getName() != null) {
                    holder.setText(R.id.tv_name, o.getName());
                }
                if (o.getAvatar() != null) {
                    Picasso.with(OthersArticleActivity.this).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.article_imageView));
                }
                // Resource id 0 clears the background, so the verification badge appears only when
                // authentication_res is exactly "1". Calling equals on the literal also copes with
                // a null value.
                holder.getView(R.id.card_verify).setBackgroundResource("1".equals(o.getAuthentication_res()) ? R.mipmap.business_authentication : 0);
                // Company and position are joined with no separator, and only when both are
                // non-null and non-empty; for example "Sales" and "Lead" become "SalesLead".
                // Otherwise the placeholder text is shown.
                if (o.getCompany_name() != null && !o.getCompany_name().isEmpty() && o.getCompany_position() != null && !o.getCompany_position().isEmpty()) {
                    holder.setText(R.id.company_name, o.getCompany_name() + o.getCompany_position());
                } else {
                    holder.setText(R.id.company_name, "资料尚未完善");
                }
                if (o.getRead_num() != null) {
                    holder.setText(R.id.read_num, o.getRead_num());
                } else {
                    // With no read count from the server, a number from 100 to 999 is shown.
                    // nextInt(999) gives 0 to 998, modulo 900 brings that under 900, and adding
                    // 100 shifts it up. For example, 950 % 900 = 50, and 50 + 100 = 150.
                    holder.setText(R.id.read_num, String.valueOf(new Random().nextInt(999) % (999 - 100 + 1) + 100));
                }

                //点击跳转个人主页
                holder.setOnClickListener(R.id.article_imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(OthersArticleActivity.this, OthersHomePageActivity.class);
                        // Passes the row author's uid so the home page loads that user.
                        i.putExtra("uid", o.getUid());
                        startActivity(i);
                    }
                });
                //点击跳转动态文章
                holder.setOnClickListener(R.id.article, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OthersArticleActivity.this, PersonalArticleActivity.class);
                        // The article id travels under the dongID key, alongside the author's uid.
                        intent.putExtra("dongID", o.getId());
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .addParam("uid", uid)
                .form().url("https://api.example/index.php/api/" + "user/others_user_article_list").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                OthersArticleListBean bean = new Gson().fromJson(data.toString(), OthersArticleListBean.class);
                // Gson parses the string form of data. Any code other than "0" leaves the list
                // unchanged.
                if (bean.getCode().equals("0")) {
                    datas.clear();
                    // The list is replaced rather than appended to, so a repeated request shows
                    // only the latest results.
                    datas.addAll(bean.getData().getOthers_user_article_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }
}
