/*
 * Shows a keyword search over one of three list kinds, chosen by the "type" Intent extra, and
 * renders the results in a RecyclerView. onCreate runs a fixed order: initView reads type and
 * type_title and sets the hint, initData loads the saved token, initEvent wires the back and
 * search clicks, and loadData builds the one adapter that matches type over the shared datas list.
 * Pressing the search area calls postData, which posts token, keyword and type to the server,
 * replaces the contents of datas with the parsed results and notifies the adapter that loadData
 * created. In the type "2" list, the add-friend button stores the row's uid in to_uid and then
 * calls postAddfriend, which reads that field to send the request.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quaneno.app.bean.DynamicSearchListBean;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * The activity itself is the click listener for the back arrow and the search area; every
 * row-level click is handled by an anonymous listener created inside an adapter's convert method
 * instead.
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These four view fields are filled by ButterKnife.bind in onCreate, so they stay null until
     * that call; initView, initEvent, loadData and onClick, the methods that use them, are all
     * reached after it.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * The list gets its adapter and its layout manager only in loadData, and only when type is
     * "1", "2" or "3"; for any other value neither is set.
     */
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * The same string chooses the adapter built in loadData, chooses the adapter refreshed in
     * postData, and is sent to the server as the type parameter, so the three uses must agree on
     * the values "1", "2" and "3".
     */
    private String type;//list的类型
    /**
     * Used only to build the search hint and for logging; it plays no part in the request or in
     * choosing the adapter.
     */
    private String type_title;
    /**
     * Read once in initData and sent unchanged with both the search request and the add-friend
     * request.
     */
    private String token;
    /**
     * At most one of these three adapters is ever created, by the matching branch of loadData; the
     * other two stay null, which is why postData checks type again before calling
     * notifyDataSetChanged.
     */
    private BaseRecyclerAdapter adapter_one;
    private BaseRecyclerAdapter adapter_two;
    private BaseRecyclerAdapter adapter_three;
    /**
     * The single backing list passed to whichever adapter is built. The field is never reassigned;
     * postData changes its contents with clear and addAll, so the object given to the adapter is
     * the one that receives each new result set.
     */
    private List<DynamicSearchListBean.mData.mCollection_list> datas = new ArrayList<>();
    /**
     * Holds the uid of the last row whose add-friend button was tapped. The click handler writes
     * it immediately before calling postAddfriend, which reads it as the touid parameter.
     */
    private String to_uid;
    /**
     * The trimmed keyword taken at the moment of the last search click; postData sends it as the
     * so parameter and also quotes it in the no-results toast.
     */
    private String edt_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The order matters: initView must run before loadData because loadData branches on type,
        // and initData must run before any search so that token is filled when postData sends it.
        initView();
        initData();
        initEvent();
        // loadData only builds the adapter over the still-empty datas list and does no network
        // work, so the screen shows no rows until the first search succeeds.
        loadData();

    }

    private void initView() {
        // Both extras come from the Intent that started the activity; the launching screen is
        // expected to supply type as "1", "2" or "3", and type_title as the label for the hint.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        type_title = intent.getStringExtra("type_title");

        // Both values are logged at error level under fixed tags; a missing extra is printed as
        // the text null by string concatenation.
        Log.e("打印TYPE","=========="+type);
        Log.e("打印TYPE_TITLE","=========="+type_title);

        // The hint is type_title placed between a fixed prefix and a fixed suffix; when type_title
        // is missing, concatenation inserts the four characters null in its place.
        edtSearch.setHint("搜索"+type_title+"关键字");
        // The back arrow is shown explicitly here; tapping it reaches the back_normal case in
        // onClick, which finishes the activity.
        backNormal.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        // Both views route to onClick below, which tells them apart by view id.
        backNormal.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns whatever object getParam returns into text; if getParam ever
        // returned null, the token sent to the server would be the string null rather than an
        // empty value.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered in initEvent reach this switch; any other id would match no
        // case and nothing would happen.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_search:
                // The keyword is read at click time and trimmed, so "  abc  " is sent as "abc" and
                // an input of only spaces becomes an empty string; no check stops an empty keyword
                // from being sent.
                edt_search = edtSearch.getText().toString().trim();

                // postData only enqueues the request and returns, so this click handler finishes
                // at once and the list changes later, when the response callback runs.
                postData();

                break;
        }


    }

    /**
     * Builds one row adapter, chosen by type, over the shared datas list and attaches it to the
     * RecyclerView with a vertical LinearLayoutManager. The three branches differ only in row
     * layout and in which fields each row binds; none of them fetches data.
     */
    private void loadData() {

        // Type "1" rows show a post with its author header, a picture grid of up to nine images
        // and four counters.
        if (type.equals("1")) {

            // The anonymous subclass supplies convert, which binds one item onto one row holder;
            // the adapter is given the activity, the row layout and the shared datas list.
            adapter_one = new BaseRecyclerAdapter<DynamicSearchListBean.mData.mCollection_list>(
                    SearchActivity.this, R.layout.dynamic_search_item, datas) {

                // convert runs each time a row is bound. Holders are reused for other rows as the
                // list scrolls, which is why each visibility decision below sets both the visible
                // and the gone state rather than only one.
                @Override
                public void convert(BaseViewHolder holder, final DynamicSearchListBean.mData.mCollection_list item, int position) {
                    // The text is shown as "name · position"; for example, name A and position B
                    // give "A · B". It is set when both fields are non-null.
                    if (item.getName() != null && item.getCompany_position() != null) {
                        holder.setText(R.id.name, item.getName() + " · " + item.getCompany_position());
                    }
                    // Text fields are written only when the value is non-null; a null value skips
                    // the setText call entirely.
                    if (item.getCompany_name() != null) {
                        holder.setText(R.id.company_name, item.getCompany_name());
                    }
                    if (item.getAvatar() != null) {
                        // The avatar is passed through the CircleCornerForm transform, then fit
                        // and centerCrop size it to the ImageView's bounds; no request is made
                        // when the avatar value is null.
                        Picasso.with(SearchActivity.this)
                                .load(item.getAvatar())
                                .transform(new CircleCornerForm())
                                .fit()
                                .centerCrop().into((ImageView) holder.getView(R.id.avatar));
                    }
                    // "1".equals is null-safe, so a null or any other value for the authentication
                    // result goes to the else branch and hides the badge instead of throwing.
                    if ("1".equals(item.getAuthentication_res())) {
                        holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.card_verify).setVisibility(View.GONE);
                    }
                    //允许0图
                    if (item.getPicture() != null && item.getPicture().length() != 0) {
                        // The picture field is a comma-separated list of image addresses. For
                        // example "a,b,c" splits into three entries; String.split drops trailing
                        // empty strings, so "a,b," gives two entries and "," alone gives zero. The
                        // entry count then selects one of the nine grid containers below.
                        final String[] pictures = item.getPicture().split(",");
                        // Exactly one of the nine containers ll_one to ll_nine is made visible,
                        // the one whose slot count equals the number of pictures; all others are
                        // set to GONE so a reused holder cannot keep the grid from a previous row.
                        if (pictures.length == 1) {
                            holder.getView(R.id.ll_one).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // One picture fills the single slot one_one, centre-cropped to the
                            // slot's size.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.one_one)));
                                // The pictures array is final so the listener can capture it;
                                // tapping the image opens PhotoShowDialog over the whole list
                                // starting at index 0.
                                holder.getView(R.id.one_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 2) {
                            // Two pictures: only ll_two is shown, and its two slots receive
                            // pictures[0] and pictures[1].
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // Each slot in the two-picture grid gets the image at its own
                            // position, and its tap listener opens the viewer at that same index.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this)
                                        .load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.two_one)));
                                // Tapping the first slot opens the viewer on the full list at
                                // index 0.
                                holder.getView(R.id.two_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });

                                // The second slot shows pictures[1], the second split entry.
                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.two_two)));
                                // Tapping the second slot opens the same list at index 1, so the
                                // viewer starts on the image the user touched.
                                holder.getView(R.id.two_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 3) {
                            // Three pictures: only ll_three is visible. For "a,b,c", three_one
                            // shows a, three_two shows b and three_three shows c.
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // Slot positions map to array indexes one-to-one: three_one to 0,
                            // three_two to 1, three_three to 2.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.three_one)));
                                // Every slot passes the complete list to PhotoShowDialog; only the
                                // starting index changes from slot to slot.
                                holder.getView(R.id.three_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });

                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.three_two)));
                                // The index passed here is 1, matching the picture loaded into
                                // three_two just above.
                                holder.getView(R.id.three_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.three_three)));
                                // The third slot opens the viewer at index 2, the last entry in a
                                // three-picture list.
                                holder.getView(R.id.three_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 4) {
                            // Four pictures: only ll_four is shown and its four slots take
                            // pictures[0] through pictures[3].
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // In this branch the array has exactly four entries, so indexes 0 to 3
                            // are all in range.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.four_one)));
                                // The first of the four slots opens the viewer at index 0.
                                holder.getView(R.id.four_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });

                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.four_two)));
                                // four_two maps to index 1 both for the loaded image and for the
                                // viewer's start position.
                                holder.getView(R.id.four_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.four_three)));
                                // four_three maps to index 2 for both the image and the viewer.
                                holder.getView(R.id.four_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[3])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.four_four)));
                                // four_four maps to index 3, the last entry of a four-picture
                                // list.
                                holder.getView(R.id.four_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 3).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 5) {
                            // Five pictures: only ll_five is visible. Each slot five_one to
                            // five_five shows the entry at its own position, and each opens the
                            // viewer at that index.
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // With exactly five entries, the highest index used below is 4, the
                            // length minus one.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.five_one)));
                                // The first slot starts the viewer at index 0.
                                holder.getView(R.id.five_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.five_two)));
                                // five_two starts the viewer at index 1, matching pictures[1]
                                // loaded just above.
                                holder.getView(R.id.five_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.five_three)));
                                // five_three starts the viewer at index 2.
                                holder.getView(R.id.five_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[3])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.five_four)));
                                // five_four starts the viewer at index 3.
                                holder.getView(R.id.five_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 3).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[4])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.five_five)));
                                // five_five starts the viewer at index 4, the last of the five.
                                holder.getView(R.id.five_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 4).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 6) {
                            // Six pictures: only ll_six is visible, and its slots six_one to
                            // six_six take entries 0 to 5 in order.
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // As in the smaller grids, each slot's image index and viewer start
                            // index are the same number.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.six_one)));
                                // six_one opens the viewer at the first picture, index 0.
                                holder.getView(R.id.six_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.six_two)));
                                // six_two opens the viewer at index 1.
                                holder.getView(R.id.six_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.six_three)));
                                // six_three opens the viewer at index 2.
                                holder.getView(R.id.six_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[3])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.six_four)));
                                // six_four opens the viewer at index 3.
                                holder.getView(R.id.six_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 3).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[4])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.six_five)));
                                // six_five opens the viewer at index 4.
                                holder.getView(R.id.six_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 4).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[5])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.six_six)));
                                // six_six opens the viewer at index 5, the last entry when there
                                // are six.
                                holder.getView(R.id.six_six).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 5).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 7) {
                            // Seven pictures: only ll_seven is visible; slots seven_one to
                            // seven_seven take entries 0 to 6.
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // The array holds exactly seven entries here, so pictures[6] below is
                            // the last valid index.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.seven_one)));
                                // seven_one opens the viewer at index 0.
                                holder.getView(R.id.seven_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.seven_two)));
                                // seven_two opens the viewer at index 1.
                                holder.getView(R.id.seven_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.seven_three)));
                                // seven_three opens the viewer at index 2.
                                holder.getView(R.id.seven_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[3])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.seven_four)));
                                // seven_four opens the viewer at index 3.
                                holder.getView(R.id.seven_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 3).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[4])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.seven_five)));
                                // seven_five opens the viewer at index 4.
                                holder.getView(R.id.seven_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 4).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[5])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.seven_six)));
                                // seven_six opens the viewer at index 5.
                                holder.getView(R.id.seven_six).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 5).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[6])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.seven_seven)));
                                // seven_seven opens the viewer at index 6, the last of seven.
                                holder.getView(R.id.seven_seven).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 6).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 8) {
                            // Eight pictures: only ll_eight is visible; slots eight_one to
                            // eight_eight take entries 0 to 7.
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                            // With eight entries, the indexes used below run from 0 to 7 and all
                            // stay within the array.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_one)));
                                // eight_one opens the viewer at index 0.
                                holder.getView(R.id.eight_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.eight_two)));
                                // eight_two opens the viewer at index 1.
                                holder.getView(R.id.eight_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_three)));
                                // eight_three opens the viewer at index 2.
                                holder.getView(R.id.eight_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[3])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_four)));
                                // eight_four opens the viewer at index 3.
                                holder.getView(R.id.eight_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 3).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[4])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_five)));
                                // eight_five opens the viewer at index 4.
                                holder.getView(R.id.eight_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 4).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[5])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_six)));
                                // eight_six opens the viewer at index 5.
                                holder.getView(R.id.eight_six).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 5).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[6])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_seven)));
                                // eight_seven opens the viewer at index 6.
                                holder.getView(R.id.eight_seven).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 6).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[7])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.eight_eight)));
                                // eight_eight opens the viewer at index 7, the last of eight.
                                holder.getView(R.id.eight_eight).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 7).show();
                                    }
                                });
                            }

                        } else if (pictures.length == 9) {
                            // Nine pictures, the largest grid: only ll_nine is visible, and slots
                            // nine_one to nine_nine take entries 0 to 8.
                            holder.getView(R.id.ll_one).setVisibility(View.GONE);
                            holder.getView(R.id.ll_two).setVisibility(View.GONE);
                            holder.getView(R.id.ll_three).setVisibility(View.GONE);
                            holder.getView(R.id.ll_four).setVisibility(View.GONE);
                            holder.getView(R.id.ll_five).setVisibility(View.GONE);
                            holder.getView(R.id.ll_six).setVisibility(View.GONE);
                            holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                            holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                            holder.getView(R.id.ll_nine).setVisibility(View.VISIBLE);
                            // Nine is the highest count with its own container; longer lists fall
                            // through to the final else, which shows no grid at all.
                            for (int i = 0; i < pictures.length; i++) {
                                Picasso.with(SearchActivity.this).
                                        load(pictures[0])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_one)));
                                // nine_one opens the viewer at index 0.
                                holder.getView(R.id.nine_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 0).show();
                                    }
                                });

                                Picasso.with(SearchActivity.this).
                                        load(pictures[1])
                                        .fit().
                                        centerCrop().into(((ImageView) holder.getView(R.id.nine_two)));
                                // nine_two opens the viewer at index 1.
                                holder.getView(R.id.nine_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 1).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[2])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_three)));
                                // nine_three opens the viewer at index 2.
                                holder.getView(R.id.nine_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 2).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[3])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_four)));
                                // nine_four opens the viewer at index 3.
                                holder.getView(R.id.nine_four).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 3).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[4])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_five)));
                                // nine_five opens the viewer at index 4.
                                holder.getView(R.id.nine_five).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 4).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[5])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_six)));
                                // nine_six opens the viewer at index 5.
                                holder.getView(R.id.nine_six).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 5).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[6])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_seven)));
                                // nine_seven opens the viewer at index 6.
                                holder.getView(R.id.nine_seven).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 6).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[7])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_eight)));
                                // nine_eight opens the viewer at index 7.
                                holder.getView(R.id.nine_eight).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 7).show();
                                    }
                                });
                                Picasso.with(SearchActivity.this).
                                        load(pictures[8])
                                        .fit()
                                        .centerCrop()
                                        .into(((ImageView) holder.getView(R.id.nine_nine)));
                                // nine_nine opens the viewer at index 8, the last of nine.
                                holder.getView(R.id.nine_nine).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PhotoShowDialog(SearchActivity.this, Arrays.asList(pictures), 8).show();
                                    }
                                });
                            }

                        } else {
                            // Reached when the split gives zero entries or more than nine. For
                            // example "," splits to an empty array and a list of ten addresses
                            // gives ten entries; in both cases all nine containers are hidden, so
                            // the row shows no pictures.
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
                        // Reached when the picture field is null or empty; all containers are
                        // hidden so a reused holder does not keep an earlier row's grid.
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

                    // The four counters are written as text straight from the item, and each one
                    // only when its value is non-null.
                    if (item.getForwarding_num() != null) {
                        holder.setText(R.id.forwarding_num, item.getForwarding_num());
                    }
                    if (item.getComment_num() != null) {
                        holder.setText(R.id.comment_num, item.getComment_num());
                    }
                    if (item.getThumb_num() != null) {
                        holder.setText(R.id.like_num, item.getThumb_num());
                    }
                    if (item.getCollection_num() != null) {
                        holder.setText(R.id.collection_num, item.getCollection_num());
                    }
                    // Tapping the avatar opens OthersHomePageActivity for this row's author,
                    // passing the item's uid under the key "uid".
                    holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), OthersHomePageActivity.class);
                            intent.putExtra("uid", item.getUid());
                            startActivity(intent);
                        }
                    });
                    // Tapping the post body opens PersonalDynamicActivity, passing the item's id
                    // under the key "dongID".
                    holder.getView(R.id.ll_dynamic).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), PersonalDynamicActivity.class);
                            intent.putExtra("dongID", item.getId());
                            startActivity(intent);
                        }
                    });


                }
            };
            // The adapter is attached before the layout manager; the RecyclerView needs both
            // before it lays out any rows, and both are in place before loadData returns.
            recyclerView.setAdapter(adapter_one);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);


        } else if (type.equals("2")) {

            // Type "2" rows show a cooperation entry: author header, title, demand text, industry,
            // city, message count and buttons to add a friend or start a chat. This layout names
            // its header field name_position, not name.
            adapter_two = new BaseRecyclerAdapter<DynamicSearchListBean.mData.mCollection_list>(SearchActivity.this, R.layout.cooperate_fragment_item, datas) {
                @Override
                public void convert(BaseViewHolder holder, final DynamicSearchListBean.mData.mCollection_list item, int position) {
                    // Header text is "name · position", set only when both parts are non-null.
                    if (item.getName() != null && item.getCompany_position() != null) {
                        holder.setText(R.id.name_position, item.getName() + " · " + item.getCompany_position());
                    }
                    if (item.getCompany_name() != null) {
                        holder.setText(R.id.company_name, item.getCompany_name());
                    }
                    if (item.getAvatar() != null) {
                        Picasso.with(SearchActivity.this)
                                .load(item.getAvatar())
                                .transform(new CircleCornerForm())
                                .fit()
                                .centerCrop().into((ImageView) holder.getView(R.id.avatar));
                    }
                    // The badge is shown only for the exact value "1", and both states are set so
                    // a reused holder is corrected.
                    if ("1".equals(item.getAuthentication_res())) {
                        holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.card_verify).setVisibility(View.GONE);
                    }

                    if (item.getTitle() != null) {
                        holder.setText(R.id.title, item.getTitle());
                    }
                    // The avatar tap opens the author's home page with the uid extra, the same as
                    // in the type "1" rows.
                    holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), OthersHomePageActivity.class);
                            intent.putExtra("uid", item.getUid());
                            startActivity(intent);
                        }
                    });
                    // The demand text goes into the content view; industry, city_id and msg_num
                    // below each go to their own view, and each only when non-null.
                    if (item.getDemand() != null) {
                        holder.setText(R.id.content, item.getDemand());
                    }
                    if (item.getIndustry() != null) {
                        holder.setText(R.id.industry, item.getIndustry());
                    }
                    if (item.getCity_id() != null) {
                        holder.setText(R.id.location, item.getCity_id());
                    }
                    if (item.getMsg_num() != null) {
                        holder.setText(R.id.msg_num, item.getMsg_num());
                    }
                    //根据是否已经添加好友确定是否添加好友按钮是否显示
                    if (item.getIs_friend().equals("0")) {
                        // Only the exact value "0" shows the add-friend button; any other value
                        // hides it. The value comes from the search result, so the button's state
                        // changes only when the rows are bound again from new data.
                        holder.getView(R.id.add_friend).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.add_friend).setVisibility(View.GONE);
                    }
                    // The listener closes over this row's item, so each row's button sends its own
                    // uid even though the to_uid field is shared.
                    holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // to_uid must be assigned before postAddfriend runs, because that
                            // method reads the field rather than taking the uid as an argument.
                            to_uid = item.getUid();
                            postAddfriend();
                        }
                    });
                    holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts a one-to-one chat through NimUIKit with the row author's uid
                            // as the account and null as the third argument.
                            NimUIKit.startP2PSession(SearchActivity.this, item.getUid(), null);
                        }
                    });


                }
            };
            // Same attachment steps as the type "1" branch, with adapter_two as the adapter.
            recyclerView.setAdapter(adapter_two);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

        } else if (type.equals("3")) {
            // Type "3" rows show an article: author header, read count, title and a cover image,
            // with taps leading to the author or the article.
            adapter_three = new BaseRecyclerAdapter<DynamicSearchListBean.mData.mCollection_list>(SearchActivity.this, R.layout.article_fragment_item, datas) {

                @Override
                public void convert(BaseViewHolder holder, final DynamicSearchListBean.mData.mCollection_list item, int position) {

                    // In this layout the "name · position" header goes into tv_name, and R.id.name
                    // further down is used for the article title.
                    if (item.getName() != null && item.getCompany_position() != null) {
                        holder.setText(R.id.tv_name, item.getName() + " · " + item.getCompany_position());
                    }
                    if (item.getCompany_name() != null) {
                        holder.setText(R.id.company_name, item.getCompany_name());
                    }
                    if (item.getAvatar() != null) {
                        // The author's avatar goes into article_imageView in this layout, with the
                        // same circle transform used for avatars in the other two lists.
                        Picasso.with(SearchActivity.this)
                                .load(item.getAvatar())
                                .transform(new CircleCornerForm())
                                .fit()
                                .centerCrop().into((ImageView) holder.getView(R.id.article_imageView));
                    }
                    if ("1".equals(item.getAuthentication_res())) {
                        holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.card_verify).setVisibility(View.GONE);
                    }
                    // The read count is shown as given, and only when non-null.
                    if (item.getRead_num() != null) {
                        holder.setText(R.id.read_num, item.getRead_num());
                    }
                    // The article title is written into the view with id name, not into a title
                    // view as in type "2".
                    if (item.getTitle() != null) {
                        holder.setText(R.id.name, item.getTitle());
                    }
                    if (item.getPoster() != null) {
                        // The cover poster uses the same CircleCornerForm transform as the avatar,
                        // then fit and centerCrop to the cover's bounds.
                        Picasso.with(SearchActivity.this)
                                .load(item.getPoster())
                                .transform(new CircleCornerForm())
                                .fit()
                                .centerCrop().into((ImageView) holder.getView(R.id.cover));
                    }
                    // Tapping the avatar opens the author's home page with the uid extra.
                    holder.getView(R.id.article_imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), OthersHomePageActivity.class);
                            intent.putExtra("uid", item.getUid());
                            startActivity(intent);
                        }
                    });
                    // Tapping the article area opens PersonalArticleActivity with both the item id
                    // under "dongID" and the author uid under "uid".
                    holder.getView(R.id.article).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), PersonalArticleActivity.class);
                            intent.putExtra("dongID", item.getId());
                            intent.putExtra("uid", item.getUid());
                            startActivity(intent);
                        }
                    });
                }
            };
            // Same attachment steps again, with adapter_three as the adapter.
            recyclerView.setAdapter(adapter_three);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);


        }


    }

    /**
     * Sends the search as a form post and, on a successful reply, swaps the list contents. It
     * depends on token from initData, edt_search from the click handler, and the adapter for the
     * current type from loadData.
     */
    private void postData() {


        // Three form fields are sent: the saved token, the trimmed keyword as so, and the list
        // type, to the Homelist/so endpoint under the shared API base address.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)//个人token
                .addParam("so", edt_search)//搜索关键字
                .addParam("type", type)//1或2或3
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/so").build()
                .enqueue(new BaseCallBack() {
            // The response object is turned into text with toString and parsed by Gson into
            // DynamicSearchListBean; its data holds the collection_list used to fill the rows.
            @Override
            public void onSuccess(Object obj) {

                DynamicSearchListBean listBean = new Gson().fromJson(obj.toString(), DynamicSearchListBean.class);
                // Only the code "0" updates the list; for any other code nothing happens, and rows
                // from the previous search remain on screen.
                if (listBean.getCode().equals("0")) {
                    // An empty result shows a short toast that quotes the keyword, then carries
                    // on, so the clear below still empties the list and old rows disappear.
                    if (listBean.getData().getCollection_list().size() == 0) {
                        Toast.makeText(SearchActivity.this, "很抱歉，没有找到与“" + edt_search + "”相关的内容", Toast.LENGTH_SHORT).show();
                    }

                    // Clearing before adding replaces the results rather than appending to them.
                    // For example, three old rows plus a reply with two items leaves exactly those
                    // two items.
                    datas.clear();
                    datas.addAll(listBean.getData().getCollection_list());

                    // Only the adapter built for the current type exists, so the same type test
                    // used in loadData picks which one is told that the data changed.
                    if (type.equals("1")) {
                        adapter_one.notifyDataSetChanged();
                    } else if (type.equals("2")) {
                        adapter_two.notifyDataSetChanged();
                    } else if (type.equals("3")) {

                        adapter_three.notifyDataSetChanged();
                    }
                }

            }

            // A server error is only logged with its code; the list and the screen stay as they
            // were and no message is shown.
            @Override
            public void onError(int error) {
                Log.e("cc", "cc" + error);
            }

            // A transport failure is also only logged; the list keeps its previous rows.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });

    }


    /**
     * 协作-列表添加好友点击事件
     */
    private void postAddfriend() {


        // Posts the saved token and the to_uid set by the tapped row to the Friend/to_friend
        // endpoint as form fields.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("touid", to_uid)
                .form()
                .url("https://api.example/index.php/api/" + "Friend/to_friend").build()
                .enqueue(new BaseCallBack() {


            @Override
            public void onSuccess(Object obj) {
                // The confirmation toast appears for any successful reply, since the body is not
                // read. The row's is_friend value is not changed here, so the add-friend button
                // stays visible until the rows are bound again from a new search.
                Toast.makeText(SearchActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(int error) {
                // Errors are only logged, and no message reaches the user.
                Log.e("cc", "cc" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is logged with the exception text; no retry is made and no
                // message is shown.
                Log.e("ff", "ff----" + e.toString());

            }
        });

    }


}
