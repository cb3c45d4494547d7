/*
 * Builds a social hub screen and fills it from the network and the IM SDK. onActivityCreated reads
 * the saved session token, wires six navigation rows, and queues four form POSTs for banner
 * images, hot topics, recommended videos and the unread friend count. The list callbacks refill
 * lists that are shared with two RecyclerView adapters, which loadData and loadVideo create right
 * after the requests are queued. A row of buttons calls the IM SDK directly: login, logout, team
 * queries, team creation, messages, a chat room and recent contacts. Another button fetches a push
 * token on a worker thread, and a sticky EventBus subscription shows live status text.
 */
package com.quaneno.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.huawei.hms.aaid.HmsInstanceId;
import com.quaneno.app.R;
import com.quaneno.app.activity.AllTopicActivity;
import com.quaneno.app.activity.ApplyForJobActivity;
import com.quaneno.app.activity.CircleActivity;
import com.quaneno.app.activity.FriendExploreActivity;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.NewFriendActivity;
import com.quaneno.app.activity.TopicParticularsActivity;
import com.quaneno.app.activity.VideoActivity;
import com.quaneno.app.activity.VideoTypeActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.BannerBean;
import com.quaneno.app.bean.HottopicBean;
import com.quaneno.app.bean.MsgEvent;
import com.quaneno.app.bean.RecommendVideoBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.mymessage.GuessAttachment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.GlideImageLoader;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the six navigation rows, and dispatches them by view id in
 * onClick. Each IM button gets its own anonymous listener instead.
 */
