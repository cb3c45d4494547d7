/*
 * Shows the signed-in user's own posts in a vertical list and lets the user delete one by
 * long-pressing it. onCreate reads the saved token, enqueues a form POST for the list, and builds
 * the RecyclerView adapter over the shared datas list. A response with code "0" refills datas in
 * place and calls notifyDataSetChanged. Each row shows author details, a verified badge, up to
 * nine comma-separated image URLs in one of nine prepared grids, and four counters, and it wires
 * taps to a profile screen, a detail screen and a photo viewer. A confirmed delete stores the post
 * id in dynamicId, posts a deletion request, and on success requests the list again.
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
import com.quaneno.app.bean.HomepageDynamicListBean;
import com.quaneno.app.iosdialog.AlertDialog;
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
 * The activity is its own click listener, so the back button is handled in onClick by view id. The
 * listeners inside the adapter are separate anonymous classes set on each bind.
 */
public class MyDynamicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife binds these fields in onCreate. They stay null until bind runs, so every setup
     * step that touches a view must come after it.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * loadData gives this view both the adapter and a vertical LinearLayoutManager.
     */
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * loadData creates the adapter. postData's success callback calls notifyDataSetChanged on it,
     * so it must be assigned before any list response is handled.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * The adapter constructor receives this object once. After that, postData clears and refills
     * the same object and never assigns a new list to the field.
     */
    private List<HomepageDynamicListBean.mData.mCollection_list> datas = new ArrayList<HomepageDynamicListBean.mData.mCollection_list>();

    /**
     * initData reads token once, and every request sends it. dynamicId holds the id of the post
     * last confirmed for deletion, and postDelete reads it, so it must be set before that call.
     */
    private String token, dynamicId;
    private String edt_search;
    /**
     * initView fills these from the launching Intent. Either extra may be absent, and
     * getStringExtra then returns null, which the field simply holds.
     */
    private String type, type_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks up the @BindView
        // ids inside it.
        setContentView(R.layout.activity_homepage_dynamic);
        // From this point the bound fields refer to real views, which initView needs straight
        // away.
        ButterKnife.bind(this);
        initView();
        // initData must run before postData so that token holds the saved value when the request
        // is built.
        initData();
        // Only the back button is wired here. Row taps are attached per bind inside the adapter's
        // convert.
        initEvent();
        // postData only enqueues the request and returns. loadData, which runs next, creates the
        // adapter that the success callback notifies.
        postData();
        loadData();
    }

    private void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        type_title = intent.getStringExtra("type_title");
        // The title is a fixed string, whatever type_title held.
        titleName.setText("我的动态");
        // The back icon is made visible here, whatever visibility the layout gave it.
        backNormal.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        // Back taps are routed into this activity's onClick.
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // getParam is given "" as its default value. String.valueOf turns the returned object into
        // the text that is sent as the token form field.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through the
        // switch and nothing happens.
        switch (v.getId()) {
            case R.id.back_normal:
                // finish() closes this screen and returns to the activity beneath it on the back
                // stack.
                finish();
                break;
        }
    }

    private void loadData() {
        // Rows are inflated from dynamic_search_item and bound from datas through convert. Each
        // bind sets new listeners on the possibly recycled views, so every listener captures the
        // current row's item o.
        adapter = new BaseRecyclerAdapter<HomepageDynamicListBean.mData.mCollection_list>(this, R.layout.dynamic_search_item, datas) {
            // position is unused here; all of the row's data comes from the item o.
            @Override
            public void convert(BaseViewHolder holder, final HomepageDynamicListBean.mData.mCollection_list o, int position) {
                //删除动态
                holder.getView(R.id.ll_dynamic).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A new dialog is built on every long press. The row's id is copied into
                        // dynamicId only when the positive button is tapped, so cancelling leaves
                        // dynamicId and the list unchanged.
                        new AlertDialog(MyDynamicActivity.this).builder().setTitle("删除动态")
                                .setMsg("确定删除此条动态？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The id comes from the captured item o rather than from
                                        // an adapter position, so it stays tied to the row that
                                        // was long-pressed even if the list changes while the
                                        // dialog is open.
                                        dynamicId = o.getId();
                                        postDelete();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            // This is an empty listener, so choosing cancel runs no code of its
                            // own here.
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                        // Consumed, so the click listener on ll_dynamic does not also open the
                        // detail page behind the dialog.
                        return true;
                    }
                });

                // A non-null value in either field is enough to set the text; a missing part is
                // left out with its dot.
                if (o.getName() != null || o.getCompany_position() != null) {
                    holder.setText(R.id.name, StringUtils.joinPresent(" · ", o.getName(), o.getCompany_position()));
                }
                // Each text view is written only for a non-null value. A null field leaves the
                // view's current text as it is.
                if (o.getCompany_name() != null) {
                    holder.setText(R.id.company_name, o.getCompany_name());
                }
                // Picasso loads the avatar asynchronously, passes it through CircleCornerForm, and
                // fits and center-crops it to the view. A null avatar makes no request and leaves
                // the ImageView as it is.
                if (o.getAvatar() != null) {
                    Picasso.with(MyDynamicActivity.this)
                            .load(o.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.avatar));
                }

                // The constant is compared first, so a null authentication_res counts as not
                // verified instead of throwing. Both branches set the visibility, so a reused row
                // never keeps another post's badge state.
                if ("1".equals(o.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }

                // Images arrive as one string of comma-separated URLs. A null value and an empty
                // string both go to the final else, which hides every grid.
                if (o.getPicture() != null && o.getPicture().length() != 0) {
                    // String.split drops trailing empty strings. "a.jpg,b.jpg," gives two entries
                    // and selects the two-image grid, while "," alone gives zero entries and ends
                    // in the branch that hides all grids. The array is final because the click
                    // listeners below capture it.
                    final String[] strarray = o.getPicture().split(",");

                    // The URL count picks one of nine containers, ll_one to ll_nine, each holding
                    // that many ImageViews. Every branch sets all nine containers because a
                    // recycled row may still show the grid of a post bound earlier.
                    if (strarray.length == 1) {
                        // A single URL shows ll_one, and only the view one_one receives an image.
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
                            //单张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.one_one));

                            //点击查看大图
                            holder.getView(R.id.one_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The viewer gets the whole URL list and position 0; with one
                                    // entry, that is the only position there is.
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });
                        }
                    } else if (strarray.length == 2) {
                        // With two URLs such as "a.jpg,b.jpg", ll_two is shown. two_one loads
                        // a.jpg and two_two loads b.jpg.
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
                            //两张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.two_one));

                            holder.getView(R.id.two_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each image passes the same full list to the viewer, together
                                    // with its own position: 0 here and 1 for two_two.
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            // strarray[1] is in range because this branch runs only when there are
                            // exactly two entries.
                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.two_two));

                            holder.getView(R.id.two_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });
                        }
                    } else if (strarray.length == 3) {
                        // Three URLs select ll_three. three_one, three_two and three_three receive
                        // entries 0, 1 and 2 in that order.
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
                            //三张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.three_one));

                            holder.getView(R.id.three_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.three_two));

                            holder.getView(R.id.three_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.three_three));

                            holder.getView(R.id.three_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Index 2 matches strarray[2], the URL loaded into three_three
                                    // just above. Keeping each viewer index equal to the load
                                    // index pairs every view with its own URL.
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });
                        }

                    } else if (strarray.length == 4) {
                        // Four URLs select ll_four, and the four_* views map to list positions 0
                        // through 3.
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
                            //四张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.four_one));

                            holder.getView(R.id.four_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.four_two));

                            holder.getView(R.id.four_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.four_three));

                            holder.getView(R.id.four_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[3])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.four_four));

                            holder.getView(R.id.four_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The last view in the four-image grid passes 3, the highest
                                    // valid position in a four-entry list.
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 3).show();
                                }
                            });
                        }

                    } else if (strarray.length == 5) {
                        // Five URLs select ll_five. For "a,b,c,d,e", "e" is loaded into five_five,
                        // and tapping it passes position 4.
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
                            //五张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.five_one));

                            holder.getView(R.id.five_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.five_two));

                            holder.getView(R.id.five_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.five_three));

                            holder.getView(R.id.five_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[3])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.five_four));

                            holder.getView(R.id.five_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 3).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[4])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.five_five));

                            holder.getView(R.id.five_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 4).show();
                                }
                            });
                        }

                    } else if (strarray.length == 6) {
                        // Six URLs select ll_six, and six_one to six_six receive positions 0 to 5.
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
                            //六张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.six_one));

                            holder.getView(R.id.six_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.six_two));

                            holder.getView(R.id.six_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.six_three));

                            holder.getView(R.id.six_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[3])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.six_four));

                            holder.getView(R.id.six_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 3).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[4])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.six_five));

                            holder.getView(R.id.six_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 4).show();
                                }
                            });

                            // six_six takes the sixth URL, strarray[5], and its tap passes the
                            // matching position 5.
                            Picasso.with(MyDynamicActivity.this).load(strarray[5])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.six_six));

                            holder.getView(R.id.six_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 5).show();
                                }
                            });
                        }

                    } else if (strarray.length == 7) {
                        // Seven URLs select ll_seven, and seven_one to seven_seven take positions
                        // 0 to 6.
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
                            //七张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_one));

                            holder.getView(R.id.seven_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_two));

                            holder.getView(R.id.seven_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_three));

                            holder.getView(R.id.seven_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[3])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_four));

                            holder.getView(R.id.seven_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 3).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[4])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_five));

                            holder.getView(R.id.seven_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 4).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[5])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_six));

                            holder.getView(R.id.seven_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 5).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[6])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.seven_seven));

                            holder.getView(R.id.seven_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 6).show();
                                }
                            });
                        }

                    } else if (strarray.length == 8) {
                        // Eight URLs select ll_eight, with eight_one to eight_eight on positions 0
                        // to 7.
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
                            //八张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_one));

                            holder.getView(R.id.eight_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_two));

                            holder.getView(R.id.eight_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_three));

                            holder.getView(R.id.eight_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[3])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_four));

                            holder.getView(R.id.eight_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 3).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[4])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_five));

                            holder.getView(R.id.eight_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 4).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[5])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_six));

                            holder.getView(R.id.eight_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 5).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[6])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_seven));

                            holder.getView(R.id.eight_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 6).show();
                                }
                            });

                            // strarray[7] is the last entry of an eight-entry array, and it is
                            // paired below with viewer position 7.
                            Picasso.with(MyDynamicActivity.this).load(strarray[7])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.eight_eight));

                            holder.getView(R.id.eight_eight).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 7).show();
                                }
                            });
                        }

                    } else if (strarray.length == 9) {
                        // Nine URLs, the largest count with its own grid, select ll_nine. nine_one
                        // to nine_nine use positions 0 to 8.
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
                            //九张图
                            Picasso.with(MyDynamicActivity.this).load(strarray[0])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_one));

                            holder.getView(R.id.nine_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 0).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[1])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_two));

                            holder.getView(R.id.nine_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 1).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[2])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_three));

                            holder.getView(R.id.nine_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 2).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[3])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_four));

                            holder.getView(R.id.nine_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 3).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[4])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_five));

                            holder.getView(R.id.nine_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 4).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[5])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_six));

                            holder.getView(R.id.nine_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 5).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[6])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_seven));

                            holder.getView(R.id.nine_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 6).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[7])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_eight));

                            holder.getView(R.id.nine_eight).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 7).show();
                                }
                            });

                            Picasso.with(MyDynamicActivity.this).load(strarray[8])
                                    .fit().centerCrop().into((ImageView) holder.getView(R.id.nine_nine));

                            holder.getView(R.id.nine_nine).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Position 8 is the ninth and final entry of the list passed
                                    // to the viewer.
                                    new PhotoShowDialog(MyDynamicActivity.this, Arrays.asList(strarray), 8).show();
                                }
                            });
                        }

                    } else {
                        // This branch is reached for zero entries, such as a picture value made
                        // only of commas, and for ten or more. All nine grids are hidden, so such
                        // a post shows no images.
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
                    // A null or empty picture value hides the same nine containers in a loop, so a
                    // recycled row that last showed a grid now shows none.
                    for (int id : new int[]{R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.ll_nine}) {
                        holder.getView(id).setVisibility(View.GONE);
                    }
                }

                // The counters are shown as the strings the server sends. A null count leaves the
                // view's current text in place.
                if (o.getForwarding_num() != null) {
                    holder.setText(R.id.forwarding_num, o.getForwarding_num());
                }
                if (o.getComment_num() != null) {
                    holder.setText(R.id.comment_num, o.getComment_num());
                }
                if (o.getThumb_num() != null) {
                    holder.setText(R.id.like_num, o.getThumb_num());
                }
                if (o.getCollection_num() != null) {
                    holder.setText(R.id.collection_num, o.getCollection_num());
                }

                //点击头像进入其他人主页
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the author's page and passes the post's uid under the key "uid".
                        Intent it = new Intent(v.getContext(), OthersHomePageActivity.class);
                        it.putExtra("uid", o.getUid());
                        startActivity(it);
                    }
                });

                //点击动态进入动态详情
                holder.getView(R.id.ll_dynamic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this post and passes the post id under the
                        // key "dongID".
                        Intent it = new Intent(v.getContext(), PersonalDynamicActivity.class);
                        it.putExtra("dongID", o.getId());
                        startActivity(it);
                    }
                });
            }
        };

        // The list starts empty and fills when postData's response arrives and datas is refilled.
        recyclerView.setAdapter(adapter);
        //垂直滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // VERTICAL with reverseLayout false lays rows out from top to bottom in datas order, so
        // the order the server returns is kept.
        recyclerView.setLayoutManager(layoutManager);
    }

    private void postData() {
        // The URL joins a fixed base with the user's post-list path. The token is the only form
        // field sent.
        final String url = "https://api.example/index.php/api/" + "user/user_dynamic_list";
        // The request is sent as a form POST and the call returns at once. The result comes back
        // later through the BaseCallBack methods below.
        BaseOkHttpClient.newBuilder().addParam("token", token).form().
                url(url).build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The body text from o.toString() is parsed as JSON into HomepageDynamicListBean.
                // The rows are taken from the data object's user_dynamic_list.
                HomepageDynamicListBean bean = new Gson().fromJson(o.toString(), HomepageDynamicListBean.class);
                // Only code "0" replaces the list. Any other code leaves the current rows and the
                // adapter untouched.
                if (bean.getCode().equals("0")) {
                    // Clearing first means a repeated fetch, such as the one after a delete,
                    // replaces the rows instead of appending a second copy of them.
                    datas.clear();//清除之前的数据
                    datas.addAll(bean.getData().getUser_dynamic_list());//将新数据添加
                    // Every row is redrawn because the whole list has been replaced.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int error) {
                // Errors reported as a number are only logged. The list keeps the rows it already
                // had.
                Log.e("cc", "cc" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are logged only. The user sees no message, and the list keeps
                // its current rows.
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    private void postDelete() {
        // The deletion request sends the token, the post id in data_id, and a fixed data_type of
        // "1".
        final String url = "https://api.example/index.php/api/" + "Homelist/social_deletion";
        // dynamicId is read when this builder is created, so the request carries the id that the
        // dialog's positive button set just before the call.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("data_id", dynamicId)
                .addParam("data_type", "1").form().
                url(url).build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Runs on any successful response; the body is not inspected. The list is
                // reloaded so the deleted post leaves it.
                Toast.makeText(MyDynamicActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                // postData sends the full list request again, and its success handler clears and
                // refills datas and then redraws the rows.
                postData();
            }

            @Override
            public void onError(int error) {
                // A delete that fails with an error code is only logged. No toast is shown and the
                // list is not reloaded, so the post stays visible.
                Log.e("cc", "cc" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A delete that fails at the network level is likewise only logged, and the row
                // stays in the list.
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }
}
