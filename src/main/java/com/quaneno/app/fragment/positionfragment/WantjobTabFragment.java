/*
 * Shows the job-seeker tab: shortcut rows that open the resume, delivery record, privacy and
 * preference screens, an image banner, and a list of recommended positions fetched from the
 * server. onActivityCreated wires the clicks, reads the saved token, sends the recommendation and
 * banner requests and builds the list adapter; the asynchronous callbacks refill the shared lists
 * and notify the adapters. Tapping a list row stores that position's id in `id` and opens a bottom
 * dialog, which then fetches the position's details and fills its own views and its list of
 * related positions. The dialog's deliver and chat buttons go through the fragment's onClick and
 * use the `id`, `token` and `chat_id` values stored earlier.
 */
package com.quaneno.app.fragment.positionfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.DeliverRecordActivity;
import com.quaneno.app.activity.PreferenceActivity;
import com.quaneno.app.activity.PrivacySettingsActivity;
import com.quaneno.app.activity.ResumeParticularsActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.BannerBean;
import com.quaneno.app.bean.PositionParticularsBean;
import com.quaneno.app.bean.PositionRecommendBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.GlideImageLoader;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StatusBarUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One onClick serves both the shortcut rows bound from the tab layout and the buttons of each
 * detail dialog, so it dispatches on view ids from both layouts.
 */
