/*
 * Lists the current user's collected posts. On each resume it reads the stored token and posts it
 * with type "1" to the collection_list endpoint. When the JSON code is "0" it maps the body with
 * Gson and refills the datas list behind the adapter; any other code opens LoginActivity. The
 * adapter is built once in onActivityCreated, after onCreateView has bound the RecyclerView and
 * before onResume can fetch. Each row shows the author line, avatar, badge, a grid chosen by
 * picture count and four counters, and sends taps to a photo viewer, the author's page or the
 * post's detail screen.
 */
package com.quaneno.app.fragment.collectfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.LoginActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.CollectDynamicListBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The lifecycle order carries the setup. onCreateView binds the views. onActivityCreated builds
 * the adapter over the empty datas list. onResume then reloads the data, and onDestroyView
 * releases the bindings. Moving a step earlier in that chain would touch views or an adapter that
 * do not exist yet.
 */
public class DynamicFragment extends BaseFragment {

    /**
     * These three views are injected by ButterKnife.bind in onCreateView. They are null before
     * that call, and ButterKnife clears them again when unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    @BindView(R.id.joke_img_load)
    ImageView jokeImgLoad;
    /**
     * Receives its adapter and a vertical LinearLayoutManager in loadData. Nothing is drawn until
     * postData has filled datas and notified the adapter.
     */
    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;

    private TextView name;
    /**
     * token and userid are read again from SharedPreferences by initData on every onResume.
     * postData sends token as the only request credential, so a token saved elsewhere takes effect
     * on the next resume.
     */
    private String token, userid,addname,addphone;

