/*
 * Fetches the company welfare options from the server, shows them as a checklist, and returns the
 * chosen ids and names to the calling activity. onCreate binds the views, then postData makes the
 * request asynchronously. Its success callback parses the JSON with Gson, fills datas and creates
 * SelectGoodsAdapter. A row tap flips isCheck on the bean objects shared by datas and the adapter.
 * Save walks datas to collect the checked ids and names, deduplicates them, joins each list with
 * StringUtils.listToString, sets them as the result and finishes.
 */
package com.quaneno.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quaneno.app.bean.WelfareListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import okhttp3.Call;

public class WelfareActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapters;
    private String token, strNames, strNamess;
    /**
     * Null until a response with code "0" arrives. The adapter's mData holds references to the
     * same bean objects, so a toggle made through one list is seen by the other.
     */
    private List<WelfareListBean.mData.mCorporate_welfare_list> datas;
    private List<Integer> list_num = new ArrayList<>();
    private List<String> tempNames, tempNamess;
    /**
     * Maps a welfare id to its bean; setCheck adds or removes an entry each time a row is switched
     * on.
     */
    private Map<String, WelfareListBean.mData.mCorporate_welfare_list> checkNow = new HashMap<>();
    private SelectGoodsAdapter adapter;
    /**
     * goodsName (ids) and goodsNames (names) are fields, so they keep entries from earlier Save
     * taps until the loop below removes them.
     */
    private List<String> goodsName = new ArrayList<>();
    private List<String> goodsNames = new ArrayList<>();
    private int select_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postData();


    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        titleName.setText("公司福利");
        btnSave.setText("保存");


    }


    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.btn_save:
                // adapter only exists after a successful fetch, so Save does nothing before the
                // list has loaded.
                if (adapter != null) {
                    // Checked beans are appended and unchecked ones removed. List.remove(Object)
                    // drops only the first match, so duplicates are cleared afterwards by
                    // removeDuplicate. For example, A checked and B unchecked leaves goodsName as
                    // [A].
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isCheck) {
                            goodsName.add(datas.get(i).getId());
                            goodsNames.add(datas.get(i).getCorporate_welfare());
                        } else {
                            goodsName.remove(datas.get(i).getId());
                            goodsNames.remove(datas.get(i).getCorporate_welfare());
                        }
                    }
                    // removeDuplicate changes the list in place and returns it, so tempNames is
                    // goodsName itself. Ids and names are deduplicated separately, so two items
                    // that share a name give two ids but only one name.
                    tempNames = adapter.removeDuplicate(goodsName);
                    tempNamess = adapter.removeDuplicate(goodsNames);
                    Log.e("打印tempNames", "poiouytuyuttyyuui" + tempNames);
                    strNames = StringUtils.listToString(tempNames);
                    strNamess = StringUtils.listToString(tempNamess);
                    Log.e("打印tempNames", "poiouytuyuttyyuui" + strNames);

                    Intent intent = new Intent();
                    intent.putExtra("select_id", strNames);
                    intent.putExtra("select_name", strNamess);
                    // The result is set before finish so the caller receives "select_id" and
                    // "select_name" with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();


                }

                break;
        }
    }

    private void loadData() {

    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .form()
                .url(new StringBuilder().append("https://backend.sample-site.example/index.php/api/").append("Position/corporate_welfare_list").toString())
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // Parses the response text with Gson. Only code "0" builds the list; any
                        // other code leaves the screen empty. The layout manager and adapter are
                        // set again on each such response.
                        WelfareListBean bean = new Gson().fromJson(o.toString(), WelfareListBean.class);
                        if (bean.getCode().equals("0")) {
                            datas = new ArrayList<>();
                            datas.addAll(bean.getData().getCorporate_welfare_list());
                            recyclerView.setLayoutManager(new LinearLayoutManager(WelfareActivity.this));
                            adapter = new SelectGoodsAdapter(WelfareActivity.this, datas);
                            recyclerView.setAdapter(adapter);

                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                    }


                });
    }

    /**
     * Row adapter over its own list, mData, which holds the same bean objects as datas. nameIdList
     * tracks the checked ids after each refresh.
     */
    class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.SelectGoodsHolder> {


        private List<String> nameIdList = new ArrayList<>();
        private Context mContext;
        private LayoutInflater mInflater;
        private List<WelfareListBean.mData.mCorporate_welfare_list> mData;

        SelectGoodsAdapter(Context context, List<WelfareListBean.mData.mCorporate_welfare_list> data) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mData = new ArrayList<>();
            mData.addAll(data);
        }

        @SuppressLint("SetTextI18n")
        private void notifyData(List<WelfareListBean.mData.mCorporate_welfare_list> newData) {


            // A null newData keeps the current rows and still refreshes them. The loop then adds
            // checked ids and removes unchecked ones, and removeDuplicate keeps repeated refreshes
            // from piling up copies.
            if (newData != null) {
                mData.clear();
                mData.addAll(newData);
            }
            notifyDataSetChanged();

            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isCheck) {
                    nameIdList.add(mData.get(i).getId());
                } else {
                    nameIdList.remove(mData.get(i).getId());
                }
            }
            removeDuplicate(nameIdList);


        }

        /**
         * A LinkedHashSet keeps the first occurrence in order, so [a, b, a] becomes [a, b]. The
         * same list is cleared and refilled, so the caller's list is changed in place.
         */
        private List<String> removeDuplicate(List<String> list) {
            LinkedHashSet set = new LinkedHashSet<>(list);
            list.clear();
            list.addAll(set);
            return list;
        }

        @NonNull
        @Override
        public SelectGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = mInflater.inflate(R.layout.item_shield_search, parent, false);
            return new SelectGoodsHolder(rootView);
        }

        @Override
        public void onBindViewHolder(SelectGoodsHolder holder, int position) {
            // The icon follows isCheck on the bean, which row clicks change through datas.
            final WelfareListBean.mData.mCorporate_welfare_list corporate_welfare_list = mData.get(position);
            holder.tvItem.setText(corporate_welfare_list.getCorporate_welfare());
            if (corporate_welfare_list.isCheck) {
                holder.ivCheck.setImageResource(R.mipmap.blue_circle_on);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.blue_circle_off);
            }
            // Finds the first bean in datas with the tapped row's id and flips its isCheck;
            // turning it on also calls setCheck. notifyData(datas) then copies datas into mData
            // and redraws every row.
            holder.llLayout.setOnClickListener(view -> {
                String name = corporate_welfare_list.getId();
                for (WelfareListBean.mData.mCorporate_welfare_list bean : datas) {
                    if (name.equals(bean.getId())) {
                        if (bean.isCheck) {
                            bean.isCheck = false;
                        } else {
                            bean.isCheck = true;
                            setCheck(corporate_welfare_list);
                        }
                        break;
                    }
                }
                notifyData(datas);
            });
        }

        /**
         * Toggles the id in checkNow: it is put when absent and removed when already present.
         */
        public void setCheck(WelfareListBean.mData.mCorporate_welfare_list bean) {
            if (checkNow.get(bean.getId()) == null) {
                checkNow.put(bean.getId(), bean);
            } else {
                checkNow.remove(bean.getId());
            }

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Caches the check icon, label and clickable row from item_shield_search, so binding
         * avoids repeated lookups.
         */
        class SelectGoodsHolder extends RecyclerView.ViewHolder {
            ImageView ivCheck;
            TextView tvItem;
            LinearLayout llLayout;


            SelectGoodsHolder(View view) {
                super(view);
                ivCheck = view.findViewById(R.id.img_select);
                tvItem = view.findViewById(R.id.company_name);
                llLayout = view.findViewById(R.id.select_list);

            }
        }
    }
}
