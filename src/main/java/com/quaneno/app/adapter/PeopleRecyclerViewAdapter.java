/*
 * Hands all binding to the holder. onCreateViewHolder inflates the card under the parent without
 * attaching it. onBindViewHolder passes the item at that position to bindHolder.
 */
package com.quaneno.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quaneno.app.R;
import com.quaneno.app.bean.dto.MDataInfo16DTO;
import com.quaneno.app.holder.DynamicType16ViewHolder;

import java.util.List;

/**
 * 人脉推荐卡片列表（首页动态流里 data_type 为 16 的一行，横向排列）：每张卡片是
 * R.layout.item_people_card，由 DynamicType16ViewHolder 填充头像、认证标识、姓名、公司职位，
 * 点击打开此人的主页。列表用调用方传入的同一个 List，调用方改动后 notifyDataSetChanged 即可。
 */
public class PeopleRecyclerViewAdapter extends RecyclerView.Adapter<DynamicType16ViewHolder> {

    private final Context context;
    private final List<MDataInfo16DTO> datas;

    public PeopleRecyclerViewAdapter(Context context, List<MDataInfo16DTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public DynamicType16ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicType16ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_people_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicType16ViewHolder holder, int position) {
        holder.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        // RecyclerView binds only positions below this count.
        return datas == null ? 0 : datas.size();
    }
}
