/*
 * Shows a static about screen: a swipeable pager of two full-size image pages with a circle
 * indicator beneath it, under the shared back, chat and title buttons that route clicks to this
 * activity.
 */
package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.ViewPagerAdapter;
import com.velvivan.hzm.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {

	private ViewPager vp;
	private ViewPagerAdapter vpAdapter;
	private List<View> views;
	private CirclePageIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("关于淘点金");
		vp=(ViewPager) findViewById(R.id.pager);
		vp.setPageMargin(0);
		views = new ArrayList<View>();
		// Builds exactly two pages, so the adapter and the indicator each see a page count of two;
		// the image views are given no content here and are only sized to fill the pager.
		for (int i = 0; i < 2; i++) {
			ImageView imgView = new ImageView(getApplicationContext());
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			imgView.setLayoutParams(mParams);
			views.add(imgView);
		}
		// The page views are handed to the adapter as a list, so page order matches insertion
		// order.
		vpAdapter = new ViewPagerAdapter(getApplicationContext(), views);
		indicator = (CirclePageIndicator) findViewById(R.id.circle);
		vp.setAdapter(vpAdapter);
		// The indicator is bound after the pager already has its adapter, and snapping makes the
		// filled dot jump between pages instead of sliding with the swipe.
		indicator.setViewPager(vp);
		indicator.setSnap(true);
		indicator.setFillColor(getResources().getColor(R.color.red));
	}

}
