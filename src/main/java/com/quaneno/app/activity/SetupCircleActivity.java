/*
 * Creates a circle. The user types a name and picks an industry through IndustryActivity, and the
 * activity may be opened with a comma-separated list of member ids. Those ids, with the current
 * user's accid in front, fill strArr. strArr is posted to circle/circle_user to load avatars into
 * a six-column grid, and it is also the member list given to the NIM team service when it creates
 * an advanced team. Once the team exists, its id, the name, the industry and the member count are
 * posted to Circle/add_circle. Shared fields carry the state between steps: initView,
 * onActivityResult and onClick set id, names, strArr and sd_size before the network calls read
 * them.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.quaneno.app.bean.UserSelectBean;
import com.quaneno.app.bean.UsersBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class SetupCircleActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_names)
    TextView tv_names;
    /**
     * id is the industry id sent to the server: it starts from the id_industry extra and is
     * replaced by whatever IndustryActivity returns. names is the circle name, taken from the
     * title extra and read again from the input on save.
     */
    private String token, listName, user_id, id, industry_id, title, one_list, accid, names;
    /**
     * Stays null until team creation succeeds. postData runs only from that success callback, so
     * it sees the team id.
     */
    private String groupId = null;
    private List<UserSelectBean.mData> datas_list;
    /**
     * Member ids with the creator's accid at index 0; the user_id extra "a,b" gives [accid, a, b].
     */
    private List<String> strArr = new ArrayList<>();
    private List<UsersBean.mData.mCircle_user> datas = new ArrayList<>();

    /**
     * Count of ids in the user_id extra, not counting the creator; 0 when no extra was passed.
     */
    private int sd_size;

    private BaseRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_circle);
        ButterKnife.bind(this);
        // initData must run before initView, because initView inserts accid and posts the token.
        initData();
        initView();
        initEvent();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the industry picker, is handled. A result without a data intent
        // keeps the previous industry.
        if (requestCode == 1 && data != null) {
            listName = data.getStringExtra("name");
            id = data.getStringExtra("id");
            Log.e("带过来的行业ID", "-=-======-=-=-=-=" + id);
            tv_names.setText(listName);
        }

    }


    private void initView() {
        datas_list = new ArrayList<>();
        Intent intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        industry_id = intent.getStringExtra("id_industry");
        title = intent.getStringExtra("title");
        // An extra that is absent leaves id, the name field and names unset.
        if (industry_id != null) {
            id = industry_id;
        }
        if (title != null) {
            name.setText(title);
            names = title;
        }
        // Without user_id, neither the member fetch nor the adapter setup runs, so adapter stays
        // null.
        if(user_id!=null){
            // Splits on commas: "12,34" gives sd_size 2, and after the insert below strArr is
            // [accid, 12, 34].
            String[] ss=user_id.split(",");
            Collections.addAll(strArr, ss);
            sd_size = ss.length;
            strArr.add(0,accid);
            postUser();
            loadData();
        }


        backNormal.setVisibility(View.VISIBLE);

        titleName.setText("创建圈子");
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("创建");
    }

    public static void main(String[] args) {
        String[] ss= {"123", "1234"};
        List<String> strArrList = Arrays.asList(ss);
        List<String> strArrList2 = new ArrayList<>();
        strArrList2.addAll(strArrList);
        strArrList2.add(0,"456");

        List<String> strArrList3 = new ArrayList<>();
        Collections.addAll(strArrList3, ss);
        strArrList3.add(0,"789");
        System.out.println(strArrList2.toString());
        System.out.println(strArrList3.toString());
    }
    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        imgSelect.setOnClickListener(this);

    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        accid = String.valueOf(SharedPreferencesUtils.getParam(this, "accid", ""));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_industry:
                Intent intent = new Intent();
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(new Intent(this, IndustryActivity.class), 1);

                break;
            case R.id.btn_save:
                // names is read again from the input, so the team name and the server record both
                // use the typed text.
                names = name.getText().toString().trim();

                //群
                postSetup();
                // finish runs right after postSetup starts. Team creation and the follow-up post
                // complete later through their callbacks.
                finish();
                break;

            case R.id.img_select:
                Intent intent1 = new Intent(SetupCircleActivity.this, AddFriendsActivity.class);
                // Passes the typed title and the current industry id to the friend picker; this
                // activity does not wait for a result.
                intent1.putExtra("title", name.getText().toString().trim());
                intent1.putExtra("id", id);
                startActivity(intent1);

                break;

            default:
                break;
        }
    }

    private void loadData() {
        // The adapter is tied to the datas list. postUser replaces that list's contents in place
        // and notifies the adapter, so the same list instance must be kept.
        adapter = new BaseRecyclerAdapter<UsersBean.mData.mCircle_user>(SetupCircleActivity.this, R.layout.item_addfriends_head_list, datas) {
            @Override
            public void convert(BaseViewHolder helper, UsersBean.mData.mCircle_user item, int position) {
                // An item with a null avatar loads nothing into its avatar view.
                if (item.getAvatar() != null) {
                    Picasso.with(SetupCircleActivity.this)
                            .load(item.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) helper.getView(R.id.avatar));
                }

            }
        };
        // Six avatars per row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 创建云信群组，成功后向服务器登记圈子
     */
    private void postSetup() {
        Log.e("打印sd","==========="+strArr);
        // Team fields: the typed name, joining with no verification, a fixed icon URL, and
        // invitations the invitee does not have to approve.
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, names);//圈子昵称
        fields.put(TeamFieldEnum.VerifyType, VerifyTypeEnum.Free);//无需验证
        fields.put(TeamFieldEnum.ICON, "http://cdn.app.example/image/circle_photo.png");//圈子头像
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        // strArr is the member list and the third argument is an empty string. The outcome arrives
        // through the callback.
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", strArr).setCallback(new RequestCallback<CreateTeamResult>() {
            @Override
            public void onSuccess(CreateTeamResult createTeamResult) {
                // Stores the team id for postData, which is called only from here.
                groupId = createTeamResult.getTeam().getId();
                Log.e("群ID", "=========" + createTeamResult.getTeam().getId());
                Log.e("群昵称", "=========" + createTeamResult.getTeam().getName());
                Log.e("群头像", "=========" + createTeamResult.getTeam().getIcon());
                Log.e("群介绍", "=========" + createTeamResult.getTeam().getIntroduce());

                Log.e("群公告", "=========" + createTeamResult.getTeam().getAnnouncement());
                postData();
            }

            @Override
            public void onFailed(int i) {
                // On failure or exception the error is logged and postData is not called, so no
                // circle is registered on the server.
                Log.e("result", "" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("result", "" + throwable);
            }
        });

    }


    /**
     * Registers the created team as a circle. circle_num counts the picked members (sd_size) and
     * the creator.
     */
    private void postData() {
        // Form post in which circle_num is sd_size + 1; for example, two picked members give 3.
        // notice is sent empty.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("circle_id", groupId)
                .addParam("name", names)
                .addParam("industry", id)
                .addParam("notice", "")
                .addParam("circle_num", sd_size + 1)
                .form()
                .url("https://api.app.example/index.php/api/" + "Circle/add_circle")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        Toast.makeText(SetupCircleActivity.this, "成功创建圈子！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int errorNo) {
                        Log.e("cc", "cc" + errorNo);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
    private void postUser() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("array_id", StringUtils.strip(String.valueOf(strArr), "[]"))
                .addParam("type", "1")
                .form()
                .url("https://api.app.example/index.php/api/" + "circle/circle_user")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The response text is parsed with Gson into UsersBean.
                        UsersBean usersBean = new Gson().fromJson(obj.toString(), UsersBean.class);
                        // Only code "0" replaces the grid data; any other code leaves the previous
                        // list in place.
                        if (usersBean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(usersBean.getData().getCircle_user());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int errorNo) {
                        Log.e("cc", "cc" + errorNo);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
}
