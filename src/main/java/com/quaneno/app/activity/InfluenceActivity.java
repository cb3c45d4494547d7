/*
 * Shows the user's influence screen: a seven-day chart, four summary numbers and a list of task
 * rows with progress bars. afterSetContentView drives it in order: it binds views, reads the saved
 * token, fills the chart's x labels and placeholder y values, enqueues the influence request,
 * builds the list adapter and hands both value lists to the chart. When the request succeeds, its
 * callback replaces the y values, fills the summary text views and refills datas, the list the
 * adapter was built on, so notifyDataSetChanged redraws the rows. The data binding object and the
 * ButterKnife fields point into the same view hierarchy.
 */
package com.quaneno.app.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.MyInfluenceBean;
import com.quaneno.app.databinding.ActivityInfluenceBinding;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 我们的影响力
 */
public class InfluenceActivity extends com.quaneno.app.Base.BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_influence;
    }
    /**
     * Data binding handle created in beforeSetContentView; its customView is the chart that
     * receives xValues and yValues.
     */
    ActivityInfluenceBinding binding;
    private String token;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.today)
    TextView today;
    /**
     * Not bound by ButterKnife: convert reassigns it to the current row's bar on every bind, so it
     * refers to whichever row was bound last.
     */
    ProgressBar progressbar;

    @Override
    protected void beforeSetContentView() {
        // DataBindingUtil.setContentView both inflates the layout and installs it as the content
        // view, so ButterKnife.bind later finds the same views the binding holds.
        binding = DataBindingUtil.setContentView(this, getLayoutResID());

    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        // Has to run first, because every @BindView field used below stays null until this call.
        ButterKnife.bind(this);
        // String.valueOf converts the stored Object to text; a null would become the word null,
        // not an empty string.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        backNormal.setVisibility(View.VISIBLE);
        backNormal.setOnClickListener(this);
        titleName.setText("当前影响力");
        intDate();
        initData();
        // postData only enqueues the request; the adapter its callback notifies is created by
        // loadData on the next line.
        postData();
        loadData();
        // The chart first receives the seven labels and seven zero placeholders; the request
        // callback later sends a fresh y list.
        binding.customView.setXValues(xValues);
        binding.customView.setYValues(yValues);
        //得到WindowManager
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //得到屏幕宽度
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        Log.e("当前屏幕宽", "xxxxxxxxx" + screenWidth);
        Log.e("当前屏幕高", "yyyyyyyyy" + screenHeight);
    }

    /**
     * Computes the date seven days back and only logs it. Setting DATE below 1 relies on the
     * lenient Calendar rolling into the previous month: on March 3, 3 - 7 = -4 gives February 24
     * in a non-leap year.
     */
    private void intDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date date7 = new Date();
        Calendar calendar7 = Calendar.getInstance();
        calendar7.setTime(date7);
        calendar7.set(Calendar.DATE, calendar7.get(Calendar.DATE) - 7);

        Date endDates = null;
        try {
            // Formatting to MM-dd and parsing back leaves a Date in 1970, the pattern's default
            // year, carrying only month and day.
            endDates = sdf.parse(sdf.format(calendar7.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("打印获取的天数", "前7天==" + sdf.format(endDates));
    }

    /**
     * initData fills both lists with seven entries in matching order, oldest day first.
     */
    List<String> xValues = new ArrayList<>();
    List<Float> yValues = new ArrayList<>();

    /**
     * Builds the x labels for the last seven days: six days back as MM-dd, five to two days back
     * as day of month only, then fixed labels for yesterday and today. On October 15, for example,
     * the labels are 10-09, 10, 11, 12, 13 followed by the two fixed ones. Each y value starts at
     * 0 until the server reply replaces the list.
     */
    private void initData() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
        Date date1 = new Date();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar1.set(Calendar.DATE, calendar1.get(Calendar.DATE) - 6);
        Date endDate1 = null;
        try {
            endDate1 = sdf1.parse(sdf1.format(calendar1.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The dd round trip parses into January 1970, which has 31 days, so every day number comes
        // back unchanged.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        Date date2 = new Date();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        calendar2.set(Calendar.DATE, calendar2.get(Calendar.DATE) - 5);
        Date endDate2 = null;
        try {
            endDate2 = sdf2.parse(sdf2.format(calendar2.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
        Date date3 = new Date();
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(date3);
        calendar3.set(Calendar.DATE, calendar3.get(Calendar.DATE) - 4);
        Date endDate3 = null;
        try {
            endDate3 = sdf3.parse(sdf3.format(calendar3.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf4 = new SimpleDateFormat("dd");
        Date date4 = new Date();
        Calendar calendar4 = Calendar.getInstance();
        calendar4.setTime(date4);
        calendar4.set(Calendar.DATE, calendar4.get(Calendar.DATE) - 3);
        Date endDate4 = null;
        try {
            endDate4 = sdf4.parse(sdf4.format(calendar4.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf5 = new SimpleDateFormat("dd");
        Date date5 = new Date();
        Calendar calendar5 = Calendar.getInstance();
        calendar5.setTime(date5);
        calendar5.set(Calendar.DATE, calendar5.get(Calendar.DATE) - 2);
        Date endDate5 = null;
        try {
            endDate5 = sdf5.parse(sdf5.format(calendar5.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        xValues.add(sdf1.format(endDate1));
        xValues.add(sdf2.format(endDate2));
        xValues.add(sdf3.format(endDate3));
        xValues.add(sdf4.format(endDate4));
        xValues.add(sdf5.format(endDate5));
        xValues.add("昨天");
        xValues.add("今天");
        yValues.add(0f);
        yValues.add(0f);
        yValues.add(0f);
        yValues.add(0f);
        yValues.add(0f);
        yValues.add(0f);
        yValues.add(0f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    /**
     * Backing list handed to the adapter; postData clears and refills this same instance rather
     * than replacing it, which is why notifyDataSetChanged shows the new rows.
     */
    private List<MyInfluenceBean.mData.mEffect.mData_effect> datas = new ArrayList<>();

    /**
     * The adapter is built over datas while it is still empty, so no rows appear until the request
     * callback fills it.
     */
    private void loadData() {
        /*分别设置布局管理器*/

        adapter = new BaseRecyclerAdapter<MyInfluenceBean.mData.mEffect.mData_effect>(this, R.layout.item_task_list, datas) {


            @Override
            public void convert(BaseViewHolder holder, MyInfluenceBean.mData.mEffect.mData_effect bean, int position) {
                progressbar = (ProgressBar) holder.getView(R.id.progressbar);
                if (bean.getTitle() != null) {
                    holder.setText(R.id.title, bean.getTitle());

                }
                if (bean.getPicture() != null) {
                    Picasso.with(InfluenceActivity.this).load(bean.getPicture()).fit().centerCrop().into((ImageView) holder.getView(R.id.picture));
                }
                // Status 1 shows the yes marker and 0 the no marker; any other value leaves both
                // views as the recycled holder last had them.
                if (bean.getStatus().equals("1")) {
                    holder.getView(R.id.yes).setVisibility(View.VISIBLE);
                    holder.getView(R.id.no).setVisibility(View.GONE);
                } else if (bean.getStatus().equals("0")) {
                    holder.getView(R.id.yes).setVisibility(View.GONE);
                    holder.getView(R.id.no).setVisibility(View.VISIBLE);
                }

                if (bean.getProgress() != null) {
                    // Progress is scaled by 10 and truncated, not rounded: 4.56 becomes 45.6, then
                    // 45, shown as 45%.
                    double da = bean.getProgress().doubleValue() * 10;
                    int pro = (int) da;
                    progressbar.setProgress(pro);
                    holder.setText(R.id.percentage, pro + "%");
                }//设置给进度的Progressbar的progress上
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

    }

    /**
     * Posts the token as a form to the my/effect endpoint. Only a reply whose code is the string 0
     * updates the screen; error codes and I/O failures are only logged.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://app.example/index.php/api/" + "my/effect")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                MyInfluenceBean bean = new Gson().fromJson(response.toString(), MyInfluenceBean.class);
                if (bean.getCode().equals("0")) {
                    // yValues now points to a new list, not the one the chart got in
                    // afterSetContentView, so the setYValues call below is what hands the server
                    // values to the chart.
                    yValues = new ArrayList<Float>();
                    yValues.clear();
                    for (int i = 0; i < bean.getData().getEffect().getEffect().size(); i++) {
                        // Each effect entry arrives as a string and is parsed with
                        // Float.parseFloat, keeping the server's order.
                        yValues.add(Float.parseFloat(bean.getData().getEffect().getEffect().get(i)));
                    }
                    binding.customView.setYValues(yValues);
                    // Each summary text view is set only when its value is present; a missing
                    // value leaves the earlier text in place.
                    if (bean.getData().getEffect().getScore() != null) {
                        sum.setText(bean.getData().getEffect().getScore());
                    }
                    if (bean.getData().getEffect().getRanking() != null) {
                        ranking.setText(bean.getData().getEffect().getRanking());
                    }
                    if (bean.getData().getEffect().getYesterday() != null) {
                        yesterday.setText(bean.getData().getEffect().getYesterday());
                    }
                    if (bean.getData().getEffect().getToday() != null) {
                        today.setText(bean.getData().getEffect().getToday());
                    }

                    datas.clear();
                    datas.addAll(bean.getData().getEffect().getData_effect());
                    adapter.notifyDataSetChanged();
                }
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

    /**
     * Nine ARGB colours, each with alpha 0xFF and so fully opaque.
     */
    private int[] mColors = new int[]{0xFFCCFF00, 0xFF6495ED, 0xFFE32636, 0xFF800000, 0xFF808000, 0xFFFF8C69, 0xFF808080, 0xFFE6B800, 0xFF7CFC00};

}
