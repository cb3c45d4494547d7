/*
 * Loads the user's friend list, sorts it, and shows it in a ListView that an alphabet side bar can
 * scroll. onCreate reads the token, sets the title, buttons and side-bar callback, and then
 * requests the friend list. The success handler turns each friend entry into a User, sorts the
 * list, and installs a ChoiceSortAdapter. The side bar searches that same list field, so it has no
 * effect until the first successful response. Both the back button and the confirm button only
 * finish the activity.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.ChoiceSortAdapter;
import com.quaneno.app.bean.MyfriendsBean;
import com.quaneno.app.bean.User;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.view.SideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;

public class ChoiceFriendListActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;

    private ListView listView;
    private SideBar sideBar;
    /**
     * list is null until the first successful response, and each success replaces it with a new
     * list.
     */
    private ArrayList<User> list;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendlist);
        ButterKnife.bind(this);
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        initView();
        initEvent();
        getFriends();
    }

    private void initView() {

        llSave.setVisibility(View.VISIBLE);
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("好友");
        btnSave.setText("确定");

        listView = (ListView) findViewById(R.id.listView);
        sideBar = (SideBar) findViewById(R.id.side_bar);

        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {

            @Override
            public void onSelectStr(int index, String selectStr) {
                // 好友列表尚未加载
                if (list == null) {
                    return;
                }
                // The scan picks the first match in list order, ignoring case. For first letters
                // A, B, B, choosing "b" scrolls to index 1; a letter with no match leaves the
                // position unchanged.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        listView.setSelection(i); // 选择到首字母出现的位置
                        return;
                    }
                }
            }
        });
    }

    private void initEvent() {

        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_normal://返回

                this.finish();
                break;

            // Confirm behaves like back: it finishes the activity and sets no result.
            case R.id.btn_save:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void loadData() {

    }

    private void getFriends() {
        //用户好友列表
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "my/friend_list")
                .build()
                .enqueue(new BaseCallBack() {

                    @Override
                    public void onSuccess(Object o) {
                        final MyfriendsBean bean = new Gson().fromJson(o.toString(), MyfriendsBean.class);
                        if (bean.getCode().equals("0")) {
                            // A new list is built on each success, and the side bar sees it
                            // through the same field.
                            list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().getFriend_list().size(); i++) {
                                // Each friend entry becomes a User built from id, to_uid, name,
                                // company name, position, avatar and authentication result, in
                                // that order.
                                list.add(new User(bean.getData().getFriend_list().get(i).getId(), bean.getData().getFriend_list().get(i).getTo_uid(), bean.getData().getFriend_list().get(i).getName(), bean.getData().getFriend_list().get(i).getCompany_name(), bean.getData().getFriend_list().get(i).getCompany_position(), bean.getData().getFriend_list().get(i).getAvatar(), bean.getData().getFriend_list().get(i).getAuthentication_res()));
                                // Sorting and setting the adapter happen inside the loop, so with
                                // n friends the list is sorted n times. When the friend list is
                                // empty, no adapter is set at all.
                                Collections.sort(list);
                                ChoiceSortAdapter adapter = new ChoiceSortAdapter(ChoiceFriendListActivity.this, list);
                                listView.setAdapter(adapter);
                            }

                            // Item taps are registered with an empty handler, so selecting a row
                            // does nothing.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                }


                            });

                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Failures are only logged, so list stays as it was and the side bar keeps
                        // using it.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.e("ff", "ff----" + e.toString());
                    }
                });

    }


}
