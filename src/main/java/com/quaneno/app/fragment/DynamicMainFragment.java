/*
 * Hosts three feed tabs (dynamic, cooperate, article) in a CustomViewPager and keeps three
 * buttons, the search hint and the search type in step with the selected tab. onActivityCreated
 * marks the first button selected, builds the fragment list and the pager adapter, and installs a
 * click listener per button that moves the pager and updates the selection. Tapping the search bar
 * opens SearchActivity with the current type and type_title.
 */
package com.quaneno.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaneno.app.R;
import com.quaneno.app.activity.SearchActivity;
import com.quaneno.app.adapter.CustomViewPager;
import com.quaneno.app.factory.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicMainFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_dynamic)
    Button btnDynamic;
    @BindView(R.id.btn_cooperate)
    Button btnCooperate;
    @BindView(R.id.btn_article)
    Button btnArticle;
    @BindView(R.id.my_viewpagers)
    CustomViewPager my_viewpager;

    @BindView(R.id.cooperate_hot)
    ImageView cooperateHot;
    @BindView(R.id.search)
    TextView search;

    @BindView(R.id.ll_search)
    RelativeLayout llSearch;

    private List<Fragment> fragments;
    /**
     * Search scope passed to SearchActivity: "1" with 动态, "2" with 协同, "3" with 文章, matching pages
     * 0, 1 and 2. The defaults match the first tab.
     */
    private String type = "1";
    private String type_title = "动态";

    Unbinder unbinder;

    /**
     * Serves pages straight from fragments, so initData must fill that list before the adapter is
     * set; page order is list order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_main_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        my_viewpager.setScanScroll(false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Routes search-bar taps to onClick, where the ll_search case opens the search screen.
        llSearch.setOnClickListener(this);

        // The initial selection matches page 0 and the default type "1".
        btnDynamic.setSelected(true);

        search.setEnabled(false);
        initData();
    }

    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(new DynamicTabFragment());
        fragments.add(new CooperateTabFragment());
        fragments.add(new ArticleTabFrament());

        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // destroy and recreate a tab's view.
        my_viewpager.setOffscreenPageLimit(3);
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        my_viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        setListener();
    }

    private void setListener() {
        // Each button listener sets the page, selects only its own button, and sets the hint and
        // search type for that page; a new tab needs all four kept together.
        btnDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                my_viewpager.setCurrentItem(0);
                btnDynamic.setSelected(true);
                btnCooperate.setSelected(false);
                btnArticle.setSelected(false);
                search.setHint("搜索动态关键字");
                type = "1";
                type_title = "动态";
            }
        });
        btnCooperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                my_viewpager.setCurrentItem(1);
                btnDynamic.setSelected(false);
                btnCooperate.setSelected(true);
                btnArticle.setSelected(false);
                search.setHint("搜索协同关键字");
                type = "2";
                type_title = "协同";
            }
        });
        btnArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                my_viewpager.setCurrentItem(2);
                btnDynamic.setSelected(false);
                btnCooperate.setSelected(false);
                btnArticle.setSelected(true);
                search.setHint("搜索文章关键字");
                type = "3";
                type_title = "文章";
            }
        });
    }

    @OnClick({R.id.btn_dynamic, R.id.btn_cooperate, R.id.btn_article})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dynamic:
                btnDynamic.setSelected(true);
                btnCooperate.setSelected(false);
                btnArticle.setSelected(false);
                search.setHint("搜索动态关键字");
                type = "1";
                type_title = "动态";
                break;
            case R.id.btn_cooperate:
                btnDynamic.setSelected(false);
                btnCooperate.setSelected(true);
                btnArticle.setSelected(false);
                search.setHint("搜索协同关键字");
                type = "2";
                type_title = "协同";
                break;
            case R.id.btn_article:
                btnDynamic.setSelected(false);
                btnCooperate.setSelected(false);
                btnArticle.setSelected(true);
                search.setHint("搜索文章关键字");
                type = "3";
                type_title = "文章";
                break;
            case R.id.ll_search:
                Intent intent=new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("type_title",type_title);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
