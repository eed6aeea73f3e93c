/*
 * Shows a paged, sortable list of tasks for the task type passed in the extras, with an optional
 * dialog to filter by buyer account. onCreate builds the views and picks the adapter variant and
 * platform, then calls onRefresh for page 1 and getBuyerinfo to fill the filter dialog. onRefresh
 * resets the page state inherited from BaseActivity (mPageIndex, mListCount, mPageSize), and
 * onMoreAsked appends the following pages. After each successful load, canRefresh and a 5-second
 * delayed Runnable throttle further refreshes. A tapped task passes a level check, then opens
 * either a web page (special tasks) or the detail screen.
 */
package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.ChooseTaskListAdapter;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.data.OrderlistResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*接任务列表*/
@SuppressLint({ "InlinedApi", "ResourceAsColor" })   
public class PickTasklistActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, OnMoreListener, AdapterView.OnItemClickListener
{
	private TextView mTextSort1;
	private TextView mTextSort2;
	
	private SuperListview mListView;
	private ChooseTaskListAdapter mListAdapter;
	
	
	// Holds 1 or 2 to match the selected sort tab. It is sent only with requestOrderlist; the
	// exclusive-task request has no sort argument.
	private int mSort = 1;
	
	// The user level from the last successful list reply. onItemClick compares it with each task's
	// limit and also forwards it to the detail screen.
	private int mBuylevel = 0;
	private int mTask_type = 1;
	// The platform code sent with the buyer-list request. It is set in onCreate from the task
	// type.
	private int mPlat = 1;

	private String title;

	// The index into the dialog's array, where 0 is the "all" entry. It comes from the "position"
	// extra.
	private int mSelection = 0; //弹框中指定的选项
	// A null value means no account filter. Every list and page request sends this value.
	String mTbuser = null ;
	
	//筛选账号
	AlertDialog alert;
	View mAlertView;
	TextView mBuyerListTv;
	ListView mBuyerListView;
	
