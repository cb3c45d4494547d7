/*
 * Shows twelve swipeable fragment pages under a TabLayout, where each tab has its own
 * icon-and-text view. onCreate binds the views, makes the back button finish the activity, then
 * runs initDatas and initEvents in that order. initDatas builds two lists, tab titles with icons
 * and page fragments, and hands both to a ContentPagerAdapter. It then links the tabs to the pager
 * and fills each tab's CheckedTextView, keeping those views in bottomTab_checkeds by position.
 * initEvents recolours those text views as tabs gain or lose selection, so each list index must
 * match its tab position.
 */
package com.quaneno.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.adapter.ContentPagerAdapter;
import com.quaneno.app.fragment.memberfragment.EightFragment;
import com.quaneno.app.fragment.memberfragment.ElevenFragment;
import com.quaneno.app.fragment.memberfragment.FiveFragment;
import com.quaneno.app.fragment.memberfragment.FourFragment;
import com.quaneno.app.fragment.memberfragment.NineFragment;
import com.quaneno.app.fragment.memberfragment.OneFragment;
import com.quaneno.app.fragment.memberfragment.SevenFragment;
import com.quaneno.app.fragment.memberfragment.SixFragment;
import com.quaneno.app.fragment.memberfragment.TenFragment;
import com.quaneno.app.fragment.memberfragment.ThreeFragment;
import com.quaneno.app.fragment.memberfragment.TwelveFragment;
import com.quaneno.app.fragment.memberfragment.TwoFragment;
import com.quaneno.app.util.StatusBarUtils;
import com.quaneno.app.util.TabItemModel;

import java.util.ArrayList;
import java.util.List;

public class MemberMainActivity extends AppCompatActivity {

	/**
	 * Filled by ButterKnife.bind in onCreate and null until then, so nothing may touch these views
	 * before that call.
	 */
	@BindView(R.id.tl_top) TabLayout mTabLayout;
	@BindView(R.id.vp_tab) ViewPager mTabViewPager;
	@BindView(R.id.back_normal)
	ImageView backNormal;

	private OneFragment one;
	private TwoFragment two;
	private ThreeFragment three;
	private FourFragment four;
	private FiveFragment five;
	private SixFragment six;
	private SevenFragment seven;
	private NineFragment nine;
	private EightFragment eight;
	private TenFragment ten;
	private ElevenFragment elven;
	private TwelveFragment twelve;
	// 装载的Fragment集合
	private List<Fragment> tabFragments;
	//ViewPager的对应适配器
	private ContentPagerAdapter contentAdapter;
	//TAB 标签文字和图片
	private List<TabItemModel> tabIndicators;

