/*
 * Lets the user pick a place one level at a time (province, then city, then county), with a
 * separate instance of this activity for each level. Each instance loads the entries for its level
 * from AddressUtil, using the parent id it was given. A tap either starts a new instance for the
 * next level or broadcasts the chosen names and pops the stacked screens. The intent extras carry
 * the level, the stop level, the parent id and the names chosen so far from one instance to the
 * next.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.SelectPlaceAdapter;
import com.velvivan.hzm.data.PlaceData;
import com.velvivan.hzm.utils.AddressUtil;

import java.util.List;

public class SelectPlaceActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	private ListView mListView;
	private SelectPlaceAdapter mListAdapter;
	
	private int mType; // 0:province,1:city,2:county
	/**
	 * Level at which selection stops; defaults to 2 (county), and a value of 1 makes a tapped city
	 * finish the selection.
	 */
	private int mEndType;
	/**
	 * Parsed from the string extra "parentid"; it stays 0 when that extra is missing or not
	 * numeric, because the NumberFormatException is swallowed.
	 */
	private int mParentid; 
	private String mProvince;
	private String mCity;
	private String mCounty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_place);
		
		//得到传递过来的type
        Intent receiveIntent = getIntent();
        mType = receiveIntent.getIntExtra("type", 0);
        mEndType = receiveIntent.getIntExtra("endtype", 2);
        try {
        	mParentid = Integer.parseInt(receiveIntent.getStringExtra("parentid"));
        } catch(NumberFormatException e) {
        }
        mProvince = receiveIntent.getStringExtra("province");
        mCity = receiveIntent.getStringExtra("city");
        
		mBackButton = (ImageButton)findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		
		mTitleButton = (Button)findViewById(R.id.tv_title);
		
		mListView = (ListView)findViewById(R.id.list);
		mListAdapter = new SelectPlaceAdapter(getApplicationContext());
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		
		// The level picks both the title and the lookup; the province list needs no parent id.
		if (mType == 0) {
			mTitleButton.setText("选择省份");
			List<PlaceData> datas = AddressUtil.getProvince(getBaseContext());
			mListAdapter.echoDatas(datas);
		} else if (mType == 1) {
			mTitleButton.setText("选择城市");
			List<PlaceData> datas = AddressUtil.getCityByPid(mParentid, getBaseContext());
			mListAdapter.echoDatas(datas);
		} else if (mType == 2) {
			mTitleButton.setText("选择地区");
			List<PlaceData> datas = AddressUtil.getAreaByPid(mParentid, getBaseContext());
			mListAdapter.echoDatas(datas);
			
			// A city with no counties finishes at once with an empty county, so the user never
			// sees an empty list.
			if (mListAdapter.getDatas().size() == 0) {
				Intent i = new Intent("com.velvivan.hzm.place_received");
				i.putExtra("province", mProvince);
				i.putExtra("city", mCity);
				i.putExtra("county", "");
				sendBroadcast(i);
				//3次back
				mApplication.popActivity();
				mApplication.popActivity();
				mApplication.popActivity();
			}
		}
		
		mListAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		PlaceData p = (PlaceData)mListAdapter.getItem(position);
		if (mType == 2) {
			// 通知前一个选择地区的页面
			Intent i = new Intent("com.velvivan.hzm.place_received");
			i.putExtra("province", mProvince);
			i.putExtra("city", mCity);
			i.putExtra("county", p.getName());//可能也是""
			sendBroadcast(i);
			//3次back
			mApplication.popActivity();
			mApplication.popActivity();
			mApplication.popActivity();
		} else {
			Intent i = new Intent(getApplicationContext(), SelectPlaceActivity.class);
			// NEW_TASK is set because the activity is started from the application context rather
			// than from this activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (mType == 0) {
				i.putExtra("type", 1);
				i.putExtra("endtype", mEndType);
				i.putExtra("parentid", p.getId());
				// Kept in this instance as well, so later taps on this screen forward the latest
				// province.
				mProvince = p.getName();
				i.putExtra("province", mProvince);
				startActivity(i);
			} else if (mType == 1) {
				//判断有没有下一级地区,如果有才进入下一级选择
				List<PlaceData> datas = AddressUtil.getAreaByPid(Integer.parseInt(p.getId()), getBaseContext());
				if (mEndType == 1 || datas == null || datas.size() == 0) {
					// 通知前一个选择地区的页面
					i = new Intent("com.velvivan.hzm.place_received");
					i.putExtra("province", mProvince);
					i.putExtra("city", p.getName());
					i.putExtra("county", "");
					sendBroadcast(i);
					//2次back
					mApplication.popActivity();
					mApplication.popActivity();
				} else {
					i.putExtra("type", 2);
					i.putExtra("parentid", p.getId());
					mCity = p.getName();
					i.putExtra("city", mCity);
					i.putExtra("province", mProvince);
					startActivity(i);
				}
			}
		}
	}

}
