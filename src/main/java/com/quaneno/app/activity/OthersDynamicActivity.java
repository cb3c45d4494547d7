/*
 * Lists the posts of one other user, chosen by the "uid" Intent extra, in a vertical RecyclerView.
 * onCreate reads that uid and the stored login token, wires the back button, enqueues a form POST
 * carrying both values, and then builds the adapter over the shared datas list. When the reply
 * parses with code "0", the callback empties datas, fills it with the returned posts and asks the
 * adapter to redraw. Each row shows author details, counters and one of nine image grids picked by
 * how many comma-separated picture URLs the post has. Taps on a row lead to a photo viewer, the
 * author's home page or the post's detail screen.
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
import com.quaneno.app.bean.HomepageDynamicListBean;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own View.OnClickListener, so the back button registered in initEvent reports
 * to onClick. Taps inside rows do not come here; they use separate anonymous listeners that
 * convert sets on each bound row.
 */
public class OthersDynamicActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Login token filled by initData from shared preferences, with "" handed to getParam as the
     * default. postData sends it as the "token" form field, so initData must run before postData
     * for the request to carry it.
     */
    private String token;
    /**
     * Id of the user whose posts are requested, read from the starting Intent in initView.
     * getStringExtra yields null when the caller set no "uid" extra, and that value is then what
     * postData puts in the form.
     */
    private String uid;
    private String type_title;
    private String type;
    private String edt_search;

    /**
     * Rows shown by the adapter. loadData passes this same list object to the adapter, and the
     * success callback refills it in place with clear and addAll, so the adapter and the callback
     * keep working on one instance. Assigning a new list to this field would leave the callback
     * filling a list other than the one the adapter was given.
     */
    private List<HomepageDynamicListBean.mData.mCollection_list> datas = new ArrayList<>();
    /**
     * Built in loadData, which onCreate calls only after postData has enqueued the request.
     * onSuccess calls notifyDataSetChanged on this field, so it has to be assigned before any
     * reply is handled.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * These three views are filled by ButterKnife.bind in onCreate from ids in
     * activity_homepage_dynamic. Until that call they are null, so every use of them has to come
     * after the bind.
     */
    @BindView(R.id.rv_list) RecyclerView recyclerView;
    @BindView(R.id.title_name) TextView titleName;
    @BindView(R.id.back_normal) ImageView backNormal;

    /**
     * Startup runs in a fixed order where each step relies on earlier ones: layout, view binding,
     * Intent and preference reads, listener wiring, then the request and finally the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before ButterKnife.bind, because binding looks up rv_list,
        // title_name and back_normal inside it; swapping these two lines leaves the fields
        // unbound.
        setContentView(R.layout.activity_homepage_dynamic);
        ButterKnife.bind(this);
        // initView writes to titleName and backNormal, so it must follow the bind call.
        initView();
        // initData sets token, which postData reads when it builds the form body; moving it after
        // postData would send the field's initial null instead.
        initData();
        // The back listener is wired here, before any network work, so the user can leave the
        // screen while the request is still pending.
        initEvent();
        // postData only enqueues the request and returns at once; the reply comes back later
        // through the BaseCallBack methods.
        postData();
        // loadData creates the adapter over the still-empty datas list and attaches it, so the
        // screen first draws no rows until onSuccess fills the list and notifies the adapter.
        loadData();
    }

    /**
     * Reads the requested user's id from the Intent and prepares the title bar. It must stay ahead
     * of postData, since the request sends uid as its "uid" field.
     */
    private void initView() {
        uid = getIntent().getStringExtra("uid");
        // The title is a fixed string that does not depend on the loaded posts or on the uid.
        titleName.setText("动态详情");
        // The back icon is made visible here; the click handling for it is attached separately in
        // initEvent.
        backNormal.setVisibility(View.VISIBLE);
    }

    /**
     * Routes back-button taps to this activity's onClick. No other view is registered with this
     * listener, so onClick only ever sees back_normal.
     */
    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    /**
     * Reads the saved login token. String.valueOf turns whatever getParam returns into a String,
     * and "" is the default handed to getParam for a missing key.
     */
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(OthersDynamicActivity.this,"token",""));
    }

    /**
     * Handles taps from the views registered in initEvent. Only back_normal is registered, and its
     * case closes this screen; any other id would match no case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                // finish removes this activity, so the user goes back to whatever screen started
                // it.
                this.finish();
                break;
        }
    }

    /**
     * Builds the row adapter over datas with the dynamic_search_item layout, then attaches it and
     * a vertical LinearLayoutManager to the RecyclerView. It runs once from onCreate; later data
     * changes reach the screen only through notifyDataSetChanged in postData's callback.
     */
    private void loadData() {
        // The anonymous subclass supplies convert, which fills one row. Holders are reused for
        // other items as the list scrolls, so any view whose state depends on the item must be set
        // on every path; the verify badge and the nine grid containers are set both ways for that
        // reason.
        adapter = new BaseRecyclerAdapter<HomepageDynamicListBean.mData.mCollection_list>
                (OthersDynamicActivity.this,R.layout.dynamic_search_item,datas) {
            @Override
            public void convert(BaseViewHolder holder, final HomepageDynamicListBean.mData.mCollection_list item, int position) {
                // The name line is written when at least one of name and company position is
                // non-null, passing both to StringUtils.joinPresent with " · " as the separator.
                // When both are null the view is not written and keeps what the holder last
                // showed.
                if (item.getName() != null || item.getCompany_position() != null) {
                    holder.setText(R.id.name, StringUtils.joinPresent(" · ", item.getName(), item.getCompany_position()));
                }
                // The company name is written only when present; a null leaves the view as it was.
                if (item.getCompany_name() != null) {
                    holder.setText(R.id.company_name, item.getCompany_name());
                }
                // The avatar is loaded only when a URL is present. Picasso ties each request to
                // its ImageView, so a load into a reused view supersedes an earlier one for it;
                // fit sizes the image to the view's bounds, centerCrop fills them, and
                // CircleCornerForm is applied as a transform.
                if (item.getAvatar() != null) {
                    Picasso.with(OthersDynamicActivity.this)
                            .load(item.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.avatar));
                }
                // With the constant on the left, a null authentication_res counts as unverified
                // instead of throwing. Only the exact string "1" shows the badge; "0", "" or null
                // hide it, and both branches are needed because a reused row may still show a
                // badge from its previous item.
                if ("1".equals(item.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                // Pictures arrive as one comma-separated string of URLs. A null or empty string
                // skips all splitting and goes to the outer else, which hides all nine grids.
                if (item.getPicture() != null && item.getPicture().length() != 0) {
                    // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two
                    // entries and a string made only of commas gives an empty array, which falls
                    // to the final else. The array is final so the click listeners below can
                    // capture it.
                    final String[] strarray = item.getPicture().split(",");
                    // One of nine containers, ll_one to ll_nine, is shown for 1 to 9 URLs and the
                    // other eight are set GONE. Each branch sets all nine because a reused holder
                    // may still show the grid of its previous item; a new size would need both a
                    // layout container and a branch like these.
                    if (strarray.length == 1) {
                        holder.getView(R.id.ll_one).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            // With one URL, the single tile one_one shows strarray[0].
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.one_one));
                            // setOnClickListener replaces any listener left on one_one from an
                            // earlier item, so a tap always reaches this item's URL array.
                            holder.getView(R.id.one_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog gets the whole URL list as a fixed-size List
                                    // backed by strarray, plus the index of the picture to open
                                    // first; with one picture that index can only be 0.
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 2) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.two_one));
                            holder.getView(R.id.two_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.two_two));
                            // A tap on the second tile opens the same two-entry list at index 1,
                            // so the viewer starts on b.jpg in the example above rather than on
                            // the first picture.
                            holder.getView(R.id.two_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 3) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.three_one));
                            holder.getView(R.id.three_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.three_two));
                            holder.getView(R.id.three_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.three_three));
                            // A tap on three_three opens the dialog at index 2, the last picture;
                            // every tile passes its own index so the viewer starts on the image
                            // that was tapped.
                            holder.getView(R.id.three_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 4) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.four_one));
                            holder.getView(R.id.four_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.four_two));
                            holder.getView(R.id.four_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.four_three));
                            holder.getView(R.id.four_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[3])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.four_four));
                            holder.getView(R.id.four_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 3);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 5) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.five_one));
                            holder.getView(R.id.five_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.five_two));
                            holder.getView(R.id.five_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.five_three));
                            holder.getView(R.id.five_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[3])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.five_four));
                            holder.getView(R.id.five_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 3);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[4])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.five_five));
                            holder.getView(R.id.five_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 4);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 6) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.six_one));
                            holder.getView(R.id.six_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.six_two));
                            holder.getView(R.id.six_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.six_three));
                            holder.getView(R.id.six_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[3])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.six_four));
                            holder.getView(R.id.six_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 3);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[4])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.six_five));
                            holder.getView(R.id.six_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 4);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[5])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.six_six));
                            holder.getView(R.id.six_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 5);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 7) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_one));
                            holder.getView(R.id.seven_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_two));
                            holder.getView(R.id.seven_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_three));
                            holder.getView(R.id.seven_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[3])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_four));
                            holder.getView(R.id.seven_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 3);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[4])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_five));
                            holder.getView(R.id.seven_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 4);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[5])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_six));
                            holder.getView(R.id.seven_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 5);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[6])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.seven_seven));
                            holder.getView(R.id.seven_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 6);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 8) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_one));
                            holder.getView(R.id.eight_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_two));
                            holder.getView(R.id.eight_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_three));
                            holder.getView(R.id.eight_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[3])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_four));
                            holder.getView(R.id.eight_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 3);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[4])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_five));
                            holder.getView(R.id.eight_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 4);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[5])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_six));
                            holder.getView(R.id.eight_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 5);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[6])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_seven));
                            holder.getView(R.id.eight_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 6);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[7])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.eight_eight));
                            holder.getView(R.id.eight_eight).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 7);
                                    dialog.show();
                                }
                            });
                        }
                    } else if (strarray.length == 9) {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.VISIBLE);
                        for (int i = 0; i < strarray.length; i++) {
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[0])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_one));
                            holder.getView(R.id.nine_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 0);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[1])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_two));
                            holder.getView(R.id.nine_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 1);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[2])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_three));
                            holder.getView(R.id.nine_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 2);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[3])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_four));
                            holder.getView(R.id.nine_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 3);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[4])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_five));
                            holder.getView(R.id.nine_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 4);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[5])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_six));
                            holder.getView(R.id.nine_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 5);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[6])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_seven));
                            holder.getView(R.id.nine_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 6);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[7])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_eight));
                            holder.getView(R.id.nine_eight).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 7);
                                    dialog.show();
                                }
                            });
                            Picasso.with(OthersDynamicActivity.this)
                                    .load(strarray[8])
                                    .fit()
                                    .centerCrop()
                                    .into((ImageView) holder.getView(R.id.nine_nine));
                            holder.getView(R.id.nine_nine).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // nine_nine opens the dialog at index 8, the last valid index
                                    // of a nine-entry array.
                                    PhotoShowDialog dialog = new PhotoShowDialog(OthersDynamicActivity.this,
                                            Arrays.asList(strarray), 8);
                                    dialog.show();
                                }
                            });
                        }
                    } else {
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                    }
                } else {
                    // No picture string at all: the nine containers are hidden in a loop over
                    // their ids, giving the same result as the nine separate calls in the branch
                    // above.
                    for (int id : new int[]{R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.ll_nine}) {
                        holder.getView(id).setVisibility(View.GONE);
                    }
                }
                // The forwarding count arrives as a string and is shown as is; a null leaves the
                // view unchanged.
                if (item.getForwarding_num() != null) {
                    holder.setText(R.id.forwarding_num, item.getForwarding_num());
                }
                // The comment count is written the same way, only when non-null.
                if (item.getComment_num() != null) {
                    holder.setText(R.id.comment_num, item.getComment_num());
                }
                // The thumb count goes into the like_num view; a null leaves it unchanged.
                if (item.getThumb_num() != null) {
                    holder.setText(R.id.like_num, item.getThumb_num());
                }
                // The collection count is written only when the bean carries one.
                if (item.getCollection_num() != null) {
                    holder.setText(R.id.collection_num, item.getCollection_num());
                }
                // An avatar tap opens OthersHomePageActivity for the post's author, passing
                // item.getUid() under "uid"; the listener is set again on every bind so it always
                // targets the item now in the row.
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // view.getContext() is the context of the tapped view, and startActivity
                        // is called on this activity through the enclosing instance.
                        Intent intent = new Intent(view.getContext(), OthersHomePageActivity.class);
                        intent.putExtra("uid", item.getUid());
                        startActivity(intent);
                    }
                });
                // A tap on the ll_dynamic area opens PersonalDynamicActivity with the post's id
                // under the key "dongID".
                holder.getView(R.id.ll_dynamic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), PersonalDynamicActivity.class);
                        intent.putExtra("dongID", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        // The adapter is attached while datas is still empty; rows appear once the callback fills
        // the list and notifies the adapter.
        recyclerView.setAdapter(adapter);
        // VERTICAL with reverseLayout false lays rows top to bottom in datas order, so the first
        // post of the reply is the top row.
        LinearLayoutManager manager = new LinearLayoutManager(OthersDynamicActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Sends the list request for uid and, on a success code, swaps the returned posts into datas.
     * It runs once from onCreate, before loadData builds the adapter that its callback notifies.
     */
    private void postData() {
        // Builds a form-encoded request with the "token" and "uid" fields for the
        // others_user_dynamic_list endpoint; enqueue sends it asynchronously and reports to the
        // BaseCallBack given here.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("uid", uid)
                .form()
                .url("https://api.example/index.php/api/" + "user/others_user_dynamic_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is turned into text with toString and parsed by Gson
                        // into HomepageDynamicListBean; the posts are read from its data part.
                        HomepageDynamicListBean mHomepageDynamicListBean
                                = new Gson().fromJson(o.toString(), HomepageDynamicListBean.class);
                        // Only code "0" updates the screen; any other code leaves datas and the
                        // rows as they were, and nothing is shown to the user.
                        if (mHomepageDynamicListBean.getCode().equals("0")) {
                            // clear before addAll replaces the rows rather than appending, so
                            // repeating the request would show each post once instead of twice.
                            datas.clear();
                            datas.addAll(mHomepageDynamicListBean.getData().getUser_dynamic_list());
                            // notifyDataSetChanged makes the RecyclerView rebind its rows through
                            // convert with the new contents of datas.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // A non-success status reported as an int is only logged under the tag "cc";
                    // the list stays as it was, which on first load means empty.
                    @Override
                    public void onError(int i) {
                        Log.e("cc", "cc"+ i);
                    }

                    // Transport failures such as a missing network arrive as an IOException and
                    // are only logged under the tag "ff"; no retry is made and the list stays as
                    // it was.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
}
