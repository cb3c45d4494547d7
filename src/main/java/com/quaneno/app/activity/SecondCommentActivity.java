/*
 * Shows one comment and the replies under it. The parent comment's author, avatar, verification
 * badge, company and text arrive as Intent extras, and the reply list is fetched from
 * comment_list_list by the comment id. onCreate fixes the order: initView reads the extras and
 * fills the header, initData loads the token, and loadData attaches an adapter over datas. Only
 * then does postData request the replies and refill datas in place. The back button is the only
 * click handled.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.SecondCommentListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//二级评论
public class SecondCommentActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.articles)
    ImageView articles;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.name)
    TextView tvname;
    @BindView(R.id.company_position)
    TextView companyPosition;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.comment)
    TextView tvcomment;
    @BindView(R.id.ll_unfold)
    LinearLayout llUnfold;
    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;
    /**
     * All of these except token are Intent extras read in initView; id keys the reply request and
     * sum only feeds the title.
     */
    private String id, token, sum, company_name, company_position, avatar, authentication_res, comment, name;
    private BaseRecyclerAdapter adapter;
    private List<SecondCommentListBean.mData.mComment_list> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_comment);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        // The adapter must exist before postData runs, since its success handler notifies it.
        loadData();
        postData();
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        sum = intent.getStringExtra("sum");
        name = intent.getStringExtra("name");
        company_name = intent.getStringExtra("company_name");
        company_position = intent.getStringExtra("company_position");
        avatar = intent.getStringExtra("avatar");
        authentication_res = intent.getStringExtra("authentication_res");
        comment = intent.getStringExtra("comment");
        backNormal.setVisibility(View.VISIBLE);
        // The title is the count followed by 条回复; for example, sum "3" gives 3条回复.
        titleName.setText(sum + "条回复");
        //头像
        Picasso.with(this)
                .load(avatar)
                .transform(new CircleCornerForm())//圆形
                .fit()
                .centerCrop()
                .into(articles);
        tvname.setText(name);
        // Unlike the row binding below, equals is called on the extra itself, so the starting
        // Intent must carry authentication_res; any value other than "1" leaves the badge as the
        // layout defines it.
        if (authentication_res.equals("1")) {
            cardVerify.setVisibility(View.VISIBLE);
        }
        companyName.setText(company_name);
        companyPosition.setText(company_position);
        tvcomment.setText(comment);

    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // getParam returns an Object; String.valueOf turns it into the token text sent with the
        // request.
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
        // Binds each reply into item_dynamic_commentlist with the same kinds of fields the header
        // shows.
        adapter = new BaseRecyclerAdapter<SecondCommentListBean.mData.mComment_list>(this, R.layout.item_dynamic_commentlist, datas) {
            @Override
            public void convert(BaseViewHolder holder, SecondCommentListBean.mData.mComment_list item, int position) {
                // The avatar is loaded with Picasso, cropped to fill the view and made round by
                // CircleCornerForm; a null URL skips loading.
                if (item.getAvatar() != null) {
                    //头像
                    Picasso.with(SecondCommentActivity.this)
                            .load(item.getAvatar())
                            .transform(new CircleCornerForm())//圆形
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.articles));
                }
                // The badge is set both ways because row views are reused, and the constant-first
                // equals makes a null flag count as unverified.
                if ("1".equals(item.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                if (item.getName() != null) {
                    holder.setText(R.id.name, item.getName());
                }
                if (item.getCompany_position() != null) {
                    holder.setText(R.id.company_position, item.getCompany_position());
                }
                if (item.getCompany_name() != null) {
                    holder.setText(R.id.company_name, item.getCompany_name());
                }
                if (item.getComment() != null) {
                    holder.setText(R.id.comment, item.getComment());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Fetches the replies for id with the stored token; errors and IO failures are only logged.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", id)
                .form().url(new StringBuilder().append("https://api.example/index.php/api/").append("Homelist/comment_list_list").toString())
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onError(int i) {
                Log.e("cc", "cc" + i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }

            @Override
            public void onSuccess(Object t) {
                SecondCommentListBean homeBean = new Gson().fromJson(t.toString(), SecondCommentListBean.class);
                // Only code "0" replaces the list: the old contents are cleared first, and the
                // adapter, which holds this same list, is told to redraw.
                if (homeBean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(homeBean.getData().getComment_list());
                    adapter.notifyDataSetChanged();
                }

            }

        });
    }
}
