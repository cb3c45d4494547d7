/*
 * Shows the friends returned for the stored token as a checkable list and passes the chosen ones
 * on to circle setup. onCreate reads the circle id and title from the launching intent and the
 * token from shared preferences, and then postData fetches the friend list. Only a response with
 * code "0" fills datas and creates the adapter. Each row tap flips isCheck on the matching object
 * in datas, which the adapter's own list shares by reference, and then redraws the list. Pressing
 * confirm gathers the to_uid of every checked friend, removes repeats, joins them with
 * StringUtils.listToString and starts SetupCircleActivity with them, the id and the title.
 */
package com.quaneno.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.bean.AddfriendsBean;
import com.quaneno.app.bean.UserSelectBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 意向圈邀请好友
 */
public class AddFriendsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private BaseRecyclerAdapter adapters;
    private List<UserSelectBean.mData> user_select;

    private int select_number;
    private List<Integer> list_num = new ArrayList<>();

    private SelectGoodsAdapter adapter;
    /**
     * Friend list from the server, filled only on a successful response; the adapter copies its
     * element references, so isCheck changes made on these objects show in the adapter rows.
     */
    private List<AddfriendsBean.mData.mFriend_list> datas;
    /**
     * Friends marked through setCheck, keyed by to_uid; an entry is added when the id is absent
     * and removed when it is present.
     */
    private Map<String, AddfriendsBean.mData.mFriend_list> checkNow = new HashMap<>();

    private String id;
    private String title;

    /**
     * Receives the to_uid values of checked friends when confirm is pressed, before repeats are
     * removed.
     */
    private List<String> goodsName = new ArrayList<>();
    private String strNames;
    private List<String> tempNames;

    private String token;


    /**
     * Order matters: initData must store the token before postData sends it, and initView reads
     * the intent extras that the confirm handler later forwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postData();
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        llSave.setVisibility(View.VISIBLE);
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("选择好友");
        btnSave.setText("确定");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void initData() {
        // Stored as text through String.valueOf; when no token was saved, the given default is
        // used.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            // Does nothing until postData has built the adapter, so a press before the list loads
            // or after a failed load is ignored.
            case R.id.btn_save:
                //选择列表
                if (null != adapter) {
                    // Adds each checked friend's id and removes each unchecked one; List.remove
                    // drops only the first equal entry.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isCheck) {
                            goodsName.add(datas.get(i).getTo_uid());
                        } else {
                            goodsName.remove(datas.get(i).getTo_uid());
                        }
                    }
                    //去掉重复id
                    tempNames = adapter.removeDuplicate(goodsName);
                    Log.e("打印tempNames", "poiouytuyuttyyuui" + tempNames);
                    // tempNames is goodsName itself, deduplicated in place, and is joined into one
                    // string for the next screen.
                    strNames = StringUtils.listToString(tempNames);
                    Log.e("打印tempNames", "poiouytuyuttyyuui" + strNames);

                    // The friend ids, circle id and title go to SetupCircleActivity, and this
                    // screen then closes, so back navigation skips it.
                    Intent intent = new Intent(AddFriendsActivity.this, SetupCircleActivity.class);
                    intent.putExtra("user_id", strNames);
                    intent.putExtra("id_industry", id);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


    //好友列表数据
    private void postData() {
        BaseOkHttpClient.newBuilder()        //创建BaseOKhttpClient对象
                .addParam("token", token)
                .form()
                .url("https://xkb.example/index.php/api/" + "my/friend_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response body is parsed with Gson; any code other than "0" leaves
                        // the list empty and the adapter null.
                        AddfriendsBean bean = new Gson().fromJson(response.toString(), AddfriendsBean.class);
                        if (bean.getCode().equals("0")) {
                            //列表
                            datas = new ArrayList<>();
                            datas.addAll(bean.getData().getFriend_list());
                            // A new layout manager and adapter are set on every successful load,
                            // built from a fresh copy of the returned friends.
                            recyclerView.setLayoutManager(new LinearLayoutManager(AddFriendsActivity.this));
                            adapter = new SelectGoodsAdapter(AddFriendsActivity.this, datas);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    // Server errors and network failures are only logged, and the screen stays
                    // without a list.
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


    private void loadData() {

    }


    /**
     * Adapter over a private copy of the friend list; a row tap toggles selection and calls
     * notifyData to redraw the rows and rebuild nameIdList.
     */
    class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.SelectGoodsHolder> {
        private Context mContext;
        private LayoutInflater mInflater;
        /**
         * Ids of checked rows, rebuilt on every notifyData call and kept to one entry per id.
         */
        private List<String> nameIdList = new ArrayList<>();
        private List<AddfriendsBean.mData.mFriend_list> mData;

        SelectGoodsAdapter(Context context, List<AddfriendsBean.mData.mFriend_list> data) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mData = new ArrayList<>();
            mData.addAll(data);
        }

        /**
         * Replaces the rows with data when it is non-null and redraws them. It then brings
         * nameIdList in line with isCheck: checked ids are appended and unchecked ones removed,
         * and the dedupe collapses a re-added id. For example, [5] with 5 still checked becomes
         * [5, 5] and then [5].
         */
        @SuppressLint("SetTextI18n")
        private void notifyData(List<AddfriendsBean.mData.mFriend_list> data) {
            if (data != null) {
                mData.clear();
                mData.addAll(data);
            }
            notifyDataSetChanged();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isCheck) {
                    nameIdList.add(mData.get(i).getTo_uid());
                } else {
                    nameIdList.remove(mData.get(i).getTo_uid());
                }
            }
            removeDuplicate(nameIdList);
        }

        //去重
        private List<String> removeDuplicate(List<String> nameIdList) {
            // Copies into a LinkedHashSet, which keeps the first occurrence of each id in order,
            // then refills the same list, so the caller's list is changed and returned: ["7", "3",
            // "7"] becomes ["7", "3"].
            LinkedHashSet linkedHashSet = new LinkedHashSet(nameIdList);
            nameIdList.clear();
            nameIdList.addAll(linkedHashSet);//存入
            return nameIdList;
        }

        @NonNull
        @Override
        public SelectGoodsAdapter.SelectGoodsHolder onCreateViewHolder
                (@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_addfriends_list, parent, false);
            return new SelectGoodsHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectGoodsHolder holder, int position) {
            final AddfriendsBean.mData.mFriend_list item = mData.get(position);
            // The verification badge shows only when authentication_res is exactly "1"; any other
            // value, null included, hides it.
            if ("1".equals(item.getAuthentication_res())) {
                holder.card_verify.setVisibility(View.VISIBLE);
            } else {
                holder.card_verify.setVisibility(View.GONE);
            }
            // Picasso loads the avatar, applies CircleCornerForm, and scales the image with fit
            // and centerCrop to fill the view's bounds.
            Picasso.with(AddFriendsActivity.this)
                    .load(item.getAvatar())
                    .transform(new CircleCornerForm())
                    .fit()
                    .centerCrop()
                    .into(holder.avatar);
            holder.name.setText(item.getName());
            holder.company_position.setText(item.getCompany_position());
            holder.tvItem.setText(item.getCompany_name());
            // The checkmark image is set on every bind because holders are recycled and may carry
            // an earlier row's state.
            if (item.isCheck) {
                holder.ivCheck.setImageResource(R.mipmap.blue_circle_on);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.blue_circle_off);
            }
            holder.llLayout.setOnClickListener(v -> {

                // Looks up by to_uid in the activity's datas rather than using item directly. The
                // break means only the first matching friend is toggled, and setCheck is called
                // only when that friend becomes checked.
                String to_uid = item.getTo_uid();
                //两个参数相等
                for (AddfriendsBean.mData.mFriend_list data :
                        datas) {
                    if (to_uid.equals(data.getTo_uid())) {
                        if (data.isCheck) {
                            data.isCheck = false;
                            break;
                        } else {
                            data.isCheck = true;
                            setCheck(item);
                            break;
                        }
                    }
                }
                // Passing datas refreshes the adapter's copy and rebinds all rows with the new
                // check states.
                notifyData(datas);
            });

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class SelectGoodsHolder extends RecyclerView.ViewHolder {

            ImageView ivCheck;
            ImageView avatar;
            ImageView card_verify;
            TextView name;
            TextView company_position;
            TextView tvItem;
            LinearLayout llLayout;

            /**
             * Each row view is looked up by id once per holder, so later binds reuse them.
             */
            SelectGoodsHolder(View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.img_select);
                avatar = itemView.findViewById(R.id.avatar);
                card_verify = itemView.findViewById(R.id.card_verify);
                name = itemView.findViewById(R.id.name);
                company_position = itemView.findViewById(R.id.company_position);
                tvItem = itemView.findViewById(R.id.company_name);
                llLayout = itemView.findViewById(R.id.cash_pledge_item);
            }
        }

        //当前选中的数据
        public void setCheck(AddfriendsBean.mData.mFriend_list product) {
            // Acts as a toggle keyed by to_uid: an absent id is stored with its friend, and a
            // present one is removed.
            if (checkNow.get(product.getTo_uid()) == null) {
                checkNow.put(product.getTo_uid(), product);
            } else {
                checkNow.remove(product.getTo_uid());
            }
        }
    }
}
