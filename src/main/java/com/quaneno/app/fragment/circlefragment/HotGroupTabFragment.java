/*
 * Shows a vertical list of popular circles from the server and reports each circle's member
 * accounts back to the server. On every resume, initView reads the saved token, postData enqueues
 * the list request, and loadData builds a new adapter over the datas list. A successful response
 * refills datas and notifies the adapter. Binding each row fills its text, opens
 * CircleParticularsActivity on tap, and asks the NIM TeamService for that circle's members. Those
 * accounts are joined into the shared users field and posted by postUsers. Every row's callback
 * writes the same user and users fields.
 */
package com.quaneno.app.fragment.circlefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.CircleParticularsActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.HotGroupBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class HotGroupTabFragment extends Fragment implements View.OnClickListener{
    //热门
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Backing list shared by the adapter and the request callback. The callback changes its
     * contents in place, so the adapter never has to be given a new list.
     */
    private List<HotGroupBean.mData.mPopular_circle>datas= new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private String token;
    private String userid;
    /**
     * Scratch state for member accounts, one set per fragment rather than per row. Whichever
     * member query returns last determines what users holds when postUsers reads it.
     */
    private List<String> user= new ArrayList<>();
    private String users;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view =inflater.inflate(R.layout.activity_hotgroup, container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
      // Falls back to an empty string when no token is stored. String.valueOf turns the stored
      // object into the String that postData and postUsers send.
      token=String.valueOf(SharedPreferencesUtils.getParam((getActivity()),"token",""));

}

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }

    /**
     * 列表信息
     */
    private void loadData(){
        // Builds a fresh adapter over datas each time it is called, which happens on every resume,
        // and replaces the one set before.
        adapter = new BaseRecyclerAdapter<HotGroupBean.mData.mPopular_circle>(getActivity(), R.layout.item_minegroup,datas){

            @Override
            public void convert(BaseViewHolder holder,final HotGroupBean.mData.mPopular_circle o, int position) {

                if (o.getName()!=null){
                    holder.setText(R.id.name,o.getName());
                }
                if (o.getCircle_num()!=null){
                    holder.setText(R.id.number,o.getCircle_num());
                }
                // A missing notice is replaced by a welcome line built from the circle's name.
                if (o.getNotice()!=null){
                    holder.setText(R.id.notice,o.getNotice());
                }else {
                    holder.setText(R.id.notice,"欢迎加入"+o.getName()+"圈");
                }


                holder.setOnClickListener(R.id.ll_circle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       Intent intent = new Intent();
                            intent =new Intent(getActivity(), CircleParticularsActivity.class);
                            // The key is spelled "cirecleid", so the started activity must read
                            // that exact string to get the id.
                            intent.putExtra("cirecleid",o.getCircle_id());
                            intent.putExtra("name",o.getName());
                            intent.putExtra("notice",o.getNotice());
                            startActivity(intent);

                    }
                });
                // The member query and the report that follows run only for rows that have a
                // circle id. They run each time a row is bound.
                if (o.getCircle_id()!=null){
                    Log.e("群ID","-=-=-=-=-=-=-="+o.getCircle_id());
                    NIMClient.getService(TeamService.class).queryMemberList(o.getCircle_id()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                        @Override
                        public void onResult(int i, List<TeamMember> teamMemberList, Throwable throwable) {
                            if (teamMemberList == null) {
                                return;
                            }
                            // Cleared first so the accounts from an earlier query are not mixed
                            // into this circle's list.
                            user.clear();
                            for (int j = 0; j <teamMemberList.size() ; j++) {
                                Log.e("同一个群组下的ID","============"+teamMemberList.get(j).getAccount());
                                user.add(teamMemberList.get(j).getAccount());
                            }
                            // ArrayList.toString gives a bracketed, comma-separated form. For
                            // members u1 and u2, "[u1, u2]" becomes "u1, u2". An empty member list
                            // gives "[]", which strips to "".
                            users=StringUtils.strip(user.toString(),"[]");
                            // Sends the users value just built, so this must come after the strip.
                            postUsers();
                        }
                    });
                }
                NIMClient.getService(TeamService.class).queryMemberList(o.getCircle_id()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

                    @Override
                    public void onResult(int i, List<TeamMember> teamMemberList, Throwable throwable) {

                        if (teamMemberList == null) {
                            return;
                        }
                        for (int j = 0; j <teamMemberList.size(); j++) {
                            if (teamMemberList.get(j).getTid().equals(teamMemberList.get(j).getTid())){
                                NIMClient.getService(TeamService.class).queryMemberList(teamMemberList.get(j).getTid())
                                        .setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                                            @Override
                                            public void onResult(int code, List<TeamMember> members, Throwable exception) {

                                                if (members == null) {
                                                    return;
                                                }
                                                for (int k = 0; k <members.size() ; k++) {
                                                }
                                            }
                                        });

                            }
                        }

                    }
                });

            }

        };
        // Attaches the adapter with a vertical, non-reversed linear layout.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 请求数据
     */
    private void postData() {
        // Posts the token as a form to Circle/popular_circle. The reply is handled later in the
        // callbacks below.
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://api.example/index.php/api/" + "Circle/popular_circle")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        HotGroupBean bean = new Gson().fromJson(response.toString(), HotGroupBean.class);
                        // Only code "0" counts as success. For any other code, datas and the list
                        // on screen keep their previous contents.
                        if (bean.getCode().equals("0")) {
                            // Clearing before adding replaces the old list instead of appending a
                            // second copy of it on every resume.
                            datas.clear();
                            datas.addAll(bean.getData().getPopular_circle());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc"+code);
                        // The callback can arrive after the fragment has lost its activity. The
                        // check skips the toast then, because a toast needs a context.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "错误编码：" +code, Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----"+e.toString());
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "失败："+e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
    /**
     * Reports the current users string with the token and type "1" to circle/circle_user. The
     * reply body is ignored, and failures are only logged.
     */
    private void postUsers() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("array_id",users)
                .addParam("type","1")
                .form()
                .url("https://api.example/index.php/api/" + "circle/circle_user")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                    }
                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc"+code);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----"+e.toString());
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // initView must run before postData, because postData sends the token that initView reads.
        initView();
        postData();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. recyclerView stays unusable until onCreateView binds
        // a new view.
        unbinder.unbind();
    }
}
