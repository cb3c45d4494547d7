/*
 * Lets the user search circles by keyword. A tap on the search area reads the trimmed text and
 * posts it with the stored token to the circle_so endpoint. It then builds a list adapter over the
 * datas list, which the response later refills. Each bound row also asks the NIM TeamService for
 * that circle's members, joins their accounts into the users string and posts it to circle_user
 * with type 1. The token is loaded once in initData; the adapter is replaced on every search,
 * while datas, user and users are reused.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.SearchGroupBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

//搜索圈子
public class SearchCircleActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * token is read from SharedPreferences once at startup; edt_search holds the last submitted
     * query and is reused in the no-results toast; users is the comma-joined member list that
     * postUsers sends.
     */
    private String token, edt_search, users;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list handed to every adapter that loadData builds; postData's success handler
     * replaces its contents in place so the adapter sees them.
     */
    private List<SearchGroupBean.mData.mCircle_so> datas = new ArrayList<>();
    /**
     * Scratch list shared by all rows' member callbacks; each callback clears it before refilling,
     * so it holds only the members from whichever result arrived last.
     */
    private List<String> user = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_circle);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
    }

    private void initView() {
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    private void initData() {
        // getParam returns an Object, so String.valueOf converts it to text; the empty default is
        // used when no token has been saved.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_search:
                // Trimmed so input made only of spaces counts as empty and is rejected with a
                // toast before any request is made.
                edt_search = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(edt_search)) {
                    Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // postData only enqueues the call, and loadData then builds the adapter that the
                // success handler notifies.
                postData();
                loadData();
                break;
        }
    }

    private void loadData() {
        // Binds each circle to item_minegroup: its name, its notice or a fallback welcome text, a
        // click that opens the circle's details, and member queries against NIM.
        adapter = new BaseRecyclerAdapter<SearchGroupBean.mData.mCircle_so>(this, R.layout.item_minegroup, datas) {
            @Override
            public void convert(BaseViewHolder holder, final SearchGroupBean.mData.mCircle_so item, int position) {

                if (item.getName() != null) {
                    holder.setText(R.id.name, item.getName());
                }
                if (item.getNotice() != null) {
                    holder.setText(R.id.notice, item.getNotice());
                } else {
                    // With no notice, the text is built from the name; for example, a circle named
                    // Run shows 欢迎加入Run圈.
                    holder.setText(R.id.notice, "欢迎加入" + item.getName() + "圈");
                }
                holder.setOnClickListener(R.id.ll_circle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent = new Intent(SearchCircleActivity.this, CircleParticularsActivity.class);
                        // The key is spelled cirecleid as it stands; the receiving activity must
                        // read the same key.
                        intent.putExtra("cirecleid", item.getCircle_id());
                        intent.putExtra("name", item.getName());
                        intent.putExtra("notice", item.getNotice());
                        startActivity(intent);

                    }
                });

                if (item.getCircle_id() != null) {
                    Log.e("群ID", "-=-=-=-=-=-=-=" + item.getCircle_id());
                    // Runs each time convert is called for this row, so every rebind starts a
                    // fresh member query and, on success, another postUsers call.
                    NIMClient.getService(TeamService.class).queryMemberList(item.getCircle_id()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                        @Override
                        public void onResult(int code, List<TeamMember> result, Throwable exception) {
                            // A null result ends the callback without touching user or sending
                            // anything.
                            if (result == null) {
                                return;
                            }
                            user.clear();
                            for (int i = 0; i < result.size(); i++) {
                                Log.e("同一个群组下的ID", "============" + result.get(i).getAccount());
                                user.add(result.get(i).getAccount());
                            }
                            // List.toString gives "[a, b]" and strip removes the bracket
                            // characters at both ends, so two members a and b are sent as "a, b";
                            // an empty member list yields an empty string.
                            users = StringUtils.strip(user.toString(), "[]");
                            postUsers();
                        }
                    });
                }
                NIMClient.getService(TeamService.class).queryMemberList(item.getCircle_id()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable exception) {
                        if (result == null) {
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).getTid().equals(result.get(i).getTid())){
                                NIMClient.getService(TeamService.class).queryMemberList(result.get(i).getTid()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                                    @Override
                                    public void onResult(int code, List<TeamMember> result, Throwable exception) {
                                        for (int i = 0; result != null && i < result.size(); i++) {
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Vertical, non-reversed list; it is set again on every search along with the new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Sends the token and query as form fields to circle_so; errors and IO failures are only
     * logged, leaving the current list as it is.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("circle_so", edt_search)
                .form().url(new StringBuilder().append("https://api.example/index.php/api/").append("circle/circle_so").toString())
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
                SearchGroupBean homeBean = new Gson().fromJson(t.toString(), SearchGroupBean.class);
                // Only code "0" updates the list; any other code leaves the previous results on
                // screen with no message.
                if (homeBean.getCode().equals("0")) {
                    // The list is cleared and refilled in place, not reassigned, because the
                    // adapter holds this same list object.
                    datas.clear();
                    datas.addAll(homeBean.getData().getCircle_so());
                    adapter.notifyDataSetChanged();
                    // An empty result still clears the list, and then the toast quoting the query
                    // is shown.
                    if (homeBean.getData().getCircle_so().size()==0){
                        Toast.makeText(SearchCircleActivity.this, "很抱歉，没有找到与“"+ edt_search+"”相关的内容", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        });

    }

    /**
     * Posts the joined member accounts from users with type 1 to circle_user; the response body is
     * ignored and failures are only logged.
     */
    private void postUsers() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("array_id", users)
                .addParam("type","1")
                .form().url(new StringBuilder().append("https://api.example/index.php/api/").append("circle/circle_user").toString())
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

            }

        });

    }

}
