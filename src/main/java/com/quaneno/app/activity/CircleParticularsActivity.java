/*
 * Shows one circle's id, name and notice from the launching intent, lists its members through the
 * NIM team service, and lets the signed-in user join or leave it. initView reads the intent extras
 * and starts postUser, which runs two member-list queries. The first query rebuilds the member
 * lists and the adapter via loadData, then shows join or quit depending on whether the stored
 * accid is among the members. The second query switches to the dissolve row when that account is
 * the owner. Each member row shows the account as its name and calls postData to load that
 * member's avatar from a web endpoint, using the stored token.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.PersonageMessageBean;
import com.quaneno.app.bean.UsersBean;
import com.quaneno.app.bean.UsersBeans;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers itself as the click listener for every clickable view in initEvent, so onClick tells
 * the views apart by id.
 */
public class CircleParticularsActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.group_id)
    TextView groupId;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_notice)
    TextView groupNotice;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.ll_quit)
    LinearLayout llQuit;
    @BindView(R.id.ll_dissolve)
    LinearLayout llDissolve;
    @BindView(R.id.img_whiteadd)
    ImageView imgWhiteadd;
    @BindView(R.id.ll_issues)
    LinearLayout llIssues;
    private ImageView avatar;
    /**
     * Session token read in initData and sent with every avatar request in postData.
     */
    private String token;
    /**
     * Circle (team) id taken from the "cirecleid" extra; the member queries, join and quit all use
     * it.
     */
    private String cirecleid;
    private String name;
    private String notice;
    /**
     * Account id of the signed-in user, read in initData; it is compared with member accounts to
     * pick which action row shows.
     */
    private String accid;
    private String use_id;
    private String users;
    /**
     * Replaced by a new instance each time loadData runs, which happens every time the member list
     * arrives.
     */
    private BaseRecyclerAdapter adapter;
    private List<UsersBean.mData.mCircle_user> datas = new ArrayList<>();
    private List<PersonageMessageBean.mData.mPersonal_homepage> datass = new ArrayList<>();
    /**
     * Rows shown by the adapter: one bean per member, with the account as id and the member type
     * as text.
     */
    private List<UsersBeans.mData.mCircle_user> datas_list = new ArrayList<>();
    /**
     * Account ids of the current members, refilled by the first member query and used for the
     * membership test.
     */
    private List<String> user = new ArrayList<>();
    private String group_owner;
    private String type;

    /**
     * ButterKnife.bind must run before initView touches the bound views. initView also starts the
     * asynchronous member queries, and their callbacks read the accid and token that initData
     * stores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_particulars);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        llIssues.setVisibility(View.VISIBLE);
        imgWhiteadd.setVisibility(View.GONE);
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("圈子信息");
        Intent intent = getIntent();
        cirecleid = intent.getStringExtra("cirecleid");
        name = intent.getStringExtra("name");
        notice = intent.getStringExtra("notice");
        groupId.setText(cirecleid);
        groupName.setText(name);
        // A missing notice extra falls back to a welcome line built from the name; for example,
        // name "Run" gives "欢迎加入Run圈". A missing name would appear as "null" inside that line.
        if (notice != null) {
            groupNotice.setText(notice);
        } else {
            groupNotice.setText("欢迎加入" + name + "圈");
        }

        // Member loading starts only after cirecleid has been read above, since both queries use
        // it.
        postUser();
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llJoin.setOnClickListener(this);
        llQuit.setOnClickListener(this);
        llDissolve.setOnClickListener(this);
        imgWhiteadd.setOnClickListener(this);
    }

    /**
     * String.valueOf turns whatever getParam returns into text; the empty string is passed as the
     * default for a missing key.
     */
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        accid = String.valueOf(SharedPreferencesUtils.getParam(this, "accid", ""));
    }

    /**
     * Only back, join and quit carry actions here, and join and quit both act on cirecleid.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;

            // Applies to join with no postscript; success closes the screen, and failures or
            // exceptions leave it open with a message.
            case R.id.ll_join:
                //加入圈
                NIMClient.getService(TeamService.class).applyJoinTeam(cirecleid, null)
                        .setCallback(new RequestCallback<Team>() {
                            @Override
                            public void onSuccess(Team param) {
                                Toast.makeText(CircleParticularsActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                Toast.makeText(CircleParticularsActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Toast.makeText(CircleParticularsActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            // Leaves the circle; as with joining, only success closes the screen, and failures
            // show a message.
            case R.id.ll_quit:
                //退出圈
                NIMClient.getService(TeamService.class).quitTeam(cirecleid)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onException(Throwable exception) {
                                Toast.makeText(CircleParticularsActivity.this, "退出失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int code) {
                                Toast.makeText(CircleParticularsActivity.this, "退出失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(Void param) {
                                Toast.makeText(CircleParticularsActivity.this, "已退出", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                break;
            case R.id.ll_dissolve:
                break;
        }
    }

    /**
     * Builds a fresh adapter over datas_list and attaches it with a vertical LinearLayoutManager.
     * It is called from the member callback after datas_list has been refilled, so the new adapter
     * sees the full list without a change notification.
     */
    private void loadData() {
        adapter = new BaseRecyclerAdapter<UsersBeans.mData.mCircle_user>(this, R.layout.item_circleuser, datas_list) {
            @Override
            public void convert(BaseViewHolder holder, UsersBeans.mData.mCircle_user datas, int position) {
                // A row without an account id keeps whatever name and avatar its recycled holder
                // last showed. A row with an id gets the id as its name and starts a network
                // request for the avatar on every bind.
                if (datas.getId() != null) {
                    holder.setText(R.id.name, datas.getId());
                    postData(holder.getView(R.id.avatar), datas.getId());
                }
                Log.e("打印Type","==========="+datas.getType());
                // The type text comes from the member type enum converted with String.valueOf in
                // postUser, so only a row whose text is "Owner" shows the owner badge. A null type
                // leaves the badge as it was.
                if (datas.getType() != null){
                    if (datas.getType().equals("Owner")){
                        holder.getView(R.id.group_owner).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.group_owner).setVisibility(View.GONE);
                    }
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Issues two independent member-list queries for cirecleid. Both callbacks set the visibility
     * of the join, quit and dissolve rows, so what finally shows depends on which callback runs
     * last.
     */
    private void postUser() {
//      获取指定群成员
        NIMClient.getService(TeamService.class).queryMemberList(cirecleid)
                .setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable exception) {
                        // A null result returns at once, leaving the lists, the adapter and the
                        // buttons untouched.
                        if (result == null) {
                            return;
                        }
                        // Both lists are cleared first, so a repeated query replaces the members
                        // instead of appending to them.
                        user.clear();
                        datas_list.clear();
                        for (int i = 0; i < result.size(); i++) {
                            Log.e("群成员1", "=======" + result.get(i).getAccount());
                            Log.e("群成员3", "=======" + result.get(i).getTid());
                            Log.e("群成员4", "=======" + result.get(i).getExtension());
                            Log.e("群成员5", "=======" + result.get(i).getType());
                            Log.e("群成员6", "=======" + result.get(i).getJoinTime());
                            // This adds to the field list of account ids. The local bean named
                            // user, declared on the next line, shadows the field only for the rest
                            // of the loop body.
                            user.add(result.get(i).getAccount());
                            UsersBeans.mData.mCircle_user user = new UsersBeans.mData.mCircle_user();
                            user.setType(String.valueOf(result.get(i).getType()));
                            user.setId(result.get(i).getAccount());
                            datas_list.add(user);
                        }
                        // List.toString wraps the ids in brackets and strip removes them from both
                        // ends; for example, [a1, b2] becomes "a1, b2".
                        users = StringUtils.strip(user.toString(), "[]");
                        // The adapter is built only after the loop has filled datas_list for every
                        // member.
                        loadData();
                        for (int i = 0; i < result.size(); i++) {
                            Log.e("同一个群组下的ID", "============" + result.get(i).getAccount());
                            Log.e("同一个群组下的TYPE", "============" + result.get(i).getType());
                            // The test does not depend on i, so every pass sets the same state:
                            // quit for a member, join otherwise. An empty member list runs no pass
                            // and leaves the layout's initial visibility.
                            if (user.contains(accid)) {
                                llJoin.setVisibility(View.GONE);
                                llQuit.setVisibility(View.VISIBLE);
                                llDissolve.setVisibility(View.GONE);
                            } else {
                                llJoin.setVisibility(View.VISIBLE);
                                llQuit.setVisibility(View.GONE);
                                llDissolve.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        NIMClient.getService(TeamService.class).queryMemberList(cirecleid)
                .setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable exception) {
                        // The owner is offered only the dissolve option.
                        for (int i = 0; result != null && i < result.size(); i++) {
                            // accid is the receiver of equals, so a member whose account is null
                            // simply fails the match.
                            if (accid.equals(result.get(i).getAccount()) && result.get(i).getType() == TeamMemberType.Owner) {
                                llJoin.setVisibility(View.GONE);
                                llQuit.setVisibility(View.GONE);
                                llDissolve.setVisibility(View.VISIBLE);
                            }
                        }
                        final Team team = new Team() {
                            @Override
                            public boolean isMyTeam() {
                                Log.e("我的群信息accid", "============" + accid);
                                Log.e("我的群信息isMyTeam", "============" + isMyTeam());
                                if (!accid.equals(isMyTeam())) {
                                    type = "1";
                                }else {
                                    llJoin.setVisibility(View.GONE);
                                    llQuit.setVisibility(View.GONE);
                                    llDissolve.setVisibility(View.VISIBLE);
                                }
                                return false ;
                            }

                            @Override
                            public String getAnnouncement() {
                                return null;
                            }

                            @Override
                            public long getCreateTime() {
                                return 0;
                            }

                            @Override
                            public String getCreator() {
                                return null;
                            }

                            @Override
                            public String getExtServer() {
                                return null;
                            }

                            @Override
                            public String getExtension() {
                                return null;
                            }

                            @Override
                            public String getIcon() {
                                return null;
                            }

                            @Override
                            public String getId() {
                                return null;
                            }

                            @Override
                            public String getIntroduce() {
                                return null;
                            }

                            @Override
                            public int getMemberCount() {
                                return 0;
                            }

                            @Override
                            public int getMemberLimit() {
                                return 0;
                            }

                            @Override
                            public TeamMessageNotifyTypeEnum getMessageNotifyType() {
                                return null;
                            }

                            @Override
                            public TeamAllMuteModeEnum getMuteMode() {
                                return null;
                            }

                            @Override
                            public String getName() {
                                return null;
                            }

                            @Override
                            public TeamBeInviteModeEnum getTeamBeInviteMode() {
                                return null;
                            }

                            @Override
                            public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() {
                                return null;
                            }

                            @Override
                            public TeamInviteModeEnum getTeamInviteMode() {
                                return null;
                            }

                            @Override
                            public TeamUpdateModeEnum getTeamUpdateMode() {
                                return null;
                            }

                            @Override
                            public TeamTypeEnum getType() {
                                return null;
                            }

                            @Override
                            public VerifyTypeEnum getVerifyType() {
                                return null;
                            }

                            @Override
                            public boolean isAllMute() {
                                return false;
                            }

                            @Override
                            public boolean mute() {
                                return false;
                            }

                            @Override
                            public void setExtension(String extension) {
                            }
                        };

                        TeamMember teamMember = new TeamMember() {
                            @Override
                            public boolean isInTeam() {
                                if (!accid.equals(isInTeam())) {
                                    llJoin.setVisibility(View.VISIBLE);
                                    llQuit.setVisibility(View.GONE);
                                    llDissolve.setVisibility(View.GONE);
                                }
                                if (accid.equals(isInTeam()||type.equals("1"))) {
                                    llJoin.setVisibility(View.GONE);
                                    llQuit.setVisibility(View.VISIBLE);
                                    llDissolve.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public String getAccount() {
                                return null;
                            }

                            @Override
                            public Map<String, Object> getExtension() {
                                return null;
                            }

                            @Override
                            public long getJoinTime() {
                                return 0;
                            }

                            @Override
                            public String getTeamNick() {
                                return null;
                            }

                            @Override
                            public String getTid() {
                                return null;
                            }

                            @Override
                            public TeamMemberType getType() {
                                return null;
                            }

                            @Override
                            public boolean isMute() {
                                return false;
                            }
                        };
                    }
                });
    }

    /**
     * Posts the token and the member id as uid to the home-page endpoint to fetch that member's
     * avatar into the row's image.
     */
    private void postData(final ImageView avatar, String use_id) {
        // Sends the token and the member id as form parameters and parses the response text as a
        // PersonageMessageBean.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("uid", use_id)
                .form()
                .url("https://backend.example/index.php/api/" + "user/other_peoples_home_page")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        PersonageMessageBean bean = gson.fromJson(response.toString(), PersonageMessageBean.class);
                        // Only code "0" loads an image: Picasso fetches the avatar URL, applies
                        // CircleCornerForm, and fits and center-crops the result into the given
                        // view. Any other code, an HTTP error or a network failure only logs or
                        // does nothing, so the view keeps its previous image.
                        if (bean.getCode().equals("0")) {
                            Log.e("打印bean", "=-------" + bean);
                            Picasso.with(CircleParticularsActivity.this)
                                    .load(bean.getData().getPersonal_homepage().getAvatar())
                                    .transform(new CircleCornerForm())
                                    .fit()
                                    .centerCrop()
                                    .into(avatar);
                        }
                    }

                    @Override
                    public void onError(int error) {
                        Log.e("cc", "cc" + error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
}
