/*
 * Loads and shows a pull-to-refresh list of task categories with their counts for one of two
 * earning modes, then opens the right screen for a tapped category. onCreate sets up the header,
 * refresh layout and list, then calls onRefresh; onResume calls onRefresh again, so opening the
 * screen sends two count requests. Each request's callback stops the spinner and replaces the
 * adapter data. A tap opens either a native task list (one of two activities) or a web page,
 * depending on the row's fields.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.ChooseTaskCategoryAdapter;
import com.velvivan.hzm.data.OrderListNumResult;
import com.velvivan.hzm.data.OrderlistNumData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PickTaskCategoryActivity extends  BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener
{
	/**
	 * Any value other than 0 selects the advance-payment title. The value is also passed unchanged
	 * to every count request.
	 */
	private int isPay; //是否是垫付赚金  1:垫付赚金 0:浏览赚金
	private int mSort = 1;
	
	ChooseTaskCategoryAdapter mAdapter;
	ListView mListView;

	Animation setin,setout;
	Button mInviteButton;

	MySwipeRefreshLayout rflayout;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_task_category);

		Intent intent = getIntent();
		// A missing extra falls back to 0, the browsing mode.
		isPay = intent.getIntExtra("isPay", 0);
		
		//header
		mBackButton  =(ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton)findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button)findViewById(R.id.tv_title);
		
		if(isPay == 0){//浏览赚金
			mTitleButton.setText("浏览赚金");
		}else{//垫付赚金
			mTitleButton.setText("垫付赚金");
		}

		rflayout = (MySwipeRefreshLayout)findViewById(R.id.swipe_container);
		rflayout.setOnRefreshListener(this);
		rflayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	    rflayout.setRefreshing(false);

		mListView = (ListView) findViewById(R.id.lv_taskcategory);
		mListView.setOnItemClickListener(this);

		mAdapter = new ChooseTaskCategoryAdapter(getApplicationContext());
		mListView.setAdapter(mAdapter);
		this.onRefresh();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		onRefresh();
	}

	@Override
	public void onRefresh()
	{
		refreshOrderList();
	}

	private void refreshOrderList()
	{
		OkHttpNetManager.getInstance().requestOrderlistCount(isPay,new com.zhy.http.okhttp.callback.StringCallback()
		{
			@Override
			public void onResponse(String result)
			{
				// The spinner is stopped before parsing, so the early return on a parse failure
				// cannot leave it spinning.
				rflayout.setRefreshing(false);
				OrderListNumResult mOrder;
				try
				{
					mOrder = JSON.parseObject(result, OrderListNumResult.class);
				}
				catch (JSONException e)
				{
					Util.displayToastShort(getApplicationContext(), "获取失败，请刷新重试");
					return;
				}

				if(mOrder.isSuccess())
				{
					// A successful reply with a null list keeps the rows already shown.
					if(mOrder.getList() != null) {
						List<OrderlistNumData> mTaskList = mOrder.getList();
						mAdapter.setData(mTaskList);
					}
				}else
				{
					onHttpError(mOrder);
				}
			}

			@Override
			public void onError(Call call, Exception e)
			{
				onHeepException(e);
				rflayout.setRefreshing(false);
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		OrderlistNumData mOrderData = (OrderlistNumData)mAdapter.getItem(position);
		// An isurl of 0 opens a native screen. Any other value opens click_url in WebActivity.
		if(mOrderData.getIsurl() == 0){
			
			Intent intent ;
			if(TaskDataUtil.isPickChooseBuyer(mOrderData.getTask_type())){//进入带有账号的页面
				intent = new Intent(getApplicationContext(), PickTaskBuyerListActivity.class);
			}else{
				intent = new Intent(getApplicationContext(), PickTasklistActivity.class);
			}
			
			// PickTasklistActivity reads these extras with getExtras(), and its "type" drives its
			// adapter, request and platform choices.
			intent.putExtra("type", mOrderData.getTask_type());
			intent.putExtra("title", mOrderData.getTask_name());
			startActivity(intent);
		}else{
			Intent mIntent = new Intent(getApplicationContext(),WebActivity.class);
			mIntent.putExtra("url", mOrderData.getClick_url());
			mIntent.putExtra("title", mOrderData.getTask_name());
			startActivity(mIntent);
		}
	}
}
