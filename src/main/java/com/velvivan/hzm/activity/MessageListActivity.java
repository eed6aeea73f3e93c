package com.velvivan.hzm.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.databinding.ActivityMessageListBinding;
import com.velvivan.hzm.fragment.MessageSellerFragment;
import com.velvivan.hzm.fragment.MessageSysFragment;
import com.velvivan.hzm.utils.Util;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MessageListActivity extends BaseSupportActivity {


	CommonNavigatorAdapter commonNavigatorAdapter;
	BadgePagerTitleView badgePagerTitleViewSys;
	BadgePagerTitleView badgePagerTitleViewSeller;

	ActivityMessageListBinding binding;
	ArrayList<String> title = new ArrayList<>();

	public MessageListActivity(){
		title.add("系统消息");
		title.add("用户消息");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
		mBackButton = (ImageButton) this.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mTitleButton = (Button) this.findViewById(R.id.tv_title);
		mTitleButton.setText("我的消息");

		initView();
		int index = getIntent().getIntExtra("index", 0);
		if (index < title.size())
			binding.viewpager.setCurrentItem(index);
	}

	private void initView() {

		binding.viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
		binding.viewpager.setOffscreenPageLimit(2);

		MagicIndicator magicIndicator = binding.indicator;
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdjustMode(true);
		commonNavigatorAdapter = new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return title.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
				simplePagerTitleView.setNormalColor(Color.parseColor("#828282"));
				simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
				simplePagerTitleView.setText(title.get(index));
				simplePagerTitleView.setTextSize(12);
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						binding.viewpager.setCurrentItem(index);
					}
				});

				BadgePagerTitleView badgePagerTitleView = null;
				if(index == 0){
					badgePagerTitleViewSys = createBadgePagerTitleView(context,simplePagerTitleView);
					badgePagerTitleView = badgePagerTitleViewSys;
				}
				else{
					badgePagerTitleViewSeller = createBadgePagerTitleView(context,simplePagerTitleView);
					badgePagerTitleView = badgePagerTitleViewSeller;
				}

				return badgePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setColors(getResources().getColor(R.color.orange_normal));
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				indicator.setXOffset(-Util.dip2px(context,30));
				indicator.setLineHeight(5.0f);
				return indicator;
			}
		};
		commonNavigator.setAdapter(commonNavigatorAdapter);
		magicIndicator.setNavigator(commonNavigator);

		ViewPagerHelper.bind(magicIndicator, binding.viewpager);


	}

	BadgePagerTitleView createBadgePagerTitleView(Context context,SimplePagerTitleView simplePagerTitleView){
		BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
		badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
		ImageView  badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_red_dot,null);
		badgePagerTitleView.setBadgeView(badgeImageView);
		badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -Util.dip2px(context,0)));
		badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
		badgePagerTitleView.getBadgeView().setVisibility(View.INVISIBLE);
		badgePagerTitleView.setAutoCancelBadge(false);
		return badgePagerTitleView;
	}



	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		if(intent.getAction().equals("com.velvivan.hzm.count_received")){
			CountResult countResult = HzmApplication.getInstance().getCountResult();
			if(countResult.getUnreadnum() > 0){
				badgePagerTitleViewSeller.getBadgeView().setVisibility(View.VISIBLE);
			}
			else{
				badgePagerTitleViewSeller.getBadgeView().setVisibility(View.INVISIBLE);
			}
			if(countResult.getUnreadsysnum() > 0){
				badgePagerTitleViewSys.getBadgeView().setVisibility(View.VISIBLE);
			}
			else{
				badgePagerTitleViewSys.getBadgeView().setVisibility(View.INVISIBLE);
			}
		}

	}



	private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

		private TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;
			if (position == 0) {
				fragment = MessageSysFragment.newInstance();
			} else {
				fragment = MessageSellerFragment.newInstance();
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return title.get(position % title.size());
		}

		@Override
		public int getCount() {
			return title.size();
		}
	}
}