	/**
	 * Entry i is the CheckedTextView inside tab i. The tab listeners look it up by
	 * tab.getPosition(), so this order must stay in step with the tabs.
	 */
	private List<CheckedTextView> bottomTab_checkeds=new ArrayList<>();//管理底部TabItem checkedTextView数组
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_home_page);
		// Must run before backNormal is used on the next lines, since this call assigns the
		// @BindView fields.
		ButterKnife.bind(this);
		StatusBarUtils.with(this).init();
		backNormal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// initDatas must come first: it creates the tabs and fills bottomTab_checkeds, which the
		// listener from initEvents indexes into.
		initDatas();
		initEvents();
	}

	private void initDatas() {
		tabIndicators = new ArrayList<>();
		// Each TabItemModel pairs a title string with an icon resource, and its list index is its
		// tab index, so item1 becomes tab 0 and item12 becomes tab 11.
		TabItemModel item1 = new TabItemModel(getResources().getString(R.string.one_select), R.mipmap.connection_yellow);
		tabIndicators.add(item1);
		TabItemModel item2 = new TabItemModel(getResources().getString(R.string.two_select), R.mipmap.influence_yellow);
		tabIndicators.add(item2);
		TabItemModel item3 = new TabItemModel(getResources().getString(R.string.three_select), R.mipmap.sms_yellow);
		tabIndicators.add(item3);
		TabItemModel item4 = new TabItemModel(getResources().getString(R.string.four_select), R.mipmap.friend_yellow);
		tabIndicators.add(item4);
		TabItemModel item5 = new TabItemModel(getResources().getString(R.string.five_select), R.mipmap.authentication_yellow);
		tabIndicators.add(item5);
		TabItemModel item6 = new TabItemModel(getResources().getString(R.string.six_select), R.mipmap.enjoy_yellow);
		tabIndicators.add(item6);
		TabItemModel item7 = new TabItemModel(getResources().getString(R.string.seven_select), R.mipmap.homepage_yellow);
		tabIndicators.add(item7);
		TabItemModel item8 = new TabItemModel(getResources().getString(R.string.eight_select), R.mipmap.audit_yellow);
		tabIndicators.add(item8);
		TabItemModel item9 = new TabItemModel(getResources().getString(R.string.nine_select), R.mipmap.workplace_yellow);
		tabIndicators.add(item9);
		TabItemModel item10 = new TabItemModel(getResources().getString(R.string.ten_select), R.mipmap.service_yellow);
		tabIndicators.add(item10);
		TabItemModel item11 = new TabItemModel(getResources().getString(R.string.eleven_select), R.mipmap.book_yellow);
		tabIndicators.add(item11);
		TabItemModel item12 = new TabItemModel(getResources().getString(R.string.twelve_select), R.mipmap.phonate_yellow);
		tabIndicators.add(item12);

		// Fragments are added below in tab order. eight is added before nine even though nine is
		// created first, so the eighth and ninth pages line up with item8 and item9.
		tabFragments = new ArrayList<>();
		one = (OneFragment) OneFragment.getInstance(OneFragment.class, null);
		two = (TwoFragment) TwoFragment.getInstance(TwoFragment.class, null);
		three = (ThreeFragment) ThreeFragment.getInstance(ThreeFragment.class, null);
		four = (FourFragment) FourFragment.getInstance(FourFragment.class, null);
		five = (FiveFragment) FiveFragment.getInstance(FiveFragment.class, null);
		six = (SixFragment) SixFragment.getInstance(SixFragment.class, null);
		seven = (SevenFragment) SevenFragment.getInstance(SevenFragment.class, null);
		nine = (NineFragment) NineFragment.getInstance(NineFragment.class, null);
		eight = (EightFragment) EightFragment.getInstance(EightFragment.class, null);
		ten = (TenFragment) TenFragment.getInstance(TenFragment.class, null);
		elven = (ElevenFragment) ElevenFragment.getInstance(ElevenFragment.class, null);
		twelve = (TwelveFragment) TwelveFragment.getInstance(TwelveFragment.class, null);

		tabFragments.add(one);
		tabFragments.add(two);
		tabFragments.add(three);
		tabFragments.add(four);
		tabFragments.add(five);
		tabFragments.add(six);
		tabFragments.add(seven);
		tabFragments.add(eight);
		tabFragments.add(nine);
		tabFragments.add(ten);
		tabFragments.add(elven);
		tabFragments.add(twelve);

		// Both lists go to the adapter together and hold twelve entries each, one title per page.
		contentAdapter = new ContentPagerAdapter(this.getSupportFragmentManager(), tabIndicators, tabFragments);

		mTabViewPager.setAdapter(contentAdapter);
		// setupWithViewPager builds the tabs from the adapter, so getTabAt in the loop below only
		// finds tabs after this call.
		mTabLayout.setupWithViewPager(mTabViewPager);// 注意 不是 mTabLayout.setTabsFromPagerAdapter(mAdapter);

		//动态设置所有tabItem
		for (int i = 0; i < tabIndicators.size(); i++) {
			// A null tab is skipped without adding to bottomTab_checkeds, so the list matches tab
			// positions only while every index up to tabIndicators.size() - 1 has a tab.
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			if (null != tab) {
				tab.setCustomView(R.layout.tab_bottom_item);//动态创建所有tab自定义view
				// The tab_bottom_item layout must contain a CheckedTextView with this ID, or the
				// cast and the calls after it fail.
				CheckedTextView tab_item_cTV = (CheckedTextView) tab.getCustomView().findViewById(R.id.bottomtab_checkedTextView);//获取自定义view中checkedTextView

				//设置CheckedTextView中按钮样式
				Drawable tab_item_drawable = ContextCompat.getDrawable(this, tabIndicators.get(i).getTabImgResd());
				// setCompoundDrawables draws with the drawable's current bounds and does not size
				// it. Without bounds set to its minimum size, the icon placed above the text would
				// not show.
				tab_item_drawable.setBounds(0, 0, tab_item_drawable.getMinimumWidth(), tab_item_drawable.getMinimumHeight());//不可省略
				tab_item_cTV.setCompoundDrawables(null, tab_item_drawable, null, null);
				//设置CheckedTextView文字样式
				tab_item_cTV.setText(tabIndicators.get(i).getTabTitle());
				//后续更新tabItem文字颜色
				bottomTab_checkeds.add(tab_item_cTV);
			}
		}
		//默认初始化按钮
		mTabLayout.getTabAt(0).getCustomView().setSelected(true);
		// initEvents adds its listener only after this, so the tab selected at start never
		// triggers onTabSelected. Tab 0's text is therefore given the selected colour by hand
		// here.
		bottomTab_checkeds.get(0).setTextColor(MemberMainActivity.this.getResources().getColor(R.color.tab_text_selecteds));
	}

	/**
	 * Keeps text colour in step with selection. Choosing tab 3 while tab 0 was selected sets entry
	 * 0 to the normal colour in onTabUnselected and entry 3 to the selected colour in
	 * onTabSelected.
	 */
	private void initEvents(){
		//监听按钮选择状态
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				bottomTab_checkeds.get(tab.getPosition()).setTextColor(MemberMainActivity.this.getResources().getColor(R.color.tab_text_selecteds));//设置选择按钮文字渲染效果
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				bottomTab_checkeds.get(tab.getPosition()).setTextColor(MemberMainActivity.this.getResources().getColor(R.color.tab_text_normals));//设置未选中效果
			}

			// Tapping the current tab again changes nothing, since its text already has the
			// selected colour.
			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	}
