/*
 * Lists the articles returned for the stored token in a vertical RecyclerView and lets one be
 * deleted with a long press. onCreate reads the token, enqueues the list request in postData and
 * builds the adapter in loadData. The adapter renders the shared datas list, which the request's
 * success handler replaces before refreshing the adapter. A confirmed delete stores the row's id
 * in articleId and posts it through postDelete; on success postData runs again, so the list
 * reloads from the server. Tapping a row's avatar or body opens another activity with that row's
 * ids.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.MyArticleListBean;
import com.quaneno.app.iosdialog.AlertDialog;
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

public class MyArticleActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.article_list)
    RecyclerView recyclerView;

    /**
     * Reassigned for every bound row, so it only ever holds the last row's title view.
     */
    private TextView name;
    private BaseRecyclerAdapter adapter;
    /**
     * The same list instance the adapter is built over. postData clears and refills it rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private List<MyArticleListBean.mData.mUser_article_list> datas=new ArrayList<>();

    private String token;
    /**
     * Set from the row whose delete was just confirmed, right before postDelete reads it.
     */
    private String articleId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycooperate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // initData runs first so the token is set before it is sent. postData only enqueues the
        // request; its success handler refreshes the adapter that loadData creates on the next
        // line.
        postData();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("我的文章");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns the stored value into text. With nothing stored, the default "" is
        // sent as the token.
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

        adapter = new BaseRecyclerAdapter<MyArticleListBean.mData.mUser_article_list>(this, R.layout.article_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final MyArticleListBean.mData.mUser_article_list o, int position) {
                name = (TextView) holder.getView(R.id.name);
                name.getPaint().setFakeBoldText(true);
                if (o.getTitle() != null) {
                    name.setText(o.getTitle());
                }
                if (o.getPoster() != null) {
                    Picasso.with(MyArticleActivity.this)
                            .load(o.getPoster())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.cover));
                }
                if (o.getName() != null) {
                    holder.setText(R.id.tv_name, o.getName());
                }
                if (o.getAvatar() != null) {
                    Picasso.with(MyArticleActivity.this)
                            .load(o.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.article_imageView));


                }
                // Only the value "1" shows the business badge. Any other value, or null, clears
                // the background by passing resource 0.
                if (o.getAuthentication_res() != null && "1".equals(o.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setBackgroundResource(R.mipmap.business_authentication);
                } else {
                    holder.getView(R.id.card_verify).setBackgroundResource(0);
                }
                // The middle clause holds whenever position is non-null, so this needs a non-null
                // name and a non-empty position. Name "" with position "CEO" shows "CEO", while
                // name "abc" with position "" shows the placeholder text.
                if (o.getCompany_name() != null && (!o.getCompany_name().isEmpty() || o.getCompany_position() != null)
                        && o.getCompany_position() != null && !o.getCompany_position().isEmpty()) {
                    holder.setText(R.id.company_name, o.getCompany_name() + o.getCompany_position());
                } else {
                    holder.setText(R.id.company_name, "资料尚未完善");
                }
                if (o.getRead_num() != null) {
                    holder.setText(R.id.read_num, o.getRead_num());
                } else {
                    // With no read count, a number from 100 to 999 is shown, drawn anew each time
                    // the row is bound. nextInt(999) gives 0–998, % 900 gives 0–899, and +100
                    // shifts the result, so 950 becomes 50 and then 150.
                    Random r = new Random();
                    holder.setText(R.id.read_num, String.valueOf(r.nextInt(999) % 900 + 100));
                }

                // Tapping the avatar opens the author's page by uid. Tapping the article body,
                // below, opens the article with its id passed as dongID.
                holder.setOnClickListener(R.id.article_imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2=new Intent(MyArticleActivity.this,OthersHomePageActivity.class);
                        intent2.putExtra("uid",o.getUid());
                        startActivity(intent2);
                    }
                });
                holder.setOnClickListener(R.id.article, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyArticleActivity.this, PersonalArticleActivity.class);
                        intent.putExtra("dongID", o.getId());
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });
                // ll_article and article both get the same confirm dialog. Returning true consumes
                // the long press, so a normal click does not fire as well.
                holder.getView(R.id.ll_article).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AlertDialog(MyArticleActivity.this).builder().setTitle("删除文章")
                                .setMsg("确定删除此条文章？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // articleId is written only on confirm, so cancelling
                                        // leaves it unchanged.
                                        articleId = o.getId();
                                        postDelete();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                        return true;
                    }
                });

                holder.getView(R.id.article).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AlertDialog(MyArticleActivity.this).builder().setTitle("删除文章")
                                .setMsg("确定删除此条文章？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        articleId = o.getId();
                                        postDelete();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                        return true;
                    }
                });
            }

        };
        recyclerView.setAdapter(adapter);
        // Vertical and not reversed, so datas entry 0 appears at the top.
        LinearLayoutManager llm = new LinearLayoutManager(MyArticleActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);


    }

    /**
     * Posts the token as a form and parses the response text with Gson. Only code "0" replaces
     * datas, so any other code leaves the current list on screen.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/user/user_article_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Gson gson = new Gson();
                        MyArticleListBean articleListBean = gson.fromJson(o.toString(), MyArticleListBean.class);
                        if (articleListBean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(articleListBean.getData().getUser_article_list());
                            adapter.notifyDataSetChanged();

                        }
                    }

                    // HTTP errors and network failures are only logged, and the list stays as it
                    // was.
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

    /**
     * Sends the current articleId with data_type 3. onSuccess shows the toast and reloads the list
     * through postData without reading the response body.
     */
    private void postDelete() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("data_id", articleId)
                .addParam("data_type", "3")//3：文章
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/social_deletion")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(MyArticleActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                        postData();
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
