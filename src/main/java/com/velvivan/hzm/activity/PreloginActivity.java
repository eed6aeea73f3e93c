/*
 * Shows a full-screen, title-less intro pager with two full-bleed image pages and a circle
 * indicator, and reveals the login button only on the last page. Page changes reach onPageSelected
 * through the indicator, which is bound to the pager and given this activity as its listener. When
 * started with the "fromsetting" extra, it jumps the pager to the end and opens LoginActivity at
 * once. In that mode Back behaves normally; otherwise Back must be pressed twice within waitTime
 * to leave. The login button opens MainActivityNew in a new task and finishes this screen.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.ViewPagerAdapter;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class PreloginActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener
{
	private ViewPager vp;
	private ViewPagerAdapter vpAdapter;
	private List<View> views;
	private Button mLoginButton;
	private CirclePageIndicator indicator;
	/**
	 * Window in milliseconds for the second Back press; touchTime holds the time of the previous
	 * press, and its initial 0 makes the first press always show the toast.
	 */
	long waitTime = 2000; // twice tap
	long touchTime = 0;
	private boolean fromSetting = false;

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-applied on restart so the screen is full-screen again on return from another
		// activity.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_prelogin_new);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

        // Initialize the widget
        mLoginButton = (Button) findViewById(R.id.btn_login);
        mLoginButton.setOnClickListener(this);
        
        vp = (ViewPager) findViewById(R.id.pager);
        vp.setPageMargin(0);

        // init image
		views = new ArrayList<View>();
		//the count of image
        int mImgCount = 2;
		// The pages are blank ImageViews stretched with FIT_XY to fill the pager; their count also
		// sets which index onPageSelected treats as last.
		for (int i = 0; i < mImgCount; i++) {
			ImageView imgView = new ImageView(getApplicationContext());
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
	    	ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			imgView.setLayoutParams(mParams);
			views.add(imgView);
		}
        // init adpater
		vpAdapter = new ViewPagerAdapter(getApplicationContext(), views);
		vp.setAdapter(vpAdapter);
        // init indicator
        indicator = (CirclePageIndicator)findViewById(R.id.circle);
        indicator.setViewPager(vp);
        indicator.setSnap(true);
        indicator.setFillColor(getResources().getColor(R.color.orange_normal));
		indicator.setOnPageChangeListener(this);
		fromSetting = getIntent().getBooleanExtra("fromsetting",false);
		// Runs on every creation, whichever branch follows.
		mApplication.clearAccountDataWithoutName();
		if(fromSetting){
			// views.size() is 2, one past the last index; ViewPager clamps it to the last page,
			// index 1.
			vp.setCurrentItem(views.size());
			Intent loginIntent = new Intent(getApplicationContext(),
					LoginActivity.class);
			startActivity(loginIntent);
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:
				Intent intent = new Intent(getApplicationContext(), MainActivityNew.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				// Finishing here keeps Back in the new task from returning to the intro.
				finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {

		if(fromSetting)
			super.onBackPressed();
		else {
			long currentTime = System.currentTimeMillis();
			// Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 is
			// 1500 ms later, under 2000, so the activity finishes; a press at 12500 would show the
			// toast again.
			if ((currentTime - touchTime) >= waitTime) {
				Util.displayToastShort(getBaseContext(),
						"再按一次退出淘点金");
				touchTime = currentTime;
			} else {
				finish();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// With two pages, only index 1 shows the button and hides the indicator; every other index
		// does the reverse.
		if(position == views.size()-1){
			mLoginButton.setVisibility(View.VISIBLE);
			indicator.setVisibility(View.GONE);
		}else{
			mLoginButton.setVisibility(View.GONE);
			indicator.setVisibility(View.VISIBLE);
		}
	}

}
