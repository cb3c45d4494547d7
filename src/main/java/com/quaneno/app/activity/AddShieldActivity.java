/*
 * Lets the user search companies by name, tick some of the results, and submit the ticked names as
 * a shield list. A tap on the search row posts the trimmed query. A successful reply replaces
 * datas with the returned entries and installs a fresh SelectGoodsAdapter, whose row taps flip the
 * isCheck flag on the matching entry in datas. A tap on the confirm row then walks datas and syncs
 * the ticked names into goodsName, dropping duplicates. It joins the names with
 * StringUtils.listToString and posts them with the saved token, closing the screen when the reply
 * code is "0". Confirm does nothing until a search has produced an adapter, so a search must come
 * first.
 */
package com.quaneno.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quaneno.app.bean.ResponseResult;
import com.quaneno.app.bean.ShieldSearchBean;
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

import okhttp3.Call;

/**
 * 添加屏蔽公司
 */
public class AddShieldActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound views are filled by ButterKnife.bind in onCreate and are null before that call and
     * after the binding is unbound.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.searchss)
    LinearLayout searchss;
    @BindView(R.id.edt_searchs)
    EditText edtSearchs;
    @BindView(R.id.hinttv)
    LinearLayout hinttv;
    @BindView(R.id.search_num)
    TextView searchNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.shiel_select)
    LinearLayout shielSelect;

    /**
     * Read once in initData with an empty-string default and sent with the add request.
     */
    private String token;
    /**
     * Last trimmed query, sent as company_name_so.
     */
    private String search_content;
    /**
     * Result list of the latest search, rebuilt on each successful search; row taps flip isCheck
     * on its entries and the confirm step reads those flags.
     */
    private List<ShieldSearchBean.mData.mSo_company_shield> datas;
    /**
     * Stays null until the first successful search, which is what the confirm branch checks before
     * touching datas.
     */
    private SelectGoodsAdapter adapter;
    /**
     * Holds the size of the last non-empty result list.
     */
    private int select_number;
    private List<Integer> list_num = new ArrayList<>();
    /**
     * Keyed by company name and toggled by setCheck: a name is added when absent and removed when
     * present.
     */
    private Map<String, ShieldSearchBean.mData.mSo_company_shield> checkNow = new HashMap<>();
    private BaseRecyclerAdapter adapters;
    /**
     * Survives across confirm taps, so names from earlier taps stay unless their row is now
     * unticked.
     */
    private List<String> goodsName = new ArrayList<>();
    /**
     * The same list object as goodsName after removeDuplicate, because that method refills its
     * argument and returns it.
     */
    private List<String> tempNames;
    /**
     * Joined names sent as company_name.
     */
    private String strNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shield);
        // Binding must run before initView, which writes to bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("添加屏蔽公司");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        searchss.setOnClickListener(this);
        shielSelect.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
            case R.id.searchss:
                // Trimming makes a whitespace-only query count as empty, so no request is sent for
                // it.
                search_content = edtSearchs.getText().toString().trim();
                if (TextUtils.isEmpty(search_content)) {
                    Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    postData();
                }
                break;
            case R.id.shiel_select:
                // datas is non-null here, because adapter and datas are both assigned in the same
                // success branch.
                if (adapter != null) {
                    // For example, with A ticked, B unticked and goodsName [B] from a previous
                    // tap, the loop adds A and removes B, leaving [A].
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isCheck){
                            goodsName.add(datas.get(i).getCompany_name());
                        }else {
                            // remove(Object) drops only the first match; duplicates left by
                            // repeated taps are collapsed on the next line.
                            goodsName.remove(datas.get(i).getCompany_name());
                        }
                    }
                    // Deduplicates goodsName in place through a LinkedHashSet, keeping first-seen
                    // order: [A, B, A] becomes [A, B].
                    tempNames = adapter.removeDuplicate(goodsName);

                    Log.e("打印tempNames","poiouytuyuttyyuui"+tempNames);
                    strNames = StringUtils.listToString(tempNames);
                    Log.e("打印tempNames","poiouytuyuttyyuui"+strNames);

                    // With nothing ticked a toast is shown and no request is made.
                    if (tempNames.size() > 0){
                        addData();
                    }else {
                        Toast.makeText(this,"屏蔽公司不能为空",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Builds a BaseRecyclerAdapter over datas that shows each name and, on a row tap, sets the
     * tick icon from the current isCheck without changing it.
     */
    private void loadData() {
        adapters = new BaseRecyclerAdapter<ShieldSearchBean.mData.mSo_company_shield>(AddShieldActivity.this,R.layout.item_shield_search,datas) {
            @Override
            public void convert(final BaseViewHolder holder, final ShieldSearchBean.mData.mSo_company_shield companyName, int position) {
                // A null name leaves whatever text the recycled holder already shows.
                if (companyName.getCompany_name() != null){
                    holder.setText(R.id.company_name,companyName.getCompany_name());
                }
                holder.getView(R.id.select_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyName.isCheck){
                            holder.setImageResource(R.id.img_select,R.mipmap.blue_circle_on);
                        }else {
                            holder.setImageResource(R.id.img_select,R.mipmap.blue_circle_off);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapters);
        LinearLayoutManager manager = new LinearLayoutManager(AddShieldActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Posts the query as a form field without the token; the reply drives the result list and the
     * empty-result hint.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("company_name_so", search_content)
                .form()
                .url("https://api.example/index.php/api/" + "position/so_company_shield").build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply object is turned into text with toString and parsed by Gson
                        // into ShieldSearchBean.
                        ShieldSearchBean bean = new Gson().fromJson(o.toString(), ShieldSearchBean.class);
                        // Only code "0" updates the screen; any other code leaves the old list and
                        // shows nothing.
                        if (bean.getCode().equals("0")) {

                            // 判断有无搜索结果的数据
                            if (bean.getData().getSo_company_shield().isEmpty()){
                                // The list is still rebuilt below even for an empty result, so old
                                // rows are cleared.
                                hinttv.setVisibility(View.VISIBLE);
                                Toast.makeText(AddShieldActivity.this,"抱歉，没搜到您要找的信息",Toast.LENGTH_SHORT).show();
                            }else {
                                hinttv.setVisibility(View.GONE);
                                Log.e("打印搜索结果长度", "-=-=-=" + bean.getData().getSo_company_shield().size());
                                select_number = bean.getData().getSo_company_shield().size();
                                Log.e("打印搜索结果长度int", "-=-=-=" + select_number);

                            }

                            // A fresh list means ticks from an earlier search are gone, since the
                            // new entries come from the new parse.
                            datas = new ArrayList<>();
                            datas.addAll(bean.getData().getSo_company_shield());

                            recyclerView.setLayoutManager(new LinearLayoutManager(AddShieldActivity.this));
                            // The adapter copies the references, so its mData and datas hold the
                            // same entry objects and isCheck changes made through datas show in
                            // the rows.
                            adapter = new SelectGoodsAdapter(AddShieldActivity.this, datas);

                            recyclerView.setAdapter(adapter);

                            Log.e("打印datasssss","=-=-=-=-"+ datas);
                        }
                    }

                    @Override
                    public void onError(int eCode) {
                        Log.e("cc", "cc" + eCode);
                        Toast.makeText(AddShieldActivity.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                        Toast.makeText(AddShieldActivity.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends the token and the joined names; the screen closes only on code "0", and any other
     * reply or failure shows a toast and keeps the selection.
     */
    private void addData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("company_name",strNames)
                .form()
                .url("https://api.example/index.php/api/" + "Position/add_company_shield").build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        ResponseResult result = new Gson().fromJson(o.toString(), ResponseResult.class);
                        // The null check and constant-first equals send an unparsable body or a
                        // missing code to the failure toast instead of throwing.
                        if (result != null && "0".equals(result.getCode())) {
                            finish();
                        } else {
                            Toast.makeText(AddShieldActivity.this, "屏蔽失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int eCode) {
                        Log.e("cc","cc"+eCode);
                        Toast.makeText(AddShieldActivity.this, "屏蔽失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                        Toast.makeText(AddShieldActivity.this, "屏蔽失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
     * 选择屏蔽公司的适配器
     */
    class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.SelectGoodsHolder> {
        private LayoutInflater mInflater;
        private Context mContext;
        /**
         * The adapter's own list; it starts as a copy of the constructor's references and is
         * refilled by notifyData.
         */
        private List<ShieldSearchBean.mData.mSo_company_shield> mData;

        SelectGoodsAdapter(Context context, List<ShieldSearchBean.mData.mSo_company_shield> data) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mData = new ArrayList<>();
            mData.addAll(data);
        }

        // 已选中的公司名称
        private List<String> nameIdList = new ArrayList<>();

        /**
         * Refills mData from list when it is non-null and redraws every row. It then syncs
         * nameIdList from isCheck in the same way as the confirm step.
         */
        @SuppressLint("SetTextI18n")
        private void notifyData(List<ShieldSearchBean.mData.mSo_company_shield> list) {
            if (list != null) {
                mData.clear();
                mData.addAll(list);
            }
            // 更新界面
            notifyDataSetChanged();
            // 按选中状态同步已选公司名称
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isCheck){
                    nameIdList.add(mData.get(i).getCompany_name());
                }else {
                    nameIdList.remove(mData.get(i).getCompany_name());
                }
            }

            // The return value is not needed because the call rewrites nameIdList in place.
            removeDuplicate(nameIdList);

        }

        /**
         * Clears a and refills it from a LinkedHashSet built from a, so the first occurrence of
         * each value wins and the caller's list object is kept.
         */
        private List<String> removeDuplicate(List<String> a) {
            LinkedHashSet<String> set = new LinkedHashSet<>(a);
            a.clear();
            a.addAll(set);
            return a;
        }

        @NonNull
        @Override
        public SelectGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent and attachToRoot false gives the row its layout params while
            // leaving attachment to RecyclerView.
            View inflate = mInflater.inflate(R.layout.item_shield_search, parent, false);
            return new SelectGoodsHolder(inflate);
        }

        @Override
        public void onBindViewHolder(SelectGoodsHolder holder, int position) {
            ShieldSearchBean.mData.mSo_company_shield data = mData.get(position);
            holder.tvItem.setText(data.getCompany_name());

            // Setting the icon on every bind keeps a recycled holder from showing the previous
            // row's tick.
            if (data.isCheck) {
                holder.ivCheck.setImageResource(R.mipmap.blue_circle_on);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.blue_circle_off);
            }
            // A row tap finds the first entry in datas with the same name and flips its isCheck.
            // Only the unticked-to-ticked branch calls setCheck, and then the whole list is
            // redrawn.
            holder.llLayout.setOnClickListener(view -> {
                String companyName = data.getCompany_name();
                // Matching is by name, so when two entries share a name only the first is flipped.
                for (ShieldSearchBean.mData.mSo_company_shield mSoCompanyShield : datas) {
                    if (companyName.equals(mSoCompanyShield.getCompany_name())) {
                        if (mSoCompanyShield.isCheck) {
                            mSoCompanyShield.isCheck = false;
                        } else {
                            mSoCompanyShield.isCheck = true;
                            setCheck(data);
                        }
                        break;
                    }
                }
                // Copies datas into mData and rebinds, which is what refreshes the tick icon.
                notifyData(datas);
            });
        }

        /**
         * 选中与未选中的Item
         */
        public void setCheck(final ShieldSearchBean.mData.mSo_company_shield data){
            // The first call for a name stores the entry and the next call for that name removes
            // it.
            if (checkNow.get(data.getCompany_name()) == null){
                checkNow.put(data.getCompany_name(), data);
            }else{
                checkNow.remove(data.getCompany_name());
            }
        }

        @Override
        public int getItemCount() {
            // The count follows mData, which notifyData refills from datas.
            return mData.size();
        }

        class SelectGoodsHolder extends RecyclerView.ViewHolder {
            ImageView ivCheck;
            TextView tvItem;
            LinearLayout llLayout;

            /**
             * Looks up the three row views once per holder so onBindViewHolder can reuse them.
             */
            SelectGoodsHolder(View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.img_select);
                tvItem = itemView.findViewById(R.id.company_name);
                llLayout = itemView.findViewById(R.id.select_list);
            }
        }
    }
}
