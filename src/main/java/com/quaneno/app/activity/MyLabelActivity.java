/*
 * Lets the user build a list of personal labels as editable rows and save them to the server as
 * one comma-joined string. onCreate binds the views, reads the stored token, wires back and
 * add-row clicks, and then installs the save handler. Adding a row inflates an item into the
 * container, renumbers every row and scrolls to the bottom. Saving collects the trimmed, non-blank
 * row texts, joins them into result, and posts them together with the token. A successful response
 * closes the screen.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.MaxTextLengthFilter;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的标签
 */

public class MyLabelActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_vip_num_container)
    LinearLayout llVipNumContainer;
    @BindView(R.id.ll_add_vip_num)
    LinearLayout llAddVipNum;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    private LayoutInflater mInflater;
    private LinkedList<TextView> ListText_Def;
    private Dialog dialog;
    private View inflate;
    private TextView add_product;
    private TextView cancel;
    private TextView confirm;
    private EditText edt_add;
    private int i = 0;
    private String token;
    private StringBuilder sb;
    /**
     * Comma-joined labels built by the save handler; postData reads this field, so it must be set
     * before postData is called.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_label);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // annotated ids.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        // Runs after initEvent, so the save handler set here replaces the activity listener set on
        // btnSave there; the activity's onClick then only acts on the back button.
        setListeners();
    }

    private void initView() {
        titleName.setText("我的标签");
        btnSave.setText("保存");
        llSave.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        mInflater = LayoutInflater.from(this);
    }

    private void initData() {
        // getParam returns an Object, and String.valueOf turns it into text. With the default, a
        // missing token becomes the empty string.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        // Ids with no matching case fall through and do nothing.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData() {
    }

    private void setListeners() {
        llAddVipNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addViewItem();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //所有的值
                List<String> dataList = getDataList();
                //判断该值是否存在
                if (dataList.size() > 0) {
                    // The builder is recreated on every click, so labels from an earlier save
                    // attempt do not leak into this one.
                    sb = new StringBuilder("");
                    for (String s : dataList) {
                        //添加进标签集合中
                        sb.append(s).append(",");
                    }
                    Toast.makeText(MyLabelActivity.this, sb.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("*************", "=============" + sb);
                    //拿到标签集合的值删除最后一个逗号
                    result = sb.deleteCharAt(sb.length() - 1).toString();
                    //添加需要上传的标签参数
                    postData();
                } else {
                    // Reached when there are no rows, or when every row is blank after trimming.
                    Toast.makeText(MyLabelActivity.this, "请输入您的个人标签", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addViewItem() {
        //获取需要添加的item view
        View getEditView = LayoutInflater.from(this).inflate(R.layout.item_add_product_num, llVipNumContainer, false);
        //长度为12
        ((EditText) getEditView.findViewById(R.id.et_vip_number)).setFilters(new InputFilter[]{new MaxTextLengthFilter(12)});
        //添加到容器中
        llVipNumContainer.addView(getEditView);
        //排序
        sortViewItem();
        //保证新增的一行在可视区域
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 所有子view进行排序并绑定点击事件
     */
    private void sortViewItem() {
        // Walks every row on each call, renumbering and rebinding all of them. This keeps the
        // numbers contiguous after any add or delete.
        for (int i = 0; i < llVipNumContainer.getChildCount(); i++) {
            final View viewItem = llVipNumContainer.getChildAt(i);
            TextView tvIndex = viewItem.findViewById(R.id.tv_index);
            // The number is turned into a String first, because setText with an int is treated as
            // a string resource id.
            tvIndex.setText("" + (i + 1));
            //删除某一行
            LinearLayout llDelete = viewItem.findViewById(R.id.ll_delete);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures its own row view, not an index, so it still removes
                    // the right row after earlier rows were deleted. Renumbering then turns rows
                    // 1, 2, 3 with row 2 deleted into rows 1 and 2.
                    llVipNumContainer.removeView(viewItem);
                    sortViewItem();
                }
            });
        }
    }

    /**
     * 与服务器对接的数据格式参考
     */
    private List<String> getDataList() {
        List<String> list = new ArrayList<>();
        // Rows are read top to bottom, so label order follows screen order. A row with no number
        // field, or with only whitespace, contributes nothing.
        for (int i = 0; i < llVipNumContainer.getChildCount(); i++) {
            final View viewItem = llVipNumContainer.getChildAt(i);
            EditText etVipNumber = viewItem.findViewById(R.id.et_vip_number);
            if (etVipNumber != null) {
                String etVipNumberString = etVipNumber.getText().toString().trim();
                //添加到集合中去
                if (!TextUtils.isEmpty(etVipNumberString)) {
                    list.add(etVipNumberString);
                }
            }
        }
        return list;
    }

    private void postData() {
        // Sends token and data_labels as form fields. The screen only closes in onSuccess; error
        // codes and IO failures are just logged, and the screen stays open.
        BaseOkHttpClient
                .newBuilder()
                .addParam("token", token)
                .addParam("data_labels", result)
                .form()
                .url("https://labels.example/index.php/api/" + "user/set_labels")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Toast.makeText(MyLabelActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    }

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
}