public class FriendFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_topposition)
    LinearLayout llTopposition;
    @BindView(R.id.ll_newfriend)
    LinearLayout llNewfriend;
    @BindView(R.id.ll_interpersonal)
    LinearLayout llInterpersonal;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.video_recle)
    RecyclerView videoRecle;
    /**
     * Set in onCreateView and released in onDestroyView. After unbind, the bound view fields are
     * null, so late network callbacks must not assume the views still exist.
     */
    Unbinder unbinder;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.button7)
    Button button7;
    @BindView(R.id.button8)
    Button button8;
    @BindView(R.id.button9)
    Button button9;
    @BindView(R.id.button10)
    Button button10;
    /**
     * Created in loadData over datas. postData's callback calls notifyDataSetChanged on it, so it
     * must exist before that response is handled.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Created in loadVideo over datas_video, with the same ordering need as adapter.
     */
    private BaseRecyclerAdapter adapter_video;
    /**
     * The adapter holds this list object itself, so callbacks change its contents in place instead
     * of assigning a new list.
     */
    private List<HottopicBean.mData.mHot_topic> datas = new ArrayList<>();
    private List<RecommendVideoBean.mData.mVideo_recommend> datas_video = new ArrayList<>();
    /**
     * Session token read once in onActivityCreated and sent as the "token" form field of every
     * request. onResume runs after onActivityCreated, so postUnread from onResume already sees it.
     */
    private String token;
    /**
     * Holds the id of the last team created through button6's success callback. It stays null
     * until a creation succeeds.
     */
    String groupId = null;


    private static final String TAG = "FriendFragment";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.get_token)
    Button getToken;
    @BindView(R.id.tv_token)
    TextView tvToken;
    @BindView(R.id.textmsg)
    TextView textmsg;

    /**
     * The application id passed to the push token request in t03_getToken.
     */
    private static final String appid = "YOUR_HMS_APP_ID";
    /**
     * Captured in onActivityCreated so the worker thread in t03_getToken has a Context without
     * calling getActivity from off the main thread.
     */
    private Context context;


    /**
     * The subscription is sticky, so on register EventBus immediately delivers the last MsgEvent
     * posted, even one posted before this fragment existed. MAIN thread mode lets the handler set
     * the TextView directly.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MsgEvent(MsgEvent msgEvent){
        if (msgEvent!=null){
            textmsg.setText("实时情况："+msgEvent.getMsg());
        }
    }
    /**
     * Refreshes the unread-friend badge each time the fragment returns to the foreground. On first
     * display, both onActivityCreated and onResume call postUnread, so two requests go out.
     */
    @Override
    public void onResume() {
        super.onResume();
        postUnread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so no events are delivered once the
        // fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_chat_list, container, false);
        // Binding must happen here, before onActivityCreated touches any of the @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // A missing preference yields the default "". String.valueOf turns whatever is stored into
        // the form value, so an absent login still sends token="".
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        // The order matters. initEvent and initBanner only need the bound views, and the requests
        // are merely queued here. The adapters in loadData and loadVideo are then built
        // synchronously, before any callback can be handled on the main thread.
        initEvent();
        postBanner();
        // initBanner starts the banner with no images. postBanner's callback later sets the URLs
        // and starts it again.
        initBanner();
        postData();
        postVideo();
        loadData();
        loadVideo();
        postUnread();

        // onActivityCreated can run again for the same instance when its view is recreated, while
        // onDestroy only runs once. EventBus throws if an already registered subscriber registers
        // again, so the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs in with the IM account and token stored at sign-in.
                String idstr = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "accid", ""));
                String acctoken = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "acctoken", ""));
                // Logs in to the IM service with the account and token saved at sign-in. If they
                // are missing, both are "", and the result reaches onFailed or onException, which
                // only log.
                NIMClient.getService(AuthService.class).login(new LoginInfo(idstr,acctoken)).setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                        Log.e("success",param.toString());
                        // Tells the UI kit which account is now logged in, so its chat screens use
                        // that account.
                        NimUIKit.loginSuccess(idstr);
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        //更新个人信息
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        // Pushes the locally saved name and avatar to the IM user profile after
                        // login. The update's outcome is only logged and does not block the
                        // navigation below.
                        fields.put(UserInfoFieldEnum.Name, String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "name", "")));
                        fields.put(UserInfoFieldEnum.AVATAR, String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "avatar", "")));
                        NIMClient.getService(UserService.class).updateUserInfo(fields)
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {
                                        Log.e("onResult","========="+exception);
                                    }
                                });
                        // Navigation to MainActivity happens right away, without waiting for the
                        // profile update to finish.
                        Intent intent=new Intent();
                        intent=new Intent(getActivity(),MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("failed",code+"---");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("exception",exception.toString());
                    }
                });
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the IM session. No callback is attached, so nothing in this fragment reacts
                // to the result.
                NIMClient.getService(AuthService.class).logout();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches every team the logged-in account has joined and logs each team's member
                // count, id and name. Failures are only logged.
                NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> teams) {
                        for (int i = 0; i<teams.size();i++){
                            Log.e("加入的群成员个数","==============="+teams.get(i).getMemberCount());
                            Log.e("加入的群ID","==============="+teams.get(i).getId());
                            Log.e("加入的群昵称","==========="+teams.get(i).getName());
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e("获取错误","======="+i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("获取异常","========="+throwable);
                    }
                });

                // Queries the members of one fixed team id. The callback checks member for null
                // before reading its size.
                NIMClient.getService(TeamService.class).queryMemberList("2747623740").setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

                    @Override
                    public void onResult(int i, List<TeamMember> member, Throwable throwable) {
                        for (int p = 0; member != null && p<member.size();p++){
                        }
                    }
                });
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the UI kit's one-to-one chat screen with a fixed account id. The null
                // argument is passed as the session customization.
                NimUIKit.startP2PSession(getContext(),"83",null);
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up a team's profile by a fixed id and logs its id and name on success.
                // Failure and exception are ignored.
                NIMClient.getService(TeamService.class).searchTeam("2747754577").setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        Log.e("根据ID查群资料 + ID","==========="+team.getId());
                        Log.e("根据ID查群资料 + name","==========="+team.getName());
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建群时要拉入的成员云信ID
                List<String> accounts = new ArrayList<String>();
                // These two accounts are invited as members when the team is created.
                accounts.add("111111");
                accounts.add("222222");

                //对创建的群进行参数设置
                HashMap<TeamFieldEnum, Serializable> fields = new HashMap<TeamFieldEnum, Serializable>();
                fields.put(TeamFieldEnum.Name, "Android端创建高级群007");
                // Free verification lets anyone join without approval. With NoAuth, invitees are
                // added without accepting the invitation.
                fields.put(TeamFieldEnum.VerifyType, VerifyTypeEnum.Free);
                fields.put(TeamFieldEnum.ICON, "http://avatar.example/avatar/132");
                fields.put(TeamFieldEnum.Introduce, "Android端群介绍");
                fields.put(TeamFieldEnum.Announcement, "Android端群公告");
                fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);

                // 调用创群接口
                NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", accounts).setCallback(new RequestCallback<CreateTeamResult>() {
                    @Override
                    public void onSuccess(CreateTeamResult createTeamResult) {
                        // Keeps the new team's id in the groupId field. The following lines only
                        // log the created team's profile.
                        groupId = createTeamResult.getTeam().getId();
                        Log.e("群ID","========="+createTeamResult.getTeam().getId());
                        Log.e("群昵称","========="+createTeamResult.getTeam().getName());
                        Log.e("群头像","========="+createTeamResult.getTeam().getIcon());
                        Log.e("群介绍","========="+createTeamResult.getTeam().getIntroduce());
                        Log.e("群公告","========="+createTeamResult.getTeam().getAnnouncement());
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e("result",""+i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("result",""+throwable);
                    }
                });
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a plain text message into a team session with a fixed team id. The false
                // argument marks it as a new send, not a resend.
                IMMessage imMessage = MessageBuilder.createTextMessage("2747623740", SessionTypeEnum.Team,"000000，哈哈哈");
                NIMClient.getService(MsgService.class).sendMessage(imMessage,false);
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters a chat room by a fixed room id. The outcome is only logged.
                EnterChatRoomData enterChatRoomData = new EnterChatRoomData("ooo111");
                NIMClient.getService(ChatRoomService.class).enterChatRoomEx(enterChatRoomData, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        Log.e("result",enterChatRoomResultData+"登陆聊天室成功");
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e("result",i+"登陆聊天室失败");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("result",throwable+"登陆聊天室失败");
                    }
                });
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a custom message whose attachment supplies both the payload and the
                // display text, taken from attachment.getValue().getDesc(). It sends the message
                // to a fixed account, then opens that chat so the message appears.
                GuessAttachment attachment = new GuessAttachment();

                IMMessage message = MessageBuilder.createCustomMessage("222222", SessionTypeEnum.P2P, attachment.getValue().getDesc(), attachment);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                NimUIKit.startP2PSession(getActivity(), "222222", null);
            }
        });

        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the recent-contact list. The callback leaves the result unused.
                NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int i, List<RecentContact> recentContacts, Throwable throwable) {

                    }
                });
            }
        });

        getToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the background push token request. The result later appears in tvToken.
                t03_getToken();
            }
        });

    }

    /**
     * Configures the banner and starts it before any images are set. postBanner's callback
     * supplies the URLs and calls start again. Any slide, whatever its position, opens
     * VideoTypeActivity.
     */
    private void initBanner() {

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        //启动图片轮播
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                Intent intent = new Intent(getActivity(), VideoTypeActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initEvent() {
        // All six rows share this fragment as their listener. The row is told apart by view id in
        // onClick.
        llCircle.setOnClickListener(this);
        llTopic.setOnClickListener(this);
        llPosition.setOnClickListener(this);
        llTopposition.setOnClickListener(this);
        llNewfriend.setOnClickListener(this);
        llInterpersonal.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case opens one activity without extras. An id not listed here falls through the
        // switch and does nothing.
        switch (v.getId()) {
            //人脉圈
            case R.id.ll_circle:
                startActivity(new Intent(getActivity(), CircleActivity.class));
                break;
            //话题
            case R.id.ll_topic:
                startActivity(new Intent(getActivity(), AllTopicActivity.class));
                break;
            //我的岗位
            case R.id.ll_position:
                // This row opens the same VideoTypeActivity as a banner click.
                startActivity(new Intent(getActivity(), VideoTypeActivity.class));
                break;
            //岗位申请
            case R.id.ll_topposition:
                startActivity(new Intent(getActivity(), ApplyForJobActivity.class));
                break;
            //新的好友
            case R.id.ll_newfriend:
                Intent intent = new Intent();
                startActivity(new Intent(getActivity(), NewFriendActivity.class));
                break;
            //人脉拓展
            case R.id.ll_interpersonal:
                startActivity(new Intent(getActivity(), FriendExploreActivity.class));
                break;

        }
    }


    /**
     * POSTs the token as a form to the hot-topic endpoint. The raw body from o.toString() is
     * parsed with Gson. Only a code of "0", compared as a string, updates the list. Errors and
     * network failures are only logged.
     */
    private void postData() {

        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form().url("https://api.example/index.php/api/" + "conversation/hot_topic")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                HottopicBean hottopicBean = new Gson().fromJson(o.toString(), HottopicBean.class);

                if (hottopicBean.getCode().equals("0")) {


                    // clear plus addAll keeps the same list object that the adapter from loadData
                    // holds. notifyDataSetChanged then redraws the horizontal list from it.
                    datas.clear();
                    datas.addAll(hottopicBean.getData().getHot_topic());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int i) {
                Log.e("cc", "cc" + i);
            }

            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("ff", "ff----" + e.toString());
            }
        });

    }
    /**
     * Same flow as postData, but for the recommended-video endpoint. It refills datas_video and
     * redraws the grid built in loadVideo.
     */
    private void postVideo() {

        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form().url("https://api.example/index.php/api/" + "video/video_recommend")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RecommendVideoBean recommendVideoBean = new Gson().fromJson(o.toString(), RecommendVideoBean.class);

                if (recommendVideoBean.getCode().equals("0")) {


                    // The list is refilled in place for the same reason as in postData:
                    // adapter_video holds this exact list.
                    datas_video.clear();
                    datas_video.addAll(recommendVideoBean.getData().getVideo_recommend());
                    adapter_video.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int i) {
                Log.e("cc", "cc" + i);
            }

            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("ff", "ff----" + e.toString());
            }
        });

    }
    /**
     * Binds each hot topic to item_hottopic. The logo is loaded with Picasso through
     * CircleCornerForm, then fit and centerCrop into the cover view, and the title is set. A null
     * logo or title skips that step. Tapping ll_test opens TopicParticularsActivity with the topic
     * id under the "id" extra.
     */
    private void loadData() {

        adapter = new BaseRecyclerAdapter<HottopicBean.mData.mHot_topic>(getActivity(), R.layout.item_hottopic, datas) {
            @Override
            public void convert(BaseViewHolder holder, final HottopicBean.mData.mHot_topic data, int position) {
                if (data.getLogo() != null) {
                    Picasso.with(getActivity())
                            .load(data.getLogo())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into(((ImageView) holder.getView(R.id.cover)));
                }
                if (data.getTitle() != null) {
                    holder.setText(R.id.title, data.getTitle());
                }
                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent = new Intent(getActivity(), TopicParticularsActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        // Hot topics scroll sideways in a single row. The false argument keeps normal
        // left-to-right order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Binds each recommended video to item_recommend_video: picture, title, type name and play
     * count, each skipped when null. Tapping the picture opens VideoActivity, passing the video
     * URL under the extra key "image_url".
     */
    private void loadVideo() {

        adapter_video = new BaseRecyclerAdapter<RecommendVideoBean.mData.mVideo_recommend>(getActivity(), R.layout.item_recommend_video, datas_video) {
            @Override
            public void convert(BaseViewHolder holder, final RecommendVideoBean.mData.mVideo_recommend data, int position) {
                if (data.getPicture() != null) {
                    Picasso.with(getActivity())
                            .load(data.getPicture())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into(((ImageView) holder.getView(R.id.picture)));
                }
                if (data.getVideo_title() != null) {
                    holder.setText(R.id.title, data.getVideo_title());
                }
                if (data.getType_name() != null) {
                    holder.setText(R.id.tv_type, data.getType_name());
                }
                if (data.getRead() != null) {
                    // The play count gets a suffix meaning "plays" appended. For example, a read
                    // value of "120" shows as "120次播放".
                    holder.setText(R.id.tv_play, data.getRead() + "次播放");
                }
                holder.setOnClickListener(R.id.picture, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("image_url", data.getVideo_url());
                        startActivity(intent);
                    }
                });

            }
        };
        // Three columns, so for example seven videos fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        videoRecle.setLayoutManager(manager);
        videoRecle.setAdapter(adapter_video);
    }

    /**
     * POSTs the token plus type "2" to the banner endpoint. On code "0" it copies each entry's
     * banner URL, in response order, into a new list, then gives the list to the banner and
     * restarts it. Errors and failures are ignored.
     */
    private void postBanner() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("type", "2")
                .form().url("https://api.example/index.php/api/" + "Homelist/banner")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                BannerBean banner_bean = new Gson().fromJson(o.toString(), BannerBean.class);
                // banner becomes null once onDestroyView unbinds the views. The check stops a
                // response that arrives after that from touching the view.
                if (banner != null && banner_bean.getCode().equals("0")) {

                    List<String> banner_list = new ArrayList<>();
                    for (int i = 0; i < banner_bean.getData().size(); i++) {
                        banner_list.add(banner_bean.getData().get(i).getBannerurl());
                    }
                    banner.setImages(banner_list);
                    banner.start();

                }
            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Fetches the unread friend-request count with the token. The body is parsed with fastjson.
     * When code is "0", a friend_no_number of "0" hides the tvRead badge, and any other value,
     * such as "3", shows it.
     */
    private void postUnread() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form().url("https://api.example/index.php/api/" + "my/friend_no_number")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Any exception is swallowed, so the badge keeps its current visibility. Examples
                // are a malformed body, a missing data object, or a missing field that makes
                // getString return null.
                try {
                    String code;
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    JSONObject js = jsonObject.getJSONObject("data");

                    code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        if (js.getString("friend_no_number").equals("0")) {
                            tvRead.setVisibility(View.GONE);
                        } else {
                            tvRead.setVisibility(View.VISIBLE);

                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(int i) {
                Log.e("cc", "cc" + i);
            }

            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding. From here on the bound view fields are null until
        // onCreateView binds a new view.
        unbinder.unbind();
    }

    /**
     * Runs the push token request on a new thread, then hands the result to the main thread with
     * tvToken.post. The local token variable shadows the session token field, so the field keeps
     * its value. Any exception is logged, and the text view is left unchanged.
     */
    public void t03_getToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // 在子线程中申请HMS推送token
                    String token = HmsInstanceId.getInstance(context).getToken(appid, "HCM");
                    Log.e(TAG, "getToken: received");

                    // 界面只能在主线程更新
                    tvToken.post(new Runnable() {
                        @Override
                        public void run() {
                            tvToken.setText(token);
                        }
                    });

                } catch (Exception e) {
                    Log.e(TAG, "getToken failed.", e);
                }
            }
        }.start();
    }
}