public class WantjobTabFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.ll_myresume)
    LinearLayout llMyresume;
    @BindView(R.id.ll_delivery_record)
    LinearLayout llDeliveryRecord;
    @BindView(R.id.ll_privacysettings)
    LinearLayout llPrivacysettings;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_preference)
    LinearLayout llPreference;
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Views of the detail dialog. showDialog reassigns them each time it inflates a new dialog,
     * and the details callback writes into whichever set is current when the response arrives.
     */
    private ImageView article_imageView;
    private TextView name;
    private TextView company_name;
    private LinearLayout ll_reture;
    private TextView companyname;
    private TextView up_companyposition;
    private TextView up_salary;
    private TextView up_label;
    private TextView job_description;
    private TextView company_nature;
    private TextView company_address;
    private TextView deliver;
    private TextView chat;
    private TextView state;
    private ImageView up_picture;
    private RecyclerView rv_lists;
    private View inflate;
    private Dialog dialog;
    /**
     * `adapter` drives the tab's recommendation list and is created once; `adapters` drives the
     * list inside the dialog and is replaced on every showDialog.
     */
    private BaseRecyclerAdapter adapter,adapters;
    /**
     * Backing list handed to `adapter`; postData clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    private List<PositionRecommendBean.mData.mRecommend_position> datas = new ArrayList<>();
    /**
     * Backing list for the dialog's related-position adapter, refilled in place by
     * postParticulars.
     */
    private List<PositionParticularsBean.mData.mPosition_recommend> data_s = new ArrayList<>();
    /**
     * Read once in initData and sent with the details, delivery and banner requests.
     */
    private String token;
    /**
     * Id of the position last tapped in the list; it feeds both the details request and the resume
     * delivery.
     */
    private String id;
    /**
     * Account id taken from the latest details response; the chat button opens a session with it.
     */
    private String chat_id;
    private ImageView card_verify;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wantjob_tab, container, false);
        // Fills the @BindView fields from the inflated view; the handle is kept so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before postBanner because the banner request sends `token`. The requests
        // are only enqueued, and their callbacks later fill `datas` and the banner images that
        // loadData and initBanner set up.
        StatusBarUtils.with(getActivity()).init();
        initEvent();
        initData();
        postData();
        loadData();
        postBanner();
        initBanner();
    }

    private void initEvent() {
        llMyresume.setOnClickListener(this);
        llDeliveryRecord.setOnClickListener(this);
        llPrivacysettings.setOnClickListener(this);
        llPreference.setOnClickListener(this);
    }

    private void initData() {
        // The preference value comes back as an Object; String.valueOf turns it into a String, and
        // the "" default is used when no token has been saved.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
    }

    @Override
    public void onClick(View v) {
        // The chat, ll_return and deliver ids belong to the dialog layout; those listeners are
        // attached in showDialog, not in initEvent.
        switch (v.getId()) {
            case R.id.ll_myresume:
                Intent intent = new Intent();
                startActivity(new Intent(getActivity(), ResumeParticularsActivity.class));
                break;
            case R.id.ll_delivery_record:
                startActivity(new Intent(getActivity(), DeliverRecordActivity.class));
                break;
            case R.id.ll_privacysettings:
                startActivity(new Intent(getActivity(), PrivacySettingsActivity.class));
                break;
            // Opens a one-to-one session with the account id from the last details response, then
            // closes the dialog.
            case R.id.chat:
                NimUIKit.startP2PSession(getContext(), chat_id, null);
                dialog.dismiss();
                break;
            case R.id.ll_preference:
                startActivity(new Intent(getActivity(), PreferenceActivity.class));
                break;
            case R.id.ll_return:
                dialog.dismiss();
                break;
            // Unlike chat and return, delivering leaves the dialog open; the result is shown as a
            // toast by postDeliver.
            case R.id.deliver:
                postDeliver();
                break;
        }
    }

    private void initBanner() {
        // The image loader is set before start. Slides change every 3000 ms, and postBanner's
        // callback calls start again once it has supplied the images.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(3000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    private void loadData() {
        // convert runs once per visible row and copies one recommended position into the item
        // layout; empty or null fields leave their views as they are.
        adapter = new BaseRecyclerAdapter<PositionRecommendBean.mData.mRecommend_position>(getActivity(), R.layout.item_position_recommend_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, final PositionRecommendBean.mData.mRecommend_position recommend_position, int position) {
                // The label is set when at least one of the three fields is present. commons-lang3
                // joinWith renders null elements as empty text, so city "A", no education and
                // hours "B" give "A |  | B".
                if (recommend_position.getCity_id() != null||recommend_position.getEducation() != null||recommend_position.getWorking_hours() != null) {
                    holder.setText(R.id.label, StringUtils.joinWith(" | ", recommend_position.getCity_id(), recommend_position.getEducation(), recommend_position.getWorking_hours()));
                }
                if (recommend_position.getCompany_name() != null||recommend_position.getCompany_nature() != null||recommend_position.getCompany_size() != null) {
                    holder.setText(R.id.nature, StringUtils.joinWith(" | ", recommend_position.getCompany_name(), recommend_position.getCompany_nature(), recommend_position.getCompany_size()));
                }
                if (recommend_position.getPosition_name() != null) {
                    holder.setText(R.id.duty, recommend_position.getPosition_name());
                }
                // The image is loaded only for a non-null, non-empty URL; fit with centerCrop
                // scales it to the view's size, and CircleCornerForm reshapes it.
                if (recommend_position.getPicture() != null&&!recommend_position.getPicture().isEmpty()) {
                    Picasso.with(getActivity())
                            .load(recommend_position.getPicture())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.article_imageView));
                }
                // Only the exact value "1" shows the verified badge; any other value, including
                // null, hides it. Both branches set visibility so every row gets an explicit
                // state.
                if ("1".equals(recommend_position.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                if (recommend_position.getSalary() != null) {
                    holder.setText(R.id.compensation, recommend_position.getSalary());
                }
                // The click stores this row's id in the shared field before showDialog, because
                // the details request sent from showDialog reads `id`.
                holder.getView(R.id.cash_pledge_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        id = recommend_position.getId();
                        showDialog();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Vertical, not reversed, so rows appear in the order the server returns them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Requests the recommended positions with min_id "0" and replaces the whole contents of
     * `datas` when the response code is "0".
     */
    private void postData() {
        //获取我要找工作首页列表推荐岗位
        BaseOkHttpClient.newBuilder()
                .addParam("min_id", 0 + "")
                .form()
                .url("https://api.example/index.php/api/" + "position/recommend_position")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        // The response is converted to text and parsed with Gson into
                        // PositionRecommendBean; a non-"0" code leaves the current list untouched.
                        PositionRecommendBean positionRecommendBean = new Gson().fromJson(response.toString(), PositionRecommendBean.class);
                        String code = positionRecommendBean.getCode();
                        if (code.equals("0")) {
                            datas.clear();
                            datas.addAll(positionRecommendBean.getData().getRecommend_position());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(int code) {
                        // HTTP error codes and network failures are only logged; the list keeps
                        // whatever it showed before.
                        Log.e("cc", "cc" + code + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * Builds a new Dialog and inflates a fresh layout on every call, so the dialog and view fields
     * point at the latest dialog only.
     */
    public void showDialog() {
        dialog = new Dialog(getActivity(), R.style.recharge_pay_dialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        inflate = inflater.inflate(R.layout.dialog_position, null);
        ll_reture = inflate.findViewById(R.id.ll_return);
        name = inflate.findViewById(R.id.name);
        company_name = inflate.findViewById(R.id.company_name);
        companyname = inflate.findViewById(R.id.companyname);
        up_companyposition = inflate.findViewById(R.id.up_companyposition);
        up_salary = inflate.findViewById(R.id.up_salary);
        up_label = inflate.findViewById(R.id.up_label);
        job_description = inflate.findViewById(R.id.job_description);
        company_nature = inflate.findViewById(R.id.company_nature);
        company_address = inflate.findViewById(R.id.company_address);
        deliver = inflate.findViewById(R.id.deliver);
        chat = inflate.findViewById(R.id.chat);
        state = inflate.findViewById(R.id.state);
        article_imageView = inflate.findViewById(R.id.article_imageView);
        up_picture = inflate.findViewById(R.id.up_picture);
        card_verify = inflate.findViewById(R.id.card_verify);
        rv_lists = inflate.findViewById(R.id.rv_lists);
        // These buttons share the fragment's onClick and are told apart there by their ids.
        ll_reture.setOnClickListener(this);
        deliver.setOnClickListener(this);
        chat.setOnClickListener(this);

        dialog.setContentView(inflate);
        // The window is placed at the bottom at full width and content height, and the decor view
        // gets 160 px of top padding.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 160, 0, 0);
        dialog.getWindow().setAttributes(params);
        // The dialog is shown first. postParticulars then sends the request for the current `id`,
        // and loadParticulars attaches `adapters` to this dialog's rv_lists before the response
        // can fill it.
        dialog.show();
        postParticulars();
        loadParticulars();
    }

    /**
     * Fetches the details of position `id` for this token. On code "0" it refills the related list
     * and fills the dialog's header, company and recruiter views.
     */
    private void postParticulars() {
        //获取职位详情
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("recruit_id", id)
                .form()
                .url("https://api.example/index.php/api/" + "Position/job_details")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        PositionParticularsBean positionParticularsBean = new Gson().fromJson(response.toString(), PositionParticularsBean.class);
                        String code = positionParticularsBean.getCode();
                        if (code.equals("0")) {
                            data_s.clear();
                            // The related positions replace `data_s` in place before `adapters` is
                            // notified.
                            data_s.addAll(positionParticularsBean.getData().getPosition_recommend());
                            adapters.notifyDataSetChanged();

                            // Stored so the chat button opens a session with the recruiter's
                            // account from this response.
                            chat_id = positionParticularsBean.getData().getAccounts().getId();
                            if (positionParticularsBean.getData().getPosition().getPicture()!=null&&!positionParticularsBean.getData().getPosition().getPicture().isEmpty()) {
                                Picasso.with(getActivity()).load(positionParticularsBean.getData().getPosition().getPicture())
                                        .transform(new CircleCornerForm()).fit().centerCrop().into(up_picture);
                            }

                            if (positionParticularsBean.getData().getPosition().getPosition_name() != null) {
                                up_companyposition.setText(positionParticularsBean.getData().getPosition().getPosition_name());
                            }
                            if (positionParticularsBean.getData().getPosition().getSalary() != null) {
                                up_salary.setText(positionParticularsBean.getData().getPosition().getSalary());
                            }
                            // Same rule as the list rows: shown if any of the three fields is
                            // present, with missing ones joined as empty text.
                            if (positionParticularsBean.getData().getPosition().getCity_id() != null||
                                    positionParticularsBean.getData().getPosition().getEducation() != null||
                                    positionParticularsBean.getData().getPosition().getWorking_hours() != null) {
                                up_label.setText(StringUtils.joinWith(" | ", positionParticularsBean.getData().getPosition().getCity_id(),
                                        positionParticularsBean.getData().getPosition().getEducation(),
                                        positionParticularsBean.getData().getPosition().getWorking_hours()));
                            }

                            if (positionParticularsBean.getData().getPosition().getJob_description() != null) {
                                job_description.setText(positionParticularsBean.getData().getPosition().getJob_description());
                            }

                            if (positionParticularsBean.getData().getCompany().getCompany_name() != null) {
                                companyname.setText(positionParticularsBean.getData().getCompany().getCompany_name());
                            }

                            // Joins size then nature with " | "; a missing one leaves an empty
                            // slot, e.g. "50 | ".
                            if (positionParticularsBean.getData().getCompany().getCompany_size() != null||positionParticularsBean.getData().getCompany().getCompany_nature() != null) {
                                company_nature.setText(StringUtils.joinWith(" | ", positionParticularsBean.getData().getCompany().getCompany_size(),
                                        positionParticularsBean.getData().getCompany().getCompany_nature()));
                            }

                            if (positionParticularsBean.getData().getCompany().getCompany_address() != null) {
                                company_address.setText(positionParticularsBean.getData().getCompany().getCompany_address());
                            }

                            if (positionParticularsBean.getData().getAccounts().getStart_end() != null) {
                                state.setText(positionParticularsBean.getData().getAccounts().getStart_end());
                            }

                            if (positionParticularsBean.getData().getAccounts().getName() != null||positionParticularsBean.getData().getAccounts().getCompany_position() != null) {
                                // Uses the app's own StringUtils.joinPresent, not the
                                // commons-lang3 joinWith used elsewhere, with a " · " separator.
                                name.setText(com.quaneno.app.util.StringUtils.joinPresent(" · ", positionParticularsBean.getData().getAccounts().getName(), positionParticularsBean.getData().getAccounts().getCompany_position()));
                            }
                            if (positionParticularsBean.getData().getAccounts().getAvatar() != null) {
                                Picasso.with(getActivity()).load(positionParticularsBean.getData().getAccounts().getAvatar())
                                        .transform(new CircleCornerForm()).fit().centerCrop().into(article_imageView);
                            }

                            if (positionParticularsBean.getData().getAccounts().getCompany_name() != null) {
                                company_name.setText(positionParticularsBean.getData().getAccounts().getCompany_name());
                            }

                            // Here only "0" hides the badge and every other value, null included,
                            // shows it, the reverse of the list rows, which show it only for "1".
                            if ("0".equals(positionParticularsBean.getData().getAccounts().getAuthentication_res())) {
                                card_verify.setVisibility(View.GONE);
                            } else {
                                card_verify.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code + "");

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.e("ff", "ff----" + e.toString());

                    }
                });
    }

    private void loadParticulars() {
        // Binds each related position into the dialog's list item. It has no click handler, so
        // rows in the dialog do not open further dialogs.
        adapters = new BaseRecyclerAdapter<PositionParticularsBean.mData.mPosition_recommend>(getActivity(), R.layout.item_position_particulars_list, data_s) {
            @Override
            public void convert(BaseViewHolder holder, final PositionParticularsBean.mData.mPosition_recommend recommend_position, int position) {

                if (recommend_position.getCity_id() != null||recommend_position.getEducation() != null||recommend_position.getWorking_hours() != null) {
                    holder.setText(R.id.label, StringUtils.joinWith(" | ", recommend_position.getCity_id(), recommend_position.getEducation(), recommend_position.getWorking_hours()));
                }

                if (recommend_position.getCompany_name() != null||recommend_position.getCompany_nature() != null||recommend_position.getCompany_size() != null) {
                    // This layout uses the natures id and a " · " separator, where the tab list
                    // uses nature and " | ".
                    holder.setText(R.id.natures, StringUtils.joinWith(" · ", recommend_position.getCompany_name(), recommend_position.getCompany_nature(), recommend_position.getCompany_size()));
                }

                if (recommend_position.getPosition_name() != null) {
                    holder.setText(R.id.duty, recommend_position.getPosition_name());
                }

                if (recommend_position.getPicture() != null) {
                    Picasso.with(getActivity()).load(recommend_position.getPicture())
                            .transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.article_imageView));
                }

                if (recommend_position.getSalary() != null) {
                    holder.setText(R.id.compensation, recommend_position.getSalary());
                }

            }
        };
        // Attached to the rv_lists found in the current dialog; a new dialog gets a new adapter
        // over the same `data_s`.
        rv_lists.setAdapter(adapters);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_lists.setLayoutManager(manager);
    }


    /**
     * Sends the resume for position `id` with the user's token; the reply is shown as a toast.
     */
    private void postDeliver() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("position_id", id)
                .form()
                .url("https://api.example/index.php/api/" + "Position/sending_resume")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // Parsed with fastjson rather than Gson, reading only the code and msg
                        // fields.
                        JSONObject reply = JSONObject.parseObject(response.toString());
                        // Once the fragment is detached getActivity returns null, so the toast is
                        // skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Code "0" shows a fixed success message; any other code shows the
                        // server's msg text.
                        Toast.makeText(getActivity(), "0".equals(reply.getString("code")) ? "投递成功，投递记录中可查看" : reply.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code + "");

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.e("ff", "ff----" + e.toString());

                    }
                });
    }

    /**
     * Requests banner images with type "3" and the user's token, then hands their URLs to the
     * banner.
     */
    private void postBanner() {

        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("type", "3")
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/banner")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        BannerBean bannerBean = new Gson().fromJson(response.toString(), BannerBean.class);
                        String code = bannerBean.getCode();
                        if (code.equals("0") && banner != null) { // null once the tab was switched away (unbound)
                            List<String> list = new ArrayList<>();

                            // Collects each entry's bannerurl in server order, so the slide order
                            // follows the response.
                            for (int i = 0; i < bannerBean.getData().size(); i++) {

                                list.add(bannerBean.getData().get(i).getBannerurl());
                            }
                            // New images take effect only after start is called again.
                            banner.setImages(list);
                            banner.start();
                        }
                    }

                    // Banner failures are ignored, so the banner keeps any images it already had.
                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing first keeps an open dialog from outliving the fragment's view.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clears the bound view fields; a second unbind of the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

}