	// Counts calls to onRefresh. Because the throttle only applies once the count reaches 2, the
	// first call always loads.
	int refreshCount = 0;
	Handler refreshFlagHandler;
	Runnable refreshRunable;
	// Cleared after a successful load. It is set again by refreshRunable after 5 s, or at once
	// when the user changes sort or filter, or when a load fails.
	boolean canRefresh = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_tasklist);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mChatButton.setVisibility(View.GONE);
		
		mOtherButton = (Button) findViewById(R.id.btn_other);
		mOtherButton.setText("筛选");
		mOtherButton.setOnClickListener(this);
		mOtherButton.setVisibility(View.VISIBLE);
		
		mTitleButton = (Button) findViewById(R.id.tv_title);
		// getExtras() must not be null here. A missing "type" gives 0.
		mTask_type = getIntent().getExtras().getInt("type");
		title = getIntent().getExtras().getString("title");
		mTitleButton.setText(title);
		
		mSelection = getIntent().getExtras().getInt("position",0); 
		mTbuser = getIntent().getExtras().getString("tbuser");
		
		refreshFlagHandler = new Handler();
		refreshRunable = new Runnable()
		{
			@Override
			public void run()
			{
				canRefresh = true;
			}
		};

		mAlertView = getLayoutInflater().inflate(R.layout.alert_select, null);  
		mAlertView.findViewById(R.id.lv_list);
		mBuyerListView = (ListView)mAlertView.findViewById(R.id.lv_list); 
		mBuyerListView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				alert.dismiss();
				//处理选中后重新刷新
				if(position == 0){
					mTbuser = null;
					mOtherButton.setText("筛选");
				}else{
					mTbuser = (String)parent.getItemAtPosition(position);
		
					mOtherButton.setText(mTbuser);
				}
				// Forcing canRefresh lets a filter change reload even inside the 5-second throttle
				// window.
				canRefresh = true;
				onRefresh();
			}
		});
		mBuyerListTv = (TextView)mAlertView.findViewById(R.id.title);
		mBuyerListTv.setText("筛选账号可接任务");
		
		alert = (new AlertDialog.Builder(this)).create(); 
		alert.setView(mAlertView, 0, 0, 0, 0);
		
		
		
		mTextSort1 = (TextView)findViewById(R.id.tv_sort1);
		mTextSort1.setSelected(true);
		mTextSort1.setOnClickListener(this);
		
		mTextSort2 = (TextView)findViewById(R.id.tv_sort2);
		mTextSort2.setOnClickListener(this);
		
		mListView = (SuperListview)findViewById(R.id.list);
		// Own and special task types get the adapter built with the true flag; all other types get
		// the default adapter.
		if(TaskDataUtil.isOwnTask(mTask_type) || TaskDataUtil.isSpecialTask(mTask_type)){
			mListAdapter = new ChooseTaskListAdapter(getApplicationContext(),true);
		}else{
			mListAdapter = new ChooseTaskListAdapter(getApplicationContext());
		}
		mListView.setAdapter(mListAdapter);
		
		mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
		mListView.setRefreshListener(this);
		mListView.setOnItemClickListener(this);

		// canDismiss returns false for every position, so swipe gestures never remove rows.
		mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks()
		{
			public void onDismiss(ListView listView, int[] reverseSortedPositions)
			{
				return;
			}

			@Override
			public boolean canDismiss(int position)
			{
				return false;
			}
		}, true);
		

		// 可选账号的任务才显示筛选
		if(TaskDataUtil.isPickChooseBuyer(mTask_type)){
			mOtherButton.setVisibility(View.VISIBLE);
		}else{
			mOtherButton.setVisibility(View.GONE);
		}
		// 任务类型 4 和 5 用平台 2，其余用平台 1
		if(mTask_type != 4 && mTask_type != 5){
			mPlat = 1;
		}else{
			mPlat = 2;
		}

		// This first call raises refreshCount to 1, so it always loads.
		onRefresh();
		getBuyerinfo();
	}
	
	
	private void getBuyerinfo()
	{
		OkHttpNetManager.getInstance().requestBuyerlist(mPlat,0,new com.zhy.http.okhttp.callback.StringCallback()
		{
			@Override
			public void onResponse(String result)
			{
				BuyerlistResult mBuyerlistResult = JSON.parseObject(result, BuyerlistResult.class);
				if(mBuyerlistResult.isSuccess())
				{
					List<BuyerData> mAllBuyerlist =  mBuyerlistResult.getList();
					List<BuyerData> mBuyerlist = new  ArrayList<BuyerData>();
					// Only buyers with status 1 make it into the dialog.
					for (BuyerData buyerData : mAllBuyerlist) {
						if (buyerData.getStatus() == 1) {
							mBuyerlist.add(buyerData);
						}
					}
					if(mBuyerlist !=null){
						// The array holds one slot more than the kept buyers. For example, 3 kept
						// buyers give 4 entries, with index 0 as "all".
						String[] mBuyerArray= new	String[mBuyerlist.size()+1];
						mBuyerArray[0] = "全部";
						if(mBuyerlist.size() > 0 ){
							for (int i = 0; i <mBuyerlist.size(); i++)
							{
								mBuyerArray[i+1] = mBuyerlist.get(i).getTbuser();
							}
						}
						ArrayAdapter<String> mBuyerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.listview_item_alert,mBuyerArray );
						mBuyerListView.setAdapter(mBuyerAdapter);
						mBuyerListView.setSelection(mSelection);
						// An mSelection past the end of the array leaves the button text
						// unchanged. mTbuser still keeps the value from the extras.
						if(mBuyerArray.length>mSelection){
							if(mSelection == 0){
								mOtherButton.setText("筛选");
							}else{
								mOtherButton.setText(mBuyerArray[mSelection]);
							}
						}
					}
				}else{
					onHttpError(mBuyerlistResult);
				}
			}

			@Override
			public void onError(Call call, Exception e)
			{
				onHeepException(e);
			}
		});
	}

	@Override
	public void onResume()
	{
		// This screen does not reload on resume. Reloads come from pulls, sort or filter changes,
		// and the task-changed broadcast.
		super.onResume();
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		super.onReceive(context, intent);
		// A reload started by this broadcast is still subject to the refresh throttle.
		if(intent.getAction().equals("com.velvivan.hzm.task_changed"))
		{
			onRefresh();
		}
	}

	@Override
	public void onRefresh()
	{
		refreshCount++;
		// Trace: the first call has count 1 and loads. After a successful load canRefresh is
		// false, so a pull within 5 s (count 2) only stops the spinner and shows a toast. Once the
		// Runnable sets canRefresh, the next call loads.
		if(refreshCount >= 2 && !canRefresh){
			mListView.getSwipeToRefresh().setRefreshing(false);
			Util.displayToastShort(getApplicationContext(), "请不要频繁刷新哦~");
		}else{
			// Pagination restarts at page 1 before the request, so the more listener counts from a
			// fresh state.
			mPageIndex = 1;
			mListCount = 0;

			Callback<String> myCallback = new com.zhy.http.okhttp.callback.StringCallback()
			{
				@Override
				public void onResponse(String result)
				{
					mListView.hideProgress();
					
					OrderlistResult mOrder;
					try
					{
						mOrder = JSON.parseObject(result, OrderlistResult.class);
					}
					catch (JSONException e)
					{
						Util.displayToastShort(getApplicationContext(), "任务列表获取失败，请刷新重试");
						return;
					}
					
					if(mOrder.isSuccess())
					{
						// The old rows are cleared first. Then list and willlist are appended in
						// that order, so page 1 shows both.
						mListAdapter.clearData();
						mListCount = mOrder.getTotalCount();
						mBuylevel = mOrder.getUlevel();
						
						List<TaskData> mTaskList = mOrder.getList();
						if(mTaskList!=null){
							mListAdapter.echoDatas(mTaskList);
						}

						List<TaskData> mWillTaskList = mOrder.getWilllist();
						if(mWillTaskList!=null){
							mListAdapter.echoDatas(mWillTaskList);
						}

						// Example: a total of 25 with a page size of 10 enables load-more. A total
						// of 8 disables it.
						if(mListCount > mPageSize)
						{
							mListView.setupMoreListener(PickTasklistActivity.this,2);
						}else
						{
							mListView.hideMoreProgress();
							mListView.setupMoreListener(null,2);
						}

						Util.displayToastShort(getApplicationContext(), "列表更新完毕");
						canRefresh = false;
						//5s 后恢复刷新
						refreshFlagHandler.postDelayed(refreshRunable, 5000);
					}else
					{
						onHttpError(mOrder);
						// A failed load re-enables refresh at once, so the user can retry.
						canRefresh = true;
					}
				}

				@Override
				public void onError(Call call, Exception e)
				{
					mListView.hideProgress();
					onHeepException(e);
					canRefresh = true;
				}
			};
			
			if(TaskDataUtil.isOwnTask(mTask_type))
			{
				OkHttpNetManager.getInstance().requestMyExclusiveOrderlist(mTask_type, mTbuser, mPageIndex, mPageSize, myCallback);
			}else
			{
				OkHttpNetManager.getInstance().requestOrderlist(mTask_type, mTbuser,mSort, mPageIndex, mPageSize, myCallback);
			}
		}
	}

	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos)
	{
		Callback<String> myCallback = new com.zhy.http.okhttp.callback.StringCallback()
		{
			@Override
			public void onResponse(String result)
			{
				mListView.hideMoreProgress();
				
				OrderlistResult mOrder;
				try
				{
					mOrder = JSON.parseObject(result, OrderlistResult.class);
				}
				catch (JSONException e)
				{
					Util.displayToastShort(getApplicationContext(), "任务列表获取失败，请刷新重试");
					return;
				}
				if(mOrder.isSuccess())
				{
					// mPageIndex only advances on success. The request asks for mPageIndex+1, so a
					// failed page is asked for again next time.
					mPageIndex += 1;
					mListCount = mOrder.getTotalCount();
					mBuylevel = mOrder.getUlevel();
					
					// Later pages append only list; willlist is added only on page 1.
					List<TaskData> mTaskList = mOrder.getList();
					if(mTaskList!=null){
						mListAdapter.echoDatas(mTaskList);
					}
					
					// Example with total 25 and page size 10: after page 2, 25 > 20 keeps
					// load-more on. After page 3, 25 > 30 fails and it is turned off.
					if(mListCount > mPageIndex*mPageSize)
					{
						mListView.setupMoreListener(PickTasklistActivity.this,2);
					}else
					{
						mListView.hideMoreProgress();
						mListView.setupMoreListener(null,2);
					}
				}else
				{
					onHttpError(mOrder);
				}
			}

			@Override
			public void onError(Call call, Exception e)
			{
				mListView.hideMoreProgress();
			    onHeepException(e);
			}
		};
		
		if(TaskDataUtil.isOwnTask(mTask_type))
		{
			OkHttpNetManager.getInstance().requestMyExclusiveOrderlist(mTask_type, mTbuser, mPageIndex +1, mPageSize, myCallback);
		}else
		{
			OkHttpNetManager.getInstance().requestOrderlist(mTask_type, mTbuser, mSort, mPageIndex +1, mPageSize, myCallback);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		
		if(v.getId() == R.id.tv_sort1)
		{
			// Tapping the tab that is already selected does nothing. A switch resets the throttle
			// and reloads.
			if(mSort != 1)
			{
				mSort = 1;
				mTextSort1.setSelected(true);
				mTextSort2.setSelected(false);
				canRefresh = true;
				onRefresh();
			}
		}else if(v.getId() == R.id.tv_sort2)
		{
			if(mSort != 2)
			{
				mSort = 2;
				mTextSort1.setSelected(false);
				mTextSort2.setSelected(true);
				canRefresh = true;
				onRefresh();
			}
		}else if(v.getId() == R.id.btn_other)
		{
			// The filter button toggles the account dialog open or closed.
			if(!alert.isShowing()){
				alert.show();
			}else{
				alert.dismiss();
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		TaskData mTaskData = (TaskData)mListAdapter.getItem(position);
		// Tasks with a non-null nexttime ignore taps.
		if (mTaskData.getNexttime() == null)
		{
			// Example: a task limit of 3 with user level 2 shows the toast and opens nothing.
			if(mTaskData.getBuylevellimit() > mBuylevel)
			{
				Util.displayToastLong(getApplicationContext(), "您的用户等级为"+mBuylevel+"级，暂时还不能接此任务，多接任务可以加快升级哦");
			}else{
				if(TaskDataUtil.isSpecialTask(mTaskData.getTask_type()))//特惠任务
				{
					// The login parameters are combined with the task id and plat. logrequest
					// builds them into a URL whose server base comes from the hzm.server system
					// property, or a built-in fallback.
					HashMap<String, String> mParams = OkHttpNetManager.getInstance().getLoginParams();
					mParams.put("id", String.valueOf(mTaskData.getId()));
					mParams.put("plat", String.valueOf(mTaskData.getPlat()));
					String mUrl = OkHttpNetManager.getInstance().logrequest(System.getProperty("hzm.server", "http://203.0.113.10/") + "insorder!taskInfo.htm", mParams);

					Intent intent = new Intent(getApplicationContext(), WebActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("title", title);
					intent.putExtra("url", mUrl);
					startActivity(intent);
				}else
				{
					Intent intent = new Intent(getApplicationContext(), PickTaskDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The whole task is sent as a JSON string, together with the user level and
                    // the currently selected account.
                    String taskData = JSON.toJSONString(mTaskData);
                    intent.putExtra("task", taskData);
                    intent.putExtra("ulevel", mBuylevel);
					intent.putExtra("tbuser", mTbuser); //当前选中的账号
					startActivity(intent);
				}
			}
			
		}
	}
}
