/*
 * Lists the résumés sent to one of the recruiter's positions. onCreate builds both adapters over
 * lists the activity owns, then requests the positions for the drop-down; tapping a position row
 * records its id and requests that position's résumés. Both replies pass through
 * ListCallBack.refill, which replaces a list's contents in place and redraws its adapter. Every
 * request carries the token read in initData.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.quaneno.app.bean.PositionListBean;
import com.quaneno.app.bean.PositionOneListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 简历管理: the résumés sent to the recruiter's positions. The bar ll_position opens a drop-down
 * (ll_diglog) listing my effective positions; picking one shows its title and lists the résumés
 * sent to it. A résumé row opens LookothersResumeActivity.
 */
public class ResumeManageActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String HOST = "https://api.example/index.php/api/";

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_diglog)
    LinearLayout llDiglog;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search_one)
    TextView search_one;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private String token;
    /** Position whose résumés are shown; null until one is picked. */
    private String position_id;
    /**
     * Created in loadData; the reply callbacks read these fields, so loadData must run before any
     * request is sent.
     */
    private BaseRecyclerAdapter positionAdapter;
    private BaseRecyclerAdapter resumeAdapter;
    /** The adapters keep these lists, so reloads refill them in place. */
    private final List<PositionListBean.mData.mPosition_administration_list_effective> positions = new ArrayList<>();
    private final List<PositionOneListBean.mData.mResume_so> resumes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_manage);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // loadData comes before postPositions so positionAdapter exists when the reply reaches
        // refill; résumés are requested only after a position is picked.
        loadData();
        postPositions();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("简历管理");
        title.setText("请选择职位");
        // The drop-down starts hidden and opens only from ll_position.
        llDiglog.setVisibility(View.GONE);
    }

    private void initData() {
        // String.valueOf turns whatever getParam returns into text, which is sent as the token
        // field of each request.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llPosition.setOnClickListener(this);
        search_one.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_position:
                // Shows or hides the drop-down of positions.
                llDiglog.setVisibility(llDiglog.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.search_one:
                llDiglog.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void loadData() {
        positionAdapter = new BaseRecyclerAdapter<PositionListBean.mData.mPosition_administration_list_effective>(this, R.layout.item_resume_position, positions) {
            @Override
            public void convert(BaseViewHolder holder, final PositionListBean.mData.mPosition_administration_list_effective item, int position) {
                // Null fields show as empty text, so a reused row never keeps the previous item's
                // text.
                holder.setText(R.id.position_name, item.getPosition_name() == null ? "" : item.getPosition_name());
                holder.setText(R.id.company_name, item.getCompany_name() == null ? "" : item.getCompany_name());
                holder.setText(R.id.salary, item.getSalary() == null ? "" : item.getSalary());
                // The listener is set on each bind, so it always holds the item now shown in that
                // row.
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        title.setText(item.getPosition_name() == null ? "" : item.getPosition_name());
                        llDiglog.setVisibility(View.GONE);
                        // The picked id is stored before postResumes, which captures it to match
                        // the reply.
                        position_id = item.getId();
                        postResumes();
                    }
                });
            }
        };
        rvListOne.setAdapter(positionAdapter);
        rvListOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        resumeAdapter = new BaseRecyclerAdapter<PositionOneListBean.mData.mResume_so>(this, R.layout.item_resume_list, resumes) {
            @Override
            public void convert(BaseViewHolder holder, final PositionOneListBean.mData.mResume_so item, int position) {
                ImageView avatar = holder.getView(R.id.avatar);
                // With no avatar URL the image is cleared, so a recycled row does not show another
                // person's picture.
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    Picasso.with(ResumeManageActivity.this).load(item.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into(avatar);
                } else {
                    avatar.setImageDrawable(null);
                }
                holder.setText(R.id.name, item.getName() == null ? "" : item.getName());
                // The verified badge shows only when authentication_res is exactly "1".
                holder.getView(R.id.card_verify).setVisibility("1".equals(item.getAuthentication_res()) ? View.VISIBLE : View.GONE);
                holder.setText(R.id.position_company, StringUtils.joinPresent(" · ", item.getCompany_position(), item.getCompany_name()));
                holder.setText(R.id.info, StringUtils.joinPresent(" | ", item.getSex(), item.getLocation(), item.getWorking_life(), item.getEducation()));
                holder.setText(R.id.mailbox, item.getMailbox() == null ? "" : item.getMailbox());
                holder.setOnClickListener(R.id.ll_resume, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ResumeManageActivity.this, LookothersResumeActivity.class);
                        // The résumé id and name travel as extras "id" and "name" to
                        // LookothersResumeActivity.
                        intent.putExtra("id", item.getId());
                        intent.putExtra("name", item.getName());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(resumeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /** My effective positions, for the drop-down. */
    private void postPositions() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(HOST + "position/position_administration_list_effective")
                .build()
                .enqueue(new ListCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // Gson maps the reply text onto PositionListBean; a missing data object
                        // reaches refill as null rows.
                        PositionListBean bean = new Gson().fromJson(o.toString(), PositionListBean.class);
                        if (bean != null) {
                            // refill is inherited from ListCallBack, since this callback is an
                            // anonymous subclass of it.
                            refill(bean.getCode(), bean.getMsg(), bean.getData() == null ? null
                                            : bean.getData().getPosition_administration_list_effective(),
                                    positions, positionAdapter, "暂无发布的职位");
                        }
                    }
                });
    }

    /** The résumés sent to the chosen position. */
    private void postResumes() {
        // The id at send time is kept so a late reply can be checked against the current pick.
        final String requested = position_id;
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("position_id", position_id)
                .form()
                .url(HOST + "Position/resume_so")
                .build()
                .enqueue(new ListCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        PositionOneListBean bean = new Gson().fromJson(o.toString(), PositionOneListBean.class);
                        // A reply is dropped if the user picked another position meanwhile; for
                        // example, picking A then B, a late reply for A finds position_id "B" and
                        // is ignored, so B's list is not overwritten.
                        if (bean != null && TextUtils.equals(requested, position_id)) {
                            refill(bean.getCode(), bean.getMsg(), bean.getData() == null ? null
                                            : bean.getData().getResume_so(),
                                    resumes, resumeAdapter, "该职位暂未收到简历");
                        }
                    }
                });
    }

    /** The reply of either list: an HTTP error shows its code, a request that did not get through is logged. */
    private abstract class ListCallBack extends BaseCallBack {

        /**
         * On code "0" puts rows in items and redraws the adapter (saying empty when there are none),
         * else shows the reply's msg if it has one.
         */
        <T> void refill(String code, String msg, List<T> rows, List<T> items, BaseRecyclerAdapter adapter, String empty) {
            // Only code "0" touches the list; on any other code the rows on screen stay as they
            // were.
            if ("0".equals(code)) {
                // Clearing and refilling the same list object keeps the adapter's reference valid;
                // null rows leave the list empty.
                items.clear();
                if (rows != null) {
                    items.addAll(rows);
                }
                adapter.notifyDataSetChanged();
                // The caller chooses the empty message, so one method serves both lists; for
                // example a "0" reply with no résumés clears the list and shows 该职位暂未收到简历.
                if (items.isEmpty()) {
                    Toast.makeText(ResumeManageActivity.this, empty, Toast.LENGTH_SHORT).show();
                }
            } else if (msg != null) {
                Toast.makeText(ResumeManageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(int code) {
            // Both lists share these handlers, and neither clears a list, so an error leaves the
            // last rows on screen.
            Log.e("cc", "cc" + code);
            Toast.makeText(ResumeManageActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("ff", "ff----" + e.toString());
        }
    }
}
