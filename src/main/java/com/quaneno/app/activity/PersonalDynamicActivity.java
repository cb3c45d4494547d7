/*
 * Shows one post in detail, identified by the "dongID" intent extra, together with its author,
 * pictures, counters and comment list. It also lets the user like, collect, comment on and share
 * the post, add the author as a friend, or message the author. onCreate binds the views, reads the
 * post id and the stored token, and starts two requests: getSingleDynamic fills the header and
 * picture grid, and postContact fills the datas list behind the RecyclerView adapter that loadData
 * builds. The field dialog holds whichever bottom dialog show or comment_dialog built last, and
 * the shared onClick dismisses it. Sharing goes through the iwxapi client, which initDatass
 * creates at the end of onCreate.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.quaneno.app.bean.ArticleCommentListBean;
import com.quaneno.app.bean.GetSingleDynamicInfoBean;
import com.quaneno.app.contants.Constants;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.ImageUtils;
import com.quaneno.app.util.MD5Util;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * A single onClick serves the activity's own views and the views inside the share and comment
 * dialogs, because each of those registers this activity as its listener.
 */
public class PersonalDynamicActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The views below are bound by ButterKnife.bind in onCreate and stay null until that call
     * returns.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.add_friend)
    ImageView addFriend;
    @BindView(R.id.send_messages)
    ImageView sendMessage;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * There are nine grid containers, one per picture count from one to nine. getSingleDynamic
     * makes only the container matching the split picture list visible.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.ll_eight)
    LinearLayout llEight;
    @BindView(R.id.ll_nine)
    LinearLayout llNine;
    /**
     * Each image slot is named for its grid size and then its position, so fourThree is the third
     * slot of the four-picture grid and shows strarray[2].
     */
    @BindView(R.id.one_one)
    ImageView oneOne;
    @BindView(R.id.two_one)
    ImageView twoOne;
    @BindView(R.id.two_two)
    ImageView twoTwo;
    @BindView(R.id.three_one)
    ImageView threeOne;
    @BindView(R.id.three_two)
    ImageView threeTwo;
    @BindView(R.id.three_three)
    ImageView threeThree;
    @BindView(R.id.four_one)
    ImageView fourOne;
    @BindView(R.id.four_two)
    ImageView fourTwo;
    @BindView(R.id.four_three)
    ImageView fourThree;
    @BindView(R.id.four_four)
    ImageView fourFour;
    @BindView(R.id.five_one)
    ImageView fiveOne;
    @BindView(R.id.five_two)
    ImageView fiveTwo;
    @BindView(R.id.five_three)
    ImageView fiveThree;
    @BindView(R.id.five_four)
    ImageView fiveFour;
    @BindView(R.id.five_five)
    ImageView fiveFive;
    @BindView(R.id.six_one)
    ImageView sixOne;
    @BindView(R.id.six_two)
    ImageView sixTwo;
    @BindView(R.id.six_three)
    ImageView sixThree;
    @BindView(R.id.six_four)
    ImageView sixFour;
    @BindView(R.id.six_five)
    ImageView sixFive;
    @BindView(R.id.six_six)
    ImageView sixSix;
    @BindView(R.id.seven_one)
    ImageView sevenOne;
    @BindView(R.id.seven_two)
    ImageView sevenTwo;
    @BindView(R.id.seven_three)
    ImageView sevenThree;
    @BindView(R.id.seven_four)
    ImageView sevenFour;
    @BindView(R.id.seven_five)
    ImageView sevenFive;
    @BindView(R.id.seven_six)
    ImageView sevenSix;
    @BindView(R.id.seven_seven)
    ImageView sevenSeven;
    @BindView(R.id.eight_one)
    ImageView eightOne;
    @BindView(R.id.eight_two)
    ImageView eightTwo;
    @BindView(R.id.eight_three)
    ImageView eightThree;
    @BindView(R.id.eight_four)
    ImageView eightFour;
    @BindView(R.id.eight_five)
    ImageView eightFive;
    @BindView(R.id.eight_six)
    ImageView eightSix;
    @BindView(R.id.eight_seven)
    ImageView eightSeven;
    @BindView(R.id.eight_eight)
    ImageView eightEight;
    @BindView(R.id.nine_one)
    ImageView nineOne;
    @BindView(R.id.nine_two)
    ImageView nineTwo;
    @BindView(R.id.nine_three)
    ImageView nineThree;
    @BindView(R.id.nine_four)
    ImageView nineFour;
    @BindView(R.id.nine_five)
    ImageView nineFive;
    @BindView(R.id.nine_six)
    ImageView nineSix;
    @BindView(R.id.nine_seven)
    ImageView nineSeven;
    @BindView(R.id.nine_eight)
    ImageView nineEight;
    @BindView(R.id.nine_nine)
    ImageView nineNine;
    @BindView(R.id.btn_my_issue)
    Button btnMyIssue;
    @BindView(R.id.ll_my_issue)
    LinearLayout llMyIssue;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_transmit)
    TextView tvTransmit;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.collection_num)
    TextView collectionNum;
    /**
     * When checked or unchecked, this box moves the likeNum counter by one and calls postLike. It
     * starts unchecked because nothing shown sets its initial state.
     */
    @BindView(R.id.select_like)
    CheckBox selectLike;
    /**
     * This box works like selectLike, but drives collectionNum and postCollection.
     */
    @BindView(R.id.select_collection)
    CheckBox selectCollection;
    @BindView(R.id.tv_lbs)
    TextView tvLbs;
    @BindView(R.id.ll_particulars)
    LinearLayout llParticulars;
    @BindView(R.id.ll_synergy_three)
    LinearLayout llSynergyThree;
    @BindView(R.id.dynamic_particulars_share)
    LinearLayout dynamicParticularsShare;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.three_dot)
    LinearLayout threeDot;
    @BindView(R.id.headline_one)
    TextView headlineOne;
    @BindView(R.id.headline_one_gray)
    TextView headlineOneGray;
    @BindView(R.id.headline_two)
    TextView headlineTwo;
    @BindView(R.id.headline_two_gray)
    TextView headlineTwoGray;
    /**
     * getSingleDynamic writes the server's comment count here when that count is non-null.
     */
    @BindView(R.id.comment_numlist)
    TextView commentNumlist;
    @BindView(R.id.btn_back_white_two)
    LinearLayout btnBackWhiteTwo;
    /**
     * loadData gives this list a vertical LinearLayoutManager and the comment adapter.
     */
    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;
    /**
     * initData reads this from SharedPreferences, with "" as the default. Every request in this
     * class sends it as the "token" form field.
     */
    private String token;
    private BaseRecyclerAdapter adapter;
    /**
     * This list is shared with the adapter by reference. postContact clears and refills it in
     * place and then notifies the adapter, so it must not be replaced with a new list.
     */
    private List<ArticleCommentListBean.mData.mComment_list> datas = new ArrayList<>();
    /**
     * show or comment_dialog reassigns this each time it runs, so dismiss calls reach only the
     * dialog built last.
     */
    private Dialog dialog;
    /**
     * Only comment_dialog assigns this, so onClick's send case and initEvaluate depend on that
     * dialog having been built first.
     */
    private EditText msg;
    /**
     * This is the logged-in user's id, read from preferences. getSingleDynamic compares it with
     * the author id to decide whether to hide the friend and message buttons.
     */
    private String userid;
    /**
     * This is the author's name, stored when getSingleDynamic succeeds. sharee puts it in the
     * share title and gets "null" there if the post has not loaded yet.
     */
    private String names;
    /**
     * This is the post id from the "dongID" extra. It is sent as data_id or id by every
     * post-related request and is built into the share link.
     */
    private String dong_id;
    /**
     * This starts as the "uid" intent extra, and getSingleDynamic replaces it with the author id
     * from the response. postAddfriend and the P2P session use whichever value it holds at click
     * time.
     */
    private String uid;
    private String id;
    private TextView tv_cancel;
    private TextView tv_accomplish;
    private View inflate;
    private LinearLayout friends;
    private LinearLayout circle_friends;
    private LinearLayout instation_friends;
    private LinearLayout instation_dynamic;
    /**
     * getSingleDynamic fills this with the author's avatar bitmap. sharee uses it as the share
     * thumbnail and falls back to the app logo while it is null.
     */
    private Bitmap photo;
    private String shareContents;
    /**
     * sharee uses this as the share description when it is non-null and uses a fixed slogan
     * otherwise.
     */
    private String name_title;
    private Bitmap photos;
    private Button submit;
    private EditText reason;
    private String reasonText;
    private String reason_text;
    /**
     * This is the trimmed comment text. onClick stores it before initEvaluate sends it.
     */
    private String msgs;
    private TextView sends;
    /**
     * Any non-null "type" extra makes initData open the comment dialog as soon as the screen
     * starts.
     */
    private String type;
    /**
     * This is a WeChat API client built from APP_ID. initDatass creates it unconditionally, and
     * register creates it only when it is still null.
     */
    private IWXAPI api;

    /**
     * This creates and registers the client once. Later calls leave an existing api untouched.
     */
    public void register( Context context ) {
        if ( api == null ) {
            api = WXAPIFactory.createWXAPI( context, APP_ID, true );
            api.registerApp( APP_ID );
        }
    }

    private static final int THUMB_SIZE = 150;

    /**
     * sharee uses this to choose the WeChat scene: a chat session or the timeline.
     */
    enum SHARE_TYPE {
        Type_WXSceneSession,
        Type_WXSceneTimeline
    }

    /**
     * register and initDatass use this id for the api client. The separate APP_IDD builds iwxapi,
     * which sendReq actually goes through.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The call order matters. Views must be bound before initView touches them, and initData must
     * set token and dong_id before the three requests read them.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dynamic_condition_fragment_particulars );
        // This populates every @BindView field from the layout set just above. Any view access
        // before this line would hit null.
        ButterKnife.bind( this );
        initView();
        initData();
        initEvent();
        // This fetches the post header, counters and pictures asynchronously. Its callback fills
        // views and overwrites uid and names.
        getSingleDynamic();
        // The comment-list callback calls adapter.notifyDataSetChanged, but loadData creates
        // adapter only on the next line. The response must therefore be handled after onCreate
        // finishes.
        postContact();
        // This builds the adapter over datas and attaches it to the RecyclerView. At this point
        // the list is usually still empty.
        loadData();
        // This creates iwxapi, which sharee calls sendReq on, so sharing works only after this
        // runs.
        initDatass();
    }


    /**
     * This wires the header buttons to onClick and sets the fixed header state for this screen.
     */
    private void initView() {
        backNormal.setOnClickListener( this );
        threeDot.setOnClickListener( this );
        addFriend.setOnClickListener( this );
        sendMessage.setOnClickListener( this );
        backNormal.setVisibility( View.VISIBLE );
        // llSynergyThree is hidden unconditionally on this screen.
        llSynergyThree.setVisibility( View.GONE );
        titleName.setText( "个人动态" );
    }

    /**
     * The view id decides the action. Ids from share_dialog and comment_dialog only arrive after
     * show or comment_dialog has inflated them.
     */
    @Override
    public void onClick( View view ) {
        switch ( view.getId() ) {
            case R.id.back_normal:
                finish();
                break;
            // The share container is registered in initEvent, and clicking it opens the bottom
            // share dialog.
            case R.id.dynamic_particulars_share:
                show();
                break;
            case R.id.add_friend:
                postAddfriend();
                break;
            // Both buttons dismiss the current dialog field. If the share dialog was opened after
            // the comment dialog, tv_accomplish's click would dismiss the share dialog instead.
            case R.id.tv_cancel:
            case R.id.tv_accomplish:
                dialog.dismiss();
                break;
            // The friends and circle_friends cases are the share dialog's two WeChat targets. Each
            // one sends the request and then dismisses that dialog.
            case R.id.friends:
                shareWXSceneSession( view );
                break;
            case R.id.circle_friends:
                shareWXSceneTimeline( view );
                break;
            case R.id.ll_evaluate:
                comment_dialog();
                break;
            case R.id.send_messages:
                // This opens a one-to-one chat through NimUIKit with the current uid, which is the
                // author id once getSingleDynamic has succeeded.
                NimUIKit.startP2PSession( PersonalDynamicActivity.this, uid, null );
                break;
            // Whitespace-only input such as "   " trims to "" and is rejected with a toast, so no
            // request is sent and the dialog stays open.
            case R.id.send:
                msgs = msg.getText().toString().trim();
                if ( TextUtils.isEmpty( msgs ) ) {
                    Toast.makeText( this, "评论内容不能为空", Toast.LENGTH_SHORT ).show();
                    return;
                }
                initEvaluate();
                break;
            default:
                break;
        }
    }

    /**
     * This reads the intent extras and preferences and installs the like and collect listeners. It
     * runs before any request because those requests read dong_id and token.
     */
    private void initData() {
        Intent intent = getIntent();
        // If "dongID" is absent, dong_id is null, and every request sends that null as its post
        // id.
        dong_id = intent.getStringExtra( "dongID" );
        uid = intent.getStringExtra( "uid" );
        type = intent.getStringExtra( "type" );
        // The comment dialog opens right away here. That happens before token is read a few lines
        // below, though its send button can only be used later.
        if ( type != null ) {
            comment_dialog();
        }
        // Each change moves the on-screen count by one before the request is sent. For example, a
        // shown "12" becomes 13 when checked and 11 when unchecked.
        selectLike.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                if ( isChecked ) {
                    dong_id = dong_id;
                    // Integer.parseInt throws NumberFormatException if likeNum's text is not a
                    // plain integer. This can happen before getSingleDynamic has written the
                    // server count.
                    int num = Integer.parseInt( likeNum.getText().toString().trim() ) + 1;
                    likeNum.setText( "" + num );
                    // The same postLike request is sent on check and on uncheck. The request
                    // carries only the token, data_type and data_id, with no checked flag.
                    postLike();
                    Log.e( "选中 + 1", "打印列表ID" );
                } else {
                    dong_id = dong_id;
                    int num = Integer.parseInt( likeNum.getText().toString().trim() ) - 1;
                    likeNum.setText( "" + num );
                    postLike();
                    Log.e( "选中 - 1", "" );
                }
            }
        } );
        // Collection toggling mirrors the like logic: adjust collectionNum by one, then call
        // postCollection.
        selectCollection.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                if ( isChecked ) {
                    dong_id = dong_id;
                    int collection_num = Integer.parseInt( collectionNum.getText().toString().trim() ) + 1;
                    collectionNum.setText( "" + collection_num );
                    postCollection();
                } else {
                    dong_id = dong_id;
                    int num = Integer.parseInt( collectionNum.getText().toString().trim() ) - 1;
                    collectionNum.setText( "" + num );
                    postCollection();
                }
            }
        } );
        // String.valueOf turns whatever getParam returns into text, so a missing token becomes ""
        // rather than null.
        token = String.valueOf( SharedPreferencesUtils.getParam( this, "token", "" ) );
        userid = String.valueOf( SharedPreferencesUtils.getParam( this, "userid", "" ) );
    }

    /**
     * This registers the share and comment containers, whose clicks open the share dialog and the
     * comment dialog.
     */
    private void initEvent() {
        dynamicParticularsShare.setOnClickListener( this );
        llEvaluate.setOnClickListener( this );
    }

    /**
     * This builds the comment-list adapter. Its convert method fills one row from a comment bean
     * each time the RecyclerView binds it.
     */
    private void loadData() {
        // The adapter receives datas itself, not a copy, which is why postContact's in-place
        // refill followed by notifyDataSetChanged is enough.
        adapter = new BaseRecyclerAdapter<ArticleCommentListBean.mData.mComment_list>( this, R.layout.item_dynamic_commentlist, datas ) {
            @Override
            public void convert( final BaseViewHolder holder, final ArticleCommentListBean.mData.mComment_list o, int i ) {
                // A comment with nested replies in data_info shows an expand link. A comment
                // without replies has that link hidden, so a recycled row never keeps a stale one.
                if ( o.getData_info().size() > 0 ) {
                    holder.getView( R.id.ll_unfold ).setVisibility( View.VISIBLE );
                    holder.getView( R.id.ll_unfold ).setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View v ) {
                            // The reply count travels as a string extra. For example, three nested
                            // replies are sent as "3".
                            String sum = String.valueOf( o.getData_info().size() );
                            Intent intent = new Intent( v.getContext(), SecondCommentActivity.class );
                            intent.putExtra( "id", o.getId() );
                            intent.putExtra( "sum", sum );
                            intent.putExtra( "name", o.getName() );
                            intent.putExtra( "company_name", o.getCompany_name() );
                            intent.putExtra( "company_position", o.getCompany_position() );
                            intent.putExtra( "avatar", o.getAvatar() );
                            intent.putExtra( "authentication_res", o.getAuthentication_res() );
                            intent.putExtra( "comment", o.getComment() );
                            startActivity( intent );
                        }
                    } );

                } else {
                    holder.getView( R.id.ll_unfold ).setVisibility( View.GONE );
                }
                // Each text or image field below is only written when it is non-null. For a null
                // field, the recycled row keeps whatever a previous binding put there.
                if ( o.getAvatar() != null ) {
                    Picasso.with( PersonalDynamicActivity.this ).load( o.getAvatar() ).transform( new CircleCornerForm() ).fit().centerCrop().into( ( (ImageView) holder.getView( R.id.articles ) ) );
                }
                // Only the exact string "1" shows the verification badge. Any other value,
                // including null, hides it.
                if ( "1".equals( o.getAuthentication_res() ) ) {
                    holder.getView( R.id.card_verify ).setVisibility( View.VISIBLE );
                } else {
                    holder.getView( R.id.card_verify ).setVisibility( View.GONE );
                }
                if ( o.getName() != null ) {
                    holder.setText( R.id.name, o.getName() );
                }
                if ( o.getCompany_position() != null ) {
                    holder.setText( R.id.company_position, o.getCompany_position() );
                }
                if ( o.getCompany_name() != null ) {
                    holder.setText( R.id.company_name, o.getCompany_name() );
                }
                if ( o.getComment() != null ) {
                    holder.setText( R.id.comment, o.getComment() );
                }
            }
        };
        // This pairs the adapter with a vertical, non-reversed LinearLayoutManager.
        recyclerView.setAdapter( adapter );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( PersonalDynamicActivity.this, LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager( linearLayoutManager );
    }

    /**
     * This posts the typed comment for this post, with data_type "1", and on success refreshes the
     * comment list. It needs msgs, token and dong_id to be set already.
     */
    private void initEvaluate() {
        BaseOkHttpClient.newBuilder()
                .addParam( "token", token )
                .addParam( "data_type", "1" )
                .addParam( "data_id", dong_id )
                .addParam( "comment", msgs )
                .form()
                .url( "https://api.portal.example/index.php/api/" + "Homelist/comment_set" )
                .build()
                .enqueue( new BaseCallBack() {
                    @Override
                    public void onSuccess( Object o ) {
                        try {
                            // The body is parsed as JSON to read "code". A non-JSON body or a
                            // missing "code" key throws and ends in the failure toast below.
                            JSONObject str = new JSONObject( o.toString() );
                            String code = str.getString( "code" );
                            // Only code "0" closes the dialog and refreshes the list. Any other
                            // code leaves the dialog open with no message.
                            if ( code.equals( "0" ) ) {
                                dialog.dismiss();
                                // The keyboard is hidden through the activity's window token,
                                // using msg's context only to get the input service.
                                InputMethodManager inputManager2 = ( InputMethodManager ) msg.getContext().getSystemService( Context.INPUT_METHOD_SERVICE );
                                inputManager2.hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0 );
                                // This re-requests the whole comment list, so the new comment
                                // appears in the order the server returns it.
                                postContact();
                            }
                        } catch ( Exception e ) {
                            // JSON errors are reported the same way as a network failure, through
                            // a log line and a toast showing the exception.
                            Log.e( "ff", "ff----" + e.toString() );
                            Toast.makeText( PersonalDynamicActivity.this, "评论失败：" + e.toString(), Toast.LENGTH_SHORT ).show();
                        }
                    }

                    // A non-success response code is shown to the user as a toast with the numeric
                    // code.
                    @Override
                    public void onError( int code ) {
                        Log.e( "cc", "cc" + code );
                        Toast.makeText( PersonalDynamicActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT ).show();
                    }

                    @Override
                    public void onFailure( Call call, IOException e ) {
                        Log.e( "ff", "ff----" + e.toString() );
                        Toast.makeText( PersonalDynamicActivity.this, "评论失败：" + e.toString(), Toast.LENGTH_SHORT ).show();
                    }
                } );
    }

    /**
     * This requests the post by dong_id and, on code "0", fills the header, author block,
     * counters, time and picture grid. It also sets uid, names and photo for later clicks and
     * sharing.
     */
    public void getSingleDynamic() {
        BaseOkHttpClient.newBuilder()
                .addParam( "token", token )
                .addParam( "id", dong_id )
                .form()
                .url( "https://api.portal.example/index.php/api/" + "Dynamic/lists" )
                .build()
                .enqueue( new BaseCallBack() {
                    @Override
                    public void onSuccess( Object o ) {
                        // The whole body is mapped onto GetSingleDynamicInfoBean. Any code other
                        // than "0" leaves every view as the layout defined it.
                        Gson gson = new Gson();
                        final GetSingleDynamicInfoBean bean = gson.fromJson( o.toString(), GetSingleDynamicInfoBean.class );
                        if ( bean.getCode().equals( "0" ) ) {
                            // The header comment count is written only when the server sends one.
                            // The tvComment counter further down is set unconditionally.
                            if ( bean.getData().getComment_num() != null ) {
                                commentNumlist.setText( bean.getData().getComment_num() );
                            }
                            if ( bean.getData().getUserInfo().getAvatar() != null ) {
                                // The avatar is loaded twice: once as a Bitmap kept in photo for
                                // the share thumbnail, and once through Picasso with a circular
                                // transform for display.
                                photo = ImageUtils.getBitMBitmap( bean.getData().getUserInfo().getAvatar() );
                                Picasso.with( PersonalDynamicActivity.this ).load( bean.getData().getUserInfo().getAvatar() ).transform( new CircleCornerForm() ).fit().centerCrop().into( imageView );
                            }
                            // Tapping the avatar opens the author's home page, passing the author
                            // id as "uid".
                            imageView.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View view ) {
                                    Intent intent = new Intent( view.getContext(), OthersHomePageActivity.class );
                                    intent.putExtra( "uid", bean.getData().getUserInfo().getId() );
                                    startActivity( intent );
                                }
                            } );
                            if ( bean.getData().getUserInfo().getName() != null ) {
                                tvName.setText( bean.getData().getUserInfo().getName() );
                                names = bean.getData().getUserInfo().getName();
                            }
                            // Company and position are joined with no separator only when both are
                            // non-empty. For example, X and Y give "XY", and if either is missing
                            // the placeholder text is shown instead.
                            if ( bean.getData().getUserInfo().getCompany() != null && !bean.getData().getUserInfo().getCompany().isEmpty() && bean.getData().getUserInfo().getPosition() != null && !bean.getData().getUserInfo().getPosition().isEmpty() ) {
                                tvPosition.setText( bean.getData().getUserInfo().getCompany() + bean.getData().getUserInfo().getPosition() );
                            } else {
                                tvPosition.setText( "资料尚未完善" );
                            }
                            // uid now tracks the author of the post rather than the intent extra,
                            // for the friend request and chat buttons.
                            uid = bean.getData().getUserInfo().getId();
                            // For the user's own post, both buttons are hidden. For a friend
                            // (is_friend "1"), only messaging stays. For anyone else, both are
                            // shown.
                            if ( bean.getData().getUserInfo().getId().equals( userid ) ) {
                                addFriend.setVisibility( View.GONE );
                                sendMessage.setVisibility( View.GONE );
                            } else {
                                if ( bean.getData().getUserInfo().getIs_friend().equals( "1" ) ) {
                                    addFriend.setVisibility( View.GONE );
                                    sendMessage.setVisibility( View.VISIBLE );
                                } else {
                                    addFriend.setVisibility( View.VISIBLE );
                                    sendMessage.setVisibility( View.VISIBLE );
                                }
                            }
                            tvContent.setText( bean.getData().getContent() );

                            // The counters are copied as server strings. The like and collect
                            // listeners later parse likeNum and collectionNum as integers.
                            tvTransmit.setText( bean.getData().getForwarding_num() );
                            tvComment.setText( bean.getData().getComment_num() );
                            likeNum.setText( bean.getData().getThumb_num() );
                            collectionNum.setText( bean.getData().getCollection_num() );
                            // created_at is parsed as "yyyy-MM-dd HH:mm:ss" and shown without
                            // seconds. If it does not parse, the exception is printed and tvTime
                            // keeps its layout text.
                            SimpleDateFormat simpledate = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
                            try {
                                tvTime.setText( new SimpleDateFormat( "yyyy-MM-dd HH:mm" ).format( simpledate.parse( bean.getData().getCreated_at() ) ) );
                            } catch ( ParseException e ) {
                                e.printStackTrace();
                            }
                            // picture is a comma-separated list of image URLs. A null or empty
                            // value shows no grid at all.
                            if ( bean.getData().getPicture() != null && bean.getData().getPicture().length() != 0 ) {
                                // String.split drops trailing empty strings, so "a,b," gives two
                                // entries. strarray is final so the click listeners below can
                                // capture it.
                                final String[] strarray = bean.getData().getPicture().split( "," );
                                Log.e( ",,,", String.valueOf( strarray.length ) );
                                // The entry count picks exactly one grid. With more than nine
                                // entries, no branch matches and no picture is shown.
                                if ( strarray.length == 1 ) {
                                    Log.e( "返回图片的个数==1", String.valueOf( strarray.length ) );
                                    llOne.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        // Picasso fits and center-crops each image to its slot's
                                        // size.
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( oneOne );
                                        oneOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                // Every slot opens the same viewer over the full URL
                                                // list, starting at that slot's own index: 0 here, 1
                                                // for the second slot, and so on.
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 2 ) {
                                    Log.e( "返回图片的个数==2", String.valueOf( strarray.length ) );
                                    // Only the container for the matching count is made visible.
                                    // The other eight keep their layout visibility.
                                    llTwo.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( twoOne );
                                        twoOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        // Each slot loads the URL at its fixed position, so slot k
                                        // of an n-picture grid always shows strarray[k-1].
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( twoTwo );
                                        twoTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 3 ) {
                                    Log.e( "返回图片的个数==3", String.valueOf( strarray.length ) );
                                    llThree.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( threeOne );
                                        threeOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( threeTwo );
                                        threeTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( threeThree );
                                        threeThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 4 ) {
                                    Log.e( "返回图片的个数==4", String.valueOf( strarray.length ) );
                                    llFour.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( fourOne );
                                        fourOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( fourTwo );
                                        fourTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( fourThree );
                                        fourThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 3 ] ).fit().centerCrop().into( fourFour );
                                        fourFour.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 3 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 5 ) {
                                    Log.e( "返回图片的个数==5", String.valueOf( strarray.length ) );
                                    llFive.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( fiveOne );
                                        fiveOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( fiveTwo );
                                        fiveTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( fiveThree );
                                        fiveThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 3 ] ).fit().centerCrop().into( fiveFour );
                                        fiveFour.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 3 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 4 ] ).fit().centerCrop().into( fiveFive );
                                        fiveFive.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 4 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 6 ) {
                                    Log.e( "返回图片的个数==6", String.valueOf( strarray.length ) );
                                    llSix.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( sixOne );
                                        sixOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( sixTwo );
                                        sixTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( sixThree );
                                        sixThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 3 ] ).fit().centerCrop().into( sixFour );
                                        sixFour.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 3 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 4 ] ).fit().centerCrop().into( sixFive );
                                        sixFive.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 4 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 5 ] ).fit().centerCrop().into( sixSix );
                                        sixSix.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 5 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 7 ) {
                                    Log.e( "返回图片的个数==7", String.valueOf( strarray.length ) );
                                    llSeven.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( sevenOne );
                                        sevenOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( sevenTwo );
                                        sevenTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( sevenThree );
                                        sevenThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 3 ] ).fit().centerCrop().into( sevenFour );
                                        sevenFour.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 3 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 4 ] ).fit().centerCrop().into( sevenFive );
                                        sevenFive.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 4 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 5 ] ).fit().centerCrop().into( sevenSix );
                                        sevenSix.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 5 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 6 ] ).fit().centerCrop().into( sevenSeven );
                                        sevenSeven.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 6 ).show();
                                            }
                                        } );
                                    }
                                } else if ( strarray.length == 8 ) {
                                    Log.e( "返回图片的个数==8", String.valueOf( strarray.length ) );
                                    llEight.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( eightOne );
                                        eightOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( eightTwo );
                                        eightTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( eightThree );
                                        eightThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 3 ] ).fit().centerCrop().into( eightFour );
                                        eightFour.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 3 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 4 ] ).fit().centerCrop().into( eightFive );
                                        eightFive.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 4 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 5 ] ).fit().centerCrop().into( eightSix );
                                        eightSix.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 5 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 6 ] ).fit().centerCrop().into( eightSeven );
                                        eightSeven.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 6 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 7 ] ).fit().centerCrop().into( eightEight );
                                        eightEight.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 7 ).show();
                                            }
                                        } );

                                    }
                                } else if ( strarray.length == 9 ) {
                                    Log.e( "返回图片的个数==9", String.valueOf( strarray.length ) );
                                    // The nine-picture grid is the largest layout available, with
                                    // slots nineOne through nineNine mapped to indices 0 through
                                    // 8.
                                    llNine.setVisibility( View.VISIBLE );
                                    for ( int i = 0 ; i < strarray.length ; i++ ) {
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 0 ] ).fit().centerCrop().into( nineOne );
                                        nineOne.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 0 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 1 ] ).fit().centerCrop().into( nineTwo );
                                        nineTwo.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 1 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 2 ] ).fit().centerCrop().into( nineThree );
                                        nineThree.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 2 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 3 ] ).fit().centerCrop().into( nineFour );
                                        nineFour.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 3 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 4 ] ).fit().centerCrop().into( nineFive );
                                        nineFive.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 4 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 5 ] ).fit().centerCrop().into( nineSix );
                                        nineSix.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 5 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 6 ] ).fit().centerCrop().into( nineSeven );
                                        nineSeven.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 6 ).show();
                                            }
                                        } );
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 7 ] ).fit().centerCrop().into( nineEight );
                                        nineEight.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 7 ).show();
                                            }
                                        } );
                                        // The last slot opens the viewer at index 8, the final
                                        // entry of a nine-item list.
                                        Picasso.with( PersonalDynamicActivity.this ).load( strarray[ 8 ] ).fit().centerCrop().into( nineNine );
                                        nineNine.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick( View view ) {
                                                new PhotoShowDialog( PersonalDynamicActivity.this, Arrays.asList( strarray ), 8 ).show();
                                            }
                                        } );
                                    }
                                }
                            }
                        }
                    }

                    // When loading the post fails, the error is only logged. The screen keeps its
                    // layout defaults and uid keeps the intent value.
                    @Override
                    public void onError( int code ) {
                        Log.e( "cc", "cc" + code );
                    }

                    @Override
                    public void onFailure( Call call, IOException e ) {
                        Log.e( "ff", "ff----" + e.toString() );
                    }
                } );
    }

    /**
     * This sends the like or unlike request for the current post. The response body is ignored, so
     * likeNum keeps the locally adjusted value.
     */
    private void postLike() {
        BaseOkHttpClient.newBuilder()
                .addParam( "token", token )
                .addParam( "data_type", "1" )
                .addParam( "data_id", dong_id )
                .form()
                .url( "https://www.portal.example/" + "api/v1/save_thumb" )
                .build()
                .enqueue( new BaseCallBack() {
                    // Nothing is read from a successful response, so the count never syncs back
                    // from the server.
                    @Override
                    public void onSuccess( Object o ) {

                    }

                    // Server error codes are shown as a toast. The checkbox and counter already
                    // changed and are not rolled back.
                    @Override
                    public void onError( int code ) {
                        Log.e( "cc", "cc" + code );
                        Toast.makeText( PersonalDynamicActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT ).show();
                    }

                    @Override
                    public void onFailure( Call call, IOException e ) {
                        Log.e( "ff", "ff----" + e.toString() );
                        Toast.makeText( PersonalDynamicActivity.this, "登录失败：" + e.toString(), Toast.LENGTH_SHORT ).show();
                    }
                } );
    }

    /**
     * This sends the collect toggle for dong_id in the same shape as postLike. The response is
     * ignored, and errors only show a toast.
     */
    private void postCollection() {
        BaseOkHttpClient.newBuilder()
                .addParam( "token", token )
                .addParam( "data_type", "1" )
                .addParam( "data_id", dong_id )
                .form()
                .url( "https://api.portal.example/index.php/api/" + "Homelist/set_collection" )
                .build()
                .enqueue( new BaseCallBack() {
                    // A successful response is not inspected, so collectionNum stays at the value
                    // the checkbox listener computed.
                    @Override
                    public void onSuccess( Object o ) {

                    }

                    @Override
                    public void onError( int code ) {
                        Log.e( "cc", "cc" + code );
                        Toast.makeText( PersonalDynamicActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT ).show();
                    }

                    @Override
                    public void onFailure( Call call, IOException e ) {
                        Log.e( "ff", "ff----" + e.toString() );
                        Toast.makeText( PersonalDynamicActivity.this, "失败：" + e.toString(), Toast.LENGTH_SHORT ).show();
                    }
                } );
    }

    /**
     * This sends a friend request to the current uid. A success toast appears for any successful
     * response, whatever its body says.
     */
    private void postAddfriend() {
        BaseOkHttpClient.newBuilder()
                .addParam( "token", token )
                .addParam( "touid", uid )
                .form()
                .url( "https://api.portal.example/index.php/api/" + "Friend/to_friend" )
                .build()
                .enqueue( new BaseCallBack() {
                    // The body is not checked, so a server-side refusal still shows the "request
                    // sent" toast.
                    @Override
                    public void onSuccess( Object o ) {
                        Toast.makeText( PersonalDynamicActivity.this, "已发送好友请求", Toast.LENGTH_SHORT ).show();
                    }

                    // Error codes and network failures for the friend request are only logged, so
                    // the user sees nothing.
                    @Override
                    public void onError( int code ) {
                        Log.e( "cc", "cc" + code );
                    }

                    @Override
                    public void onFailure( Call call, IOException e ) {
                        Log.e( "ff", "ff----" + e.toString() );

                    }
                } );
    }

    /**
     * This inflates a fresh share dialog each time, stores it in dialog, and pins it full-width to
     * the bottom of the screen. Its options route back through onClick.
     */
    public void show() {
        // Reassigning dialog here means a comment dialog created earlier can no longer be
        // dismissed through this field.
        dialog = new Dialog( this, R.style.recharge_pay_dialog );
        inflate = LayoutInflater.from( this ).inflate( R.layout.share_dialog, null );
        friends = ( LinearLayout ) inflate.findViewById( R.id.friends );
        circle_friends = ( LinearLayout ) inflate.findViewById( R.id.circle_friends );
        instation_dynamic = ( LinearLayout ) inflate.findViewById( R.id.instation_dynamic );
        tv_cancel = ( TextView ) inflate.findViewById( R.id.tv_cancel );
        tv_cancel.setOnClickListener( this );
        friends.setOnClickListener( this );
        circle_friends.setOnClickListener( this );
        instation_dynamic.setOnClickListener( this );
        dialog.setContentView( inflate );
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom gravity, match-parent width and wrap-content height make the dialog a bottom
        // sheet.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zeroing the decor view padding lets the content span the full screen width instead of
        // keeping the window's default inset.
        dialog.getWindow().getDecorView().setPadding( 0, 0, 0, 0 );
        dialogWindow.setAttributes( lp );
        // show is called after the attributes are applied, so the dialog appears already in its
        // final position and size.
        dialog.show();
    }


    /**
     * This is the target of the share dialog's chat option. The view argument is not read.
     */
    public void shareWXSceneSession( View view ) {
        sharee( SHARE_TYPE.Type_WXSceneSession );

    }

    public void shareWXSceneTimeline( View view ) {
        sharee( SHARE_TYPE.Type_WXSceneTimeline );
    }

    /**
     * 微信分享实现
     *
     * @param share_type 分享类型
     */
    private void sharee( SHARE_TYPE share_type ) {
        // The share is a WeChat webpage message: a link plus title, description and thumbnail,
        // sent to the scene chosen by share_type.
        WXWebpageObject webpageObject = new WXWebpageObject();
        Bitmap thumb = BitmapFactory.decodeResource( getResources(), R.mipmap.business_card );
        new WXWebpageObject();
        // The link repeats dong_id in three query parameters and adds a code, which is the MD5Util
        // digest of a fixed prefix joined to dong_id.
        webpageObject.webpageUrl = "http://www.portal.example/h5html/dynamicDetail.html?pagetype_id=article_" + dong_id + "&dynamic_id=" + dong_id + "&data_id=" + dong_id + "&code=" + MD5Util.getMd5Value( "YOUR_SHARE_SALT" + dong_id ) + "&jumpPage=share?url_scheme=xkbapp://com.quaneno.app?";
        // The message wraps the webpage object, and the title, description and thumbnail are set
        // on it below.
        WXMediaMessage msg = new WXMediaMessage( webpageObject );
        WXImageObject imageObject = new WXImageObject( thumb );
        // Before getSingleDynamic succeeds, names is null and Java string concatenation puts the
        // literal "null" at the start of the title.
        msg.title = names + "的动态";
        // When name_title is null, the description falls back to a fixed slogan.
        if ( name_title == null ) {
            shareContents = "赋能销售 助力企业  ——销客邦";
        } else {
            shareContents = name_title;
        }
        msg.description = shareContents;
        Bitmap logoBitmap = BitmapFactory.decodeResource( getResources(), R.mipmap.logo );
        // The author's avatar bitmap is preferred as the thumbnail, and the app logo is used while
        // it has not loaded.
        if ( photo == null ) {
            photos = logoBitmap;
        } else {
            photos = photo;
        }
        // setThumbImage receives the full bitmap. Shrinking it to THUMB_SIZE is not done here.
        msg.setThumbImage( photos );
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 上面已经将WXObj转化成了可序列化的WXMediaMessage，也就是msg变量，加上其他后续设置，就可以调用sendReq(req)去发送分享了
        req.transaction = buildTransaction( "Req" );
        // The transaction is reassigned to the current time in milliseconds, replacing the value
        // buildTransaction produced above.
        req.transaction = String.valueOf( System.currentTimeMillis() );
        req.message = msg;
        // Each SHARE_TYPE value maps to one WeChat scene constant, so req.scene is always set
        // before sending.
        switch ( share_type ) {
            case Type_WXSceneSession:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Type_WXSceneTimeline:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        // The request goes through iwxapi, which initDatass built from APP_IDD, not through api.
        iwxapi.sendReq( req );
        // This dismisses the share dialog that show stored in dialog, whatever the outcome of
        // sendReq.
        dialog.dismiss();
    }

    public void showFriend() {
    }

    /**
     * Constants.APP_ID supplies the id for the client that sends share requests.
     */
    private String APP_IDD = Constants.APP_ID;
    private IWXAPI iwxapi;

    /**
     * This creates two WeChat clients. api uses APP_ID with signature checking on, and iwxapi uses
     * APP_IDD with checking off. Both are registered before use.
     */
    private void initDatass() {
        // This overwrites any api that register created earlier, with a fresh client for the same
        // APP_ID.
        api = WXAPIFactory.createWXAPI( this, APP_ID, true );
        api.registerApp( APP_ID );
        // sharee depends on this client, so this method must run before any share option is
        // clicked.
        iwxapi = WXAPIFactory.createWXAPI( this, APP_IDD, false );
        iwxapi.registerApp( APP_IDD );


    }

    public void onReq( BaseReq req ) {
    }


    /**
     * This maps a WeChat response code to a toast: OK, user cancel and auth denied each get their
     * own text, and every other code gets a generic one.
     */
    public void onResp( BaseResp resp ) {
        String result;
        switch ( resp.errCode ) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消分享";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享被拒绝";
                break;
            default:
                result = "发送返回";
                break;
        }
        Toast.makeText( this, result, Toast.LENGTH_SHORT ).show();
    }

    /**
     * This builds a transaction id from an optional prefix and the current time in milliseconds. A
     * null prefix gives just the millisecond count, and "Req" gives "Req" followed by it.
     */
    private String buildTransaction( final String type ) {
        return ( type == null ) ? String.valueOf( System.currentTimeMillis() ) : type + System.currentTimeMillis();
    }

    /**
     * This encodes a bitmap as PNG bytes and optionally recycles it. The recycle comes after
     * compress because a recycled bitmap can no longer be drawn from.
     */
    public static byte[] bmpToByteArray( final Bitmap bmp, final boolean needRecycle ) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress( Bitmap.CompressFormat.PNG, 100, output );
        if ( needRecycle ) {
            bmp.recycle();
        }

        // The bytes are taken before the stream is closed. Closing a ByteArrayOutputStream does
        // not discard its buffer either way.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * This fetches the comment list for dong_id and replaces datas with it on code "0".
     * initEvaluate calls it again after a comment is posted.
     */
    private void postContact() {
        BaseOkHttpClient.newBuilder()
                .addParam( "token", token )
                .addParam( "data_id", dong_id )
                .addParam( "data_type", "1" )
                .form()
                .url( "https://api.portal.example/index.php/api/" + "Homelist/comment_list" )
                .build()
                .enqueue( new BaseCallBack() {
                    @Override
                    public void onSuccess( Object o ) {
                        Gson gson = new Gson();
                        // The body is mapped onto ArticleCommentListBean. Any code other than "0"
                        // leaves the current list on screen unchanged.
                        final ArticleCommentListBean bean = gson.fromJson( o.toString(), ArticleCommentListBean.class );
                        if ( bean.getCode().equals( "0" ) ) {
                            // Clearing before addAll makes each refresh a full replacement, so
                            // reloading after a new comment does not duplicate the earlier rows.
                            datas.clear();
                            datas.addAll( bean.getData().getComment_list() );
                            // A full data-set change is signalled because the list may have
                            // changed anywhere, not only at the end.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError( int code ) {
                        Log.e( "cc", "cc" + code );
                    }

                    @Override
                    public void onFailure( Call call, IOException e ) {
                        Log.e( "ff", "ff----" + e.toString() );
                    }
                } );
    }

    /**
     * This builds the comment input dialog, stores it and its views in dialog, msg and sends,
     * shows it at the bottom, focuses the input, and then raises the keyboard after a delay.
     */
    public void comment_dialog() {
        // A new dialog is created on every call, so initData's automatic open and a later tap each
        // produce their own instance.
        dialog = new Dialog( this, R.style.recharge_pay_dialog );
        inflate = LayoutInflater.from( this ).inflate( R.layout.comment_dialog, null );
        tv_accomplish = ( TextView ) inflate.findViewById( R.id.tv_accomplish );
        // msg is reassigned to this dialog's input, which the send case in onClick reads.
        msg = ( EditText ) inflate.findViewById( R.id.msg );
        sends = ( TextView ) inflate.findViewById( R.id.send );
        sends.setOnClickListener( this );
        tv_accomplish.setOnClickListener( this );
        // The window attributes below match show: full width, wrap height and bottom gravity.
        dialog.setContentView( inflate );
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zero padding on the decor view removes the window's default inset so the input bar spans
        // the full width.
        dialog.getWindow().getDecorView().setPadding( 0, 0, 0, 0 );
        dialogWindow.setAttributes( lp );
        dialog.show();
        // Focus is requested only after dialog.show, when the input is attached to a visible
        // window.
        msg.setFocusable( true );
        msg.setFocusableInTouchMode( true );
        msg.requestFocus();
        // Open the soft keyboard shortly after the dialog is shown
        final Timer timer = new Timer();
        // TimerTask.run executes on the Timer's own thread after 200 ms, giving the dialog time to
        // take input focus.
        timer.schedule( new TimerTask() {
            public void run() {
                InputMethodManager inputManager = ( InputMethodManager ) PersonalDynamicActivity.this.getSystemService( Context.INPUT_METHOD_SERVICE );
                // toggleSoftInput flips the keyboard state, so it opens the keyboard only if the
                // keyboard is hidden at that moment.
                inputManager.toggleSoftInput( 0, InputMethodManager.HIDE_NOT_ALWAYS );
                // Cancelling the timer after its single run stops the Timer's background thread.
                timer.cancel();
            }

        },200 );
    }
}