    /**
     * Returned by ButterKnife.bind in onCreateView and kept so that onDestroyView can release the
     * bound views. onDestroyView therefore depends on onCreateView having run first for this
     * instance.
     */
    Unbinder unbinder;
    /**
     * The rows the adapter renders. The adapter is constructed with this instance, and postData
     * changes its contents in place with clear and addAll, followed by notifyDataSetChanged. The
     * list starts empty, so the screen shows no rows until the first successful response.
     */
    private List<CollectDynamicListBean.mData.mCollection_list> datas = new ArrayList<>();
    /**
     * Created once in loadData. The success path of postData calls notifyDataSetChanged on it, so
     * it must exist before the first response arrives. The onActivityCreated-before-onResume order
     * ensures that.
     */
    private BaseRecyclerAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_fragment, container, false);
        // Keeps the Unbinder so that onDestroyView can drop the view references when the view
        // hierarchy goes away.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The super call must come first so the base fragment finishes its own setup before this
        // class adds the adapter.
        super.onActivityCreated(savedInstanceState);
        initEvent();
        // loadData uses the recyclerView bound in onCreateView, which the framework has already
        // called by this point. No request is made here; fetching starts in onResume.
        loadData();

    }


    /**
     * Reads the saved token and userid with "" as the default. The result passes through
     * String.valueOf, so a null from getParam would become the text "null" instead of throwing.
     * Called from onResume, right before postData reads token.
     */
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));

    }

    /**
     * Builds the row adapter over datas with the dynamic_search_item layout and attaches it. It
     * makes no network call; the rows stay empty until postData succeeds and notifies this
     * adapter.
     */
    private void loadData() {
        adapter = new BaseRecyclerAdapter<CollectDynamicListBean.mData.mCollection_list>(getActivity(), R.layout.dynamic_search_item, datas) {
            // Runs for each row being bound, with the item at position i. Holders are reused
            // across items, so each visibility and each click listener below is set again here for
            // the current item. Otherwise a reused row would keep the previous post's grid and
            // targets.
            @Override
            public void convert(BaseViewHolder holder, final CollectDynamicListBean.mData.mCollection_list  item, int i) {
                //姓名 ，经历
                if (item.getName() != null
                        || item.getCompany_position() != null) {
                    // This runs when at least one of name or company_position is non-null. Both
                    // values go to StringUtils.joinPresent with " · " as the separator, so a full
                    // entry reads as name, separator, position.
                    holder.setText(R.id.name, StringUtils.joinPresent(" · ", item.getName(), item.getCompany_position()));
                }
                //公司
                if (item.getCompany_name() != null) {
                    // Written only when the company name is non-null.
                    holder.setText(R.id.company_name, item.getCompany_name());
                }
                //头像
                if (item.getAvatar() != null) {
                    // Loads the avatar URL through Picasso and shapes it with the CircleCornerForm
                    // transform. fit resizes the bitmap to the ImageView's measured size, and
                    // centerCrop fills that size, trimming any overflow on the longer side.
                    Picasso.with(getActivity())
                            .load(item.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.avatar));
                } else {
                    // With no avatar, any pending Picasso request for this ImageView is cancelled
                    // first. A slower load started for an earlier item on the same reused row
                    // therefore cannot land after the image is cleared on the next line.
                    Picasso.with(getActivity()).cancelRequest((ImageView) holder.getView(R.id.avatar));
                    ((ImageView) holder.getView(R.id.avatar)).setImageDrawable(null);
                }
                //认证标识
                if ("1".equals(item.getAuthentication_res())) {
                    // Putting the literal "1" first means a null authentication_res cannot throw.
                    // Any other value, including null, "0" or " 1", hides the verification badge
                    // with GONE, so it takes no space.
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                // picture holds image URLs joined by commas. A null or empty string hides all nine
                // grid containers. For a count n from 1 to 9, the branches below show only ll_n
                // and fill the slots named n_one through n_n.
                if (item.getPicture() == null || item.getPicture().length() == 0) {
                    holder.getView(R.id.ll_one).setVisibility(View.GONE);
                    holder.getView(R.id.ll_two).setVisibility(View.GONE);
                    holder.getView(R.id.ll_three).setVisibility(View.GONE);
                    holder.getView(R.id.ll_four).setVisibility(View.GONE);
                    holder.getView(R.id.ll_five).setVisibility(View.GONE);
                    holder.getView(R.id.ll_six).setVisibility(View.GONE);
                    holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                    holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                    holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                } else {
                    // String.split drops trailing empty parts. "a,b," gives 2 entries, and ",,,"
                    // gives 0, which falls through to the final else. A leading comma keeps an
                    // empty first entry: ",a" gives "" and "a", length 2. The array is final
                    // because the click listeners below capture it.
                    final String[] strarray = item.getPicture().split(",");
                    if (strarray.length == 1) {
                        // One picture shows only ll_one. The other eight containers are set to
                        // GONE so that a reused row from a post with more pictures does not keep
                        // its larger grid.
                        holder.getView(R.id.ll_one).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            // one_one shows strarray[0], scaled to the slot with fit and
                            // centerCrop like the avatar.
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.one_one));
                            holder.getView(R.id.one_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the viewer on the whole picture list at index 0.
                                    // Arrays.asList wraps the captured array as a fixed-size list
                                    // when the tap happens.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                        }
                    } else if (strarray.length == 2) {
                        // Two pictures show only ll_two. For "u1,u2" the split gives u1 and u2,
                        // loaded into two_one and two_two.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            // Slot names count from one and array indexes from zero, so two_one
                            // takes strarray[0] and two_two takes strarray[1].
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.two_one));
                            holder.getView(R.id.two_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.two_two));
                            holder.getView(R.id.two_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the second slot opens the viewer at index 1, the
                                    // same picture that slot displays, with the first picture
                                    // still reachable inside the viewer.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                        }
                    } else if (strarray.length == 3) {
                        // Three pictures show only ll_three. For "u1,u2,u3", three_one through
                        // three_three show u1, u2 and u3.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.three_one));
                            holder.getView(R.id.three_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.three_two));
                            holder.getView(R.id.three_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.three_three));
                            holder.getView(R.id.three_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The third slot opens the viewer at index 2, so for
                                    // "u1,u2,u3" the viewer starts on u3.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                        }
                    } else if (strarray.length == 4) {
                        // Four pictures show only ll_four. For "a,b,c,d", four_one through
                        // four_four load a to d, and each tap passes its own zero-based index.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.four_one));
                            holder.getView(R.id.four_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.four_two));
                            holder.getView(R.id.four_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.four_three));
                            holder.getView(R.id.four_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping four_three passes index 2. For "a,b,c,d" the viewer
                                    // opens on c, and the full four-entry list is handed over so
                                    // the user can move to the others.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[3]).fit().centerCrop().into((ImageView) holder.getView(R.id.four_four));
                            holder.getView(R.id.four_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 3).show();
                                }
                            });
                        }
                    } else if (strarray.length == 5) {
                        // Five pictures show only ll_five. A string such as "p1,p2,p3,p4,p5" gives
                        // five entries, loaded into five_one through five_five.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.five_one));
                            holder.getView(R.id.five_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.five_two));
                            holder.getView(R.id.five_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.five_three));
                            holder.getView(R.id.five_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[3]).fit().centerCrop().into((ImageView) holder.getView(R.id.five_four));
                            holder.getView(R.id.five_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 3).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[4]).fit().centerCrop().into((ImageView) holder.getView(R.id.five_five));
                            holder.getView(R.id.five_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The last slot of the five grid uses index 4, the final valid
                                    // index of a five-entry array.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 4).show();
                                }
                            });
                        }
                    } else if (strarray.length == 6) {
                        // Six pictures show only ll_six. Indices 0 to 5 map onto six_one through
                        // six_six.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.six_one));
                            holder.getView(R.id.six_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.six_two));
                            holder.getView(R.id.six_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.six_three));
                            holder.getView(R.id.six_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[3]).fit().centerCrop().into((ImageView) holder.getView(R.id.six_four));
                            holder.getView(R.id.six_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 3).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[4]).fit().centerCrop().into((ImageView) holder.getView(R.id.six_five));
                            holder.getView(R.id.six_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 4).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[5]).fit().centerCrop().into((ImageView) holder.getView(R.id.six_six));
                            holder.getView(R.id.six_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // six_six opens the viewer at 5. As in each branch, the index
                                    // given to PhotoShowDialog matches the array entry that the
                                    // tapped slot displays.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 5).show();
                                }
                            });

                        }
                    } else if (strarray.length == 7) {
                        // Seven pictures show only ll_seven. strarray[0] to strarray[6] are placed
                        // in seven_one through seven_seven.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_one));
                            holder.getView(R.id.seven_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_two));
                            holder.getView(R.id.seven_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_three));
                            holder.getView(R.id.seven_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[3]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_four));
                            holder.getView(R.id.seven_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 3).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[4]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_five));
                            holder.getView(R.id.seven_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 4).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[5]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_six));
                            holder.getView(R.id.seven_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 5).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[6]).fit().centerCrop().into((ImageView) holder.getView(R.id.seven_seven));
                            holder.getView(R.id.seven_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The seventh slot opens the viewer at index 6. For a
                                    // seven-entry string this is the last picture.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 6).show();
                                }
                            });
                        }
                    } else if (strarray.length == 8) {
                        // Eight pictures show only ll_eight. Eight comma-separated URLs fill
                        // eight_one through eight_eight in order.
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_nine).setVisibility(View.GONE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_one));
                            holder.getView(R.id.eight_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_two));
                            holder.getView(R.id.eight_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_three));
                            holder.getView(R.id.eight_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[3]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_four));
                            holder.getView(R.id.eight_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 3).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[4]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_five));
                            holder.getView(R.id.eight_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 4).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[5]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_six));
                            holder.getView(R.id.eight_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 5).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[6]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_seven));
                            holder.getView(R.id.eight_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 6).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[7]).fit().centerCrop().into((ImageView) holder.getView(R.id.eight_eight));
                            holder.getView(R.id.eight_eight).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // eight_eight passes index 7, the last entry of an eight-entry
                                    // array.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 7).show();
                                }
                            });
                        }
                    } else if (strarray.length == 9) {
                        // Nine pictures show only ll_nine, the largest grid handled. nine_one
                        // through nine_nine take strarray[0] to strarray[8].
                        holder.getView(R.id.ll_one).setVisibility(View.GONE);
                        holder.getView(R.id.ll_two).setVisibility(View.GONE);
                        holder.getView(R.id.ll_three).setVisibility(View.GONE);
                        holder.getView(R.id.ll_four).setVisibility(View.GONE);
                        holder.getView(R.id.ll_five).setVisibility(View.GONE);
                        holder.getView(R.id.ll_six).setVisibility(View.GONE);
                        holder.getView(R.id.ll_seven).setVisibility(View.GONE);
                        holder.getView(R.id.ll_eight).setVisibility(View.GONE);
                        holder.getView(R.id.ll_nine).setVisibility(View.VISIBLE);
                        for (int i1 = 0; i1 < strarray.length; i1++) {
                            Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_one));
                            holder.getView(R.id.nine_one).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 0).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_two));
                            holder.getView(R.id.nine_two).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 1).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[2]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_three));
                            holder.getView(R.id.nine_three).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 2).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[3]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_four));
                            holder.getView(R.id.nine_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 3).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[4]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_five));
                            holder.getView(R.id.nine_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 4).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[5]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_six));
                            holder.getView(R.id.nine_six).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 5).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[6]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_seven));
                            holder.getView(R.id.nine_seven).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 6).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[7]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_eight));
                            holder.getView(R.id.nine_eight).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 7).show();
                                }
                            });
                            Picasso.with(getActivity()).load(strarray[8]).fit().centerCrop().into((ImageView) holder.getView(R.id.nine_nine));
                            holder.getView(R.id.nine_nine).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The ninth slot opens the viewer at index 8.
                                    new PhotoShowDialog(getActivity(), Arrays.asList(strarray), 8).show();
                                }
                            });
                        }
                    } else {
                        // Reached for ten or more entries, and for zero entries when the string
                        // holds only commas, as with ",,,". Every grid is hidden, so such a post
                        // shows no pictures.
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
                }
                //点赞数，转发数，评论数，收藏数
                if (item.getForwarding_num() != null) {
                    // Forwarding, comment, like and collection counts are shown exactly as the
                    // strings the item carries. Each is written only when it is non-null.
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
                // Tapping the avatar opens OthersHomePageActivity with the author's uid under the
                // "uid" extra. The listener reads the final item parameter, so it always targets
                // the item bound most recently to this row.
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), OthersHomePageActivity.class);
                        intent.putExtra("uid", item.getUid());
                        startActivity(intent);
                    }
                });
                // Tapping the ll_dynamic container opens PersonalDynamicActivity with the post's
                // id under the "dongID" extra. It is set again on every bind for the same reuse
                // reason as the avatar listener.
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
        // RecyclerView needs both an adapter and a layout manager before it lays out any rows.
        // Both are set here, before postData can deliver data.
        recyclerView.setAdapter(adapter);
        // VERTICAL with reverseLayout false lists datas top to bottom, with the first entry from
        // the server at the top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Fetches the collection list for the current token as a form POST carrying token and type
     * "1". The outcome arrives in one of the three BaseCallBack methods below, and the list
     * changes only in onSuccess.
     */
    private void postData() {
        // token comes from initData, which onResume calls just before this, so each request
        // carries the value stored at that moment.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("type", "1")
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/collection_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        try {
                            // The body is first read as a plain JSONObject only to inspect code.
                            // When code is "0", the same text is parsed again with Gson into the
                            // typed bean.
                            JSONObject o  = new JSONObject(response.toString()) ;

                            // getString throws JSONException when code is absent, and the catch
                            // below takes it, leaving the list unchanged. Any present value other
                            // than "0" takes the login branch.
                            if (o.getString("code").equals("0")) {
                               // datas is cleared only after Gson has returned the bean, so a
                               // failure while mapping the body leaves the rows from the last
                               // successful load in place.
                               CollectDynamicListBean bean = new Gson().fromJson(response.toString(), CollectDynamicListBean.class);
                               datas.clear();
                               datas.addAll(bean.getData().getCollection_list());
                               // notifyDataSetChanged tells the adapter that every row may have
                               // changed, so convert runs again for each visible position against
                               // the new datas.
                               adapter.notifyDataSetChanged();
                            } else {
                                // Any code other than "0" starts LoginActivity. When the user
                                // returns here, onResume runs initData and postData again, so any
                                // token stored in the meantime is used for the next request.
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onError(int code) {
                        // Receives the numeric code passed by BaseCallBack. It is logged under the
                        // "cc" tag, and datas and the list keep their current contents.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // IOException failures reported through OkHttp's Call, such as a dropped
                        // connection or a timeout, are logged under "ff". The list stays as it
                        // was.
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    @Override
    public void onResume() {
        // The super call comes first so the base class finishes its own resume work before the
        // request starts.
        super.onResume();
        // initData must run before postData because postData reads the token field that initData
        // has just refreshed. This refresh happens on every return to the foreground, not only the
        // first display.
        initData();
        postData();
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the super call releases the ButterKnife-bound views. unbinder was set in
        // onCreateView, so this relies on that method having run for this view.
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initEvent() {

    }
}
