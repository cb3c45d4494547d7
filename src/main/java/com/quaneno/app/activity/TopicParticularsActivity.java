/*
 * Shows one discussion topic, chosen by the "id" intent extra, with its detail, its follow state
 * and a list of its comments. From this screen the user can follow or unfollow the topic, post a
 * comment, like a comment, send a friend request to a comment's author or open a chat with them.
 * onCreate binds the views, reads the token and builds the list adapter over the shared datas
 * list, then starts the detail and comment-list requests; their success callbacks fill the views
 * and refill datas. After posting a comment the list is reloaded, and after unfollowing the detail
 * is reloaded, so the follow buttons and rows follow the server's answer. The header fades in with
 * scrolling, scaled to the banner height measured after the first layout.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.quaneno.app.bean.DiscussionListBean;
import com.quaneno.app.bean.TopicParticularsBean;
import com.quaneno.app.iosdialog.AlertDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StatusBarUtils;
import com.quaneno.app.view.ObservableScrollView;
import com.quaneno.app.view.ScrollViewListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the click listener for every view wired in initEvent and in the comment dialog,
 * dispatching on view id in onClick. It becomes the scroll listener only after the banner height
 * is known.
 */
public class TopicParticularsActivity extends AppCompatActivity implements View.OnClickListener, ScrollViewListener {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_threedot)
    LinearLayout llThreedot;
    @BindView(R.id.attentions)
    TextView attentions;
    @BindView(R.id.ll_attentions)
    LinearLayout llAttentions;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.discuss)
    TextView discuss;
    @BindView(R.id.read_num)
    TextView readNum;
    @BindView(R.id.ll_discussion)
    LinearLayout llDiscussion;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.textview)
    TextView titles;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Holds the ll_two layout; its measured height sets how far the header fade stretches.
     */
    private LinearLayout imageView;
    private LinearLayout ll_test;
    private ObservableScrollView scrollView;
    private TextView textView;
    /**
     * Pixel height of ll_two, set once after the first layout pass; scroll offsets from 0 up to
     * this value map to header alpha 0 to 255.
     */
    private int imageHeight;
    /**
     * dialog is the comment input dialog; comment_dialog replaces it with a new one on each call,
     * and the tv_accomplish and send handlers dismiss whichever one is current.
     */
    private Dialog dialog, dialogs;
    private View inflate, inflates;
    private TextView tv_cancel, tv_accomplish, sends;
    /**
     * Login token sent with every request on this screen.
     */
    private String token;
    /**
     * Topic id from the intent; sent as "id" for the detail, "conversation_id" for the list and
     * the follow calls, and "data_id" for a new comment.
     */
    private String id;
    private BaseRecyclerAdapter adapter;
    /**
     * Id of the comment whose like area was tapped last; set immediately before postLike reads it,
     * so each tap overwrites it.
     */
    private String like_id;
    private EditText msg;
    /**
     * Trimmed text of the comment box, checked for emptiness in onClick before postComment sends
     * it.
     */
    private String msgs;
    /**
     * Uid of the comment author whose add-friend button was tapped last; postAddfriend reads it
     * right after it is set.
     */
    private String uid;


    /**
     * Backing list handed to the adapter; postDiscussionList clears and refills this same
     * instance, so the adapter keeps working on the right reference.
     */
    private List<DiscussionListBean.mData.mDiscussion_data> datas = new ArrayList<DiscussionListBean.mData.mDiscussion_data>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_particulars);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        textView = (TextView) findViewById(R.id.textview);
        // initView and initData set id and token, which are read when each request is built, so
        // they must run first; loadData must create the adapter before postDiscussionList's
        // success callback calls notifyDataSetChanged on it.
        initView();
        initData();
        initEvent();
        loadData();
        postData();
        postDiscussionList();
        imageView = (LinearLayout) findViewById(R.id.ll_two);
        ll_test = (LinearLayout) findViewById(R.id.ll_test);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        textView = (TextView) findViewById(R.id.textview);
        scrollView.setFocusable(false);
        // Must come after imageView and scrollView are assigned above, since it dereferences both.
        initListeners();
    }

    private void initListeners() {
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass; removing the listener at once makes
                // the measurement and the registration below happen only once.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = imageView.getHeight();//这句话必须写在这里,否则获取的高度始终为0
                // The scroll listener is attached only after the height is measured, so
                // onScrollChanged always scales against the real banner height.
                scrollView.setScrollViewListener(TopicParticularsActivity.this);
            }
        });
    }

    private void initView() {
        // Every request on this screen is keyed by this id.
        id = getIntent().getStringExtra("id");

    }

    private void initEvent() {
        llReturn.setOnClickListener(this);
        llThreedot.setOnClickListener(this);
        llAttentions.setOnClickListener(this);
        llDiscussion.setOnClickListener(this);
        cancel.setOnClickListener(this);
        attentions.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns the stored object into text; "" is passed as the default for when
        // no token has been saved.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        // Besides the activity's own views, this also handles tv_accomplish and send, which belong
        // to the comment dialog that comment_dialog registers with this listener.
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_threedot:
                break;
            case R.id.ll_discussion:
                comment_dialog();
                break;
            // The button pair is swapped before the request is sent; postAttentions swaps it back
            // if the request errors or fails.
            case R.id.attentions:
                attentions.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                postAttentions();
                break;
            // Asks for confirmation first; only the positive button calls postCancel, and the
            // negative button just closes the dialog.
            case R.id.cancel:
                new AlertDialog(TopicParticularsActivity.this)
                        .builder()
                        .setTitle("是否取消关注")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postCancel();
                            }
                        })
                        .setNegativeButton("我再想想", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
            // Closes the comment dialog and hides the keyboard without sending anything.
            case R.id.tv_accomplish:
                dialog.dismiss();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            // This id is only reachable from the comment dialog, so msg has already been set by
            // comment_dialog when it is read here. Input that is empty after trimming, such as
            // only spaces, shows a toast and returns without a request.
            case R.id.send:
                msgs = msg.getText().toString().trim();
                if (TextUtils.isEmpty(msgs)) {
                    Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    postComment();
                }
                break;
        }
    }

    private void loadData() {
        // Builds the adapter once over datas; convert binds a single row and is called again
        // whenever a holder is reused for another position.
        adapter = new BaseRecyclerAdapter<DiscussionListBean.mData.mDiscussion_data>(TopicParticularsActivity.this, R.layout.item_discussion, datas) {
            @Override
            public void convert(BaseViewHolder holder, final DiscussionListBean.mData.mDiscussion_data data, int position) {
                // When there is no avatar URL, any pending Picasso request for this reused
                // ImageView is cancelled and the image is cleared, so another row's picture does
                // not stay or arrive late.
                if (data.getAvatar() != null) {
                    Picasso.with(TopicParticularsActivity.this).load(data.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                } else {
                    Picasso.with(TopicParticularsActivity.this).cancelRequest((ImageView) holder.getView(R.id.avatar));
                    ((ImageView) holder.getView(R.id.avatar)).setImageDrawable(null);
                }
                holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicParticularsActivity.this, OthersHomePageActivity.class);
                        intent.putExtra("uid",data.getUid());
                        startActivity(intent);
                    }
                });
                // Each text field is set only when non-null; a null leaves the view's current text
                // in place.
                if (data.getName() != null) {
                    holder.setText(R.id.name, data.getName());
                }
                if (data.getCompany_position() != null) {
                    holder.setText(R.id.position, data.getCompany_position());
                }
                if (data.getCompany_name() != null) {
                    holder.setText(R.id.company_name, data.getCompany_name());
                }
                if (data.getContent() != null) {
                    holder.setText(R.id.content, data.getContent());
                }
                // The verification badge shows only for the exact string "1"; with "1" on the
                // left, a null value simply hides it.
                if ("1".equals(data.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                // The add-friend button is hidden when friend is "0" and shown for any other
                // value.
                if (data.getFriend().equals("0")) {
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.add_friend).setVisibility(View.VISIBLE);
                }
                if (data.getDiscuss() != null) {
                    holder.setText(R.id.comment_num, data.getDiscuss());
                }
                if (data.getThumb_num() != null) {
                    holder.setText(R.id.like_num, data.getThumb_num());
                }
                //点击聊天
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a one-to-one chat with this row's author uid.
                        NimUIKit.startP2PSession(TopicParticularsActivity.this, data.getUid(), null);
                    }
                });
                //点击加好友
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's uid goes into the shared field because postAddfriend reads the
                        // field, not a parameter.
                        uid = data.getUid();
                        postAddfriend();
                    }
                });
                //点击评论
                holder.setOnClickListener(R.id.img_evaluate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //点击点赞
                holder.setOnClickListener(R.id.ll_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same hand-off as add-friend: the row id is stored in like_id, then
                        // postLike sends it.
                        like_id = data.getId();
                        postLike();
                    }
                });
            }
        };
        // A vertical, non-reversed list.
        LinearLayoutManager manager = new LinearLayoutManager(TopicParticularsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    private void postData() {
        // Loads the topic detail. The callback acts only when code is "0"; any other code is
        // ignored without a message, and HTTP errors or network failures show a toast.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("id", id).form().url("https://app.example/index.php/api/" + "Conversation/detail").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                TopicParticularsBean bean = new Gson().fromJson(response.toString(), TopicParticularsBean.class);
                if (bean.getCode().equals("0")) {
                    // Chooses which follow button is visible: "1" shows cancel, and any other
                    // value shows attentions. This is also how postCancel's refresh restores the
                    // follow button.
                    if (bean.getData().getDetail().getConversation_follow().equals("1")) {
                        attentions.setVisibility(View.GONE);
                        cancel.setVisibility(View.VISIBLE);
                    } else {
                        attentions.setVisibility(View.VISIBLE);
                        cancel.setVisibility(View.GONE);
                    }
                    // The title fills both the header title and the titles view; null fields leave
                    // their views as they are.
                    if (bean.getData().getDetail().getTitle() != null) {
                        title.setText(bean.getData().getDetail().getTitle());
                        titles.setText(bean.getData().getDetail().getTitle());
                    }
                    if (bean.getData().getDetail().getDiscuss() != null) {
                        discuss.setText(bean.getData().getDetail().getDiscuss());
                    }
                    if (bean.getData().getDetail().getRead_num() != null) {
                        readNum.setText(bean.getData().getDetail().getRead_num());
                    }
                    if (bean.getData().getDetail().getContent() != null) {
                        content.setText(bean.getData().getDetail().getContent());
                    }
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(TopicParticularsActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicParticularsActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void postDiscussionList() {
        // Loads the topic's comments. On code "0" the list is replaced rather than appended, so
        // calling it again after posting a comment does not duplicate rows.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("conversation_id", id).form().url("https://app.example/index.php/api/" + "conversation/discussion_data").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                DiscussionListBean bean = new Gson().fromJson(response.toString(), DiscussionListBean.class);
                if (bean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(bean.getData().getDiscussion_data());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(TopicParticularsActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicParticularsActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void postComment() {
        // Posts msgs as a comment with data_type "4" on this topic. The success callback does not
        // inspect the response: it dismisses the dialog, reloads the list so the new comment
        // appears, and hides the keyboard.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("data_type", "4").addParam("content", msgs).addParam("data_id", id).form().url("https://app.example/index.php/api/" + "Homelist/comment_set").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                postDiscussionList();
                InputMethodManager imm = (InputMethodManager) msg.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(TopicParticularsActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicParticularsActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void postAddfriend() {
        // Sends a friend request to uid. Success shows a toast; errors and failures are only
        // logged.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("touid", uid).form().url("https://app.example/index.php/api/" + "Friend/to_friend").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(TopicParticularsActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();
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
    private void postLike() {
        // Likes comment like_id with data_type "4". Nothing on screen changes on success, so the
        // like counts stay as they were at the last list load.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("data_type", "4").addParam("data_id",like_id).form().url("https://app.example/index.php/api/" + "Homelist/fabulous").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(TopicParticularsActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicParticularsActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void postAttentions() {
        // The buttons were already swapped in onClick, so success only shows a toast, while error
        // and failure put attentions back and hide cancel.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("conversation_id", id).form().url("https://app.example/index.php/api/" + "conversation/to_follow").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(TopicParticularsActivity.this, "已关注", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                attentions.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                Toast.makeText(TopicParticularsActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicParticularsActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
                attentions.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
            }
        });
    }
    private void postCancel() {
        // On success, postData reloads the detail, and its conversation_follow value decides which
        // follow button shows.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("conversation_id", id).form().url("https://app.example/index.php/api/" + "conversation/out_follow").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                postData();
                Toast.makeText(TopicParticularsActivity.this, "已取消关注", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(TopicParticularsActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicParticularsActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 评论dialog
     */
    public void comment_dialog() {
        // A new dialog and layout are built on each call, replacing the dialog, msg, sends and
        // tv_accomplish fields that onClick later uses.
        dialog = new Dialog(TopicParticularsActivity.this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.comment_dialog, null);
        tv_accomplish = (TextView) inflate.findViewById(R.id.tv_accomplish);
        msg = (EditText) inflate.findViewById(R.id.msg);
        sends = (TextView) inflate.findViewById(R.id.send);
        sends.setOnClickListener(this);
        tv_accomplish.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window sits at the bottom, spans the full width and is as tall as its content; the
        // decor view's padding is set to zero so the layout reaches both edges.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置window属性
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
        // Focus is moved to msg so that typed input goes into the comment box.
        msg.setFocusable(true);
        msg.setFocusableInTouchMode(true);
        msg.requestFocus();
        // A one-shot timer toggles the soft keyboard 100 ms after show() has been called, then
        // cancels itself so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }

        }, 100);
    }



    /**
     * The header's look depends on the scroll offset y, in three bands. For y <= 0 it is fully
     * transparent. For y between 1 and imageHeight, alpha rises linearly. Beyond the banner it is
     * fully opaque. For example, with y = 60 and imageHeight = 240, scale is 0.25, alpha is 63.75
     * and the int cast gives 63.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Log.e("y", "================" + y);
        if (y <= 0) {   //设置标题的背景颜色
            // Alpha 0 hides the backgrounds and text at the top, so the RGB values used here
            // cannot be seen.
            llTop.setBackgroundColor(Color.argb(0, 1, 31, 71));
            llAttention.setBackgroundColor(Color.argb(0, 1, 113, 255));
            textView.setTextColor(Color.argb(0,1,31,71));
            attention.setTextColor(Color.argb(0,1,31,71));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            llTop.setBackgroundColor(Color.argb((int) alpha, 1, 31, 71));
            llAttention.setBackgroundColor(Color.argb((int) alpha, 1, 113, 255));
            // During the fade the text is white, and its alpha rises together with the
            // backgrounds'.
            textView.setTextColor(Color.argb((int) alpha,255,255,255));
            attention.setTextColor(Color.argb((int) alpha,255,255,255));
        } else {    //滑动到banner下面设置普通颜色
            llTop.setBackgroundColor(Color.argb(255, 1, 31, 71));
            llAttention.setBackgroundColor(Color.argb(255, 1, 113, 255));
            textView.setTextColor(Color.argb(255,255,255,255));
            attention.setTextColor(Color.argb(255,255,255,255));
        }
    }



}
