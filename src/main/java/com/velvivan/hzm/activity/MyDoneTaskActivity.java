/*
 * Shows the user's completed tasks as a paged, pull-to-refresh list for one task mode taken from
 * the "isflow" extra. onRefresh loads page 1 and replaces the rows. onMoreAsked appends page
 * mPageIndex+1. Both share mList, mPageIndex and mListCount, and both use the reported total to
 * decide whether the load-more listener stays attached. Tapping a row opens the detail screen that
 * TaskDataUtil picks, and the search button opens TaskSearchActivity for the same mode.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.MyPayTaskAdapter;
import com.velvivan.hzm.data.OrderlistResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 已完成任务列表
 * */
public class MyDoneTaskActivity extends BaseActivity implements
		MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnMoreListener {

	private SuperListview mListView;
	private MyPayTaskAdapter mListAdapter;
	
	// 列表数据
	List<TaskData> mList;

    /**
     * Only 0 selects the first title below; any other value selects the second. The value itself
     * is passed unchanged to every list request and to the search screen.
     */
    private int mIsflow = 0; // 0:垫付 1:流量

	@Override
    protected void onCreate(Bundle arg0) {
    	super.onCreate(arg0);
    	
    	setContentView(R.layout.activity_my_done_task);
	   
        // 后退按钮
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        // 聊天按钮
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);

        // 搜索按钮
        mSearchButton = (ImageButton) findViewById(R.id.btn_search_header);
        mSearchButton.setVisibility(View.VISIBLE);
        mSearchButton.setOnClickListener(this);

        // This is read before the title and before onRefresh, because the heading and every
        // request depend on it. A missing extra yields 0.
        mIsflow = getIntent().getIntExtra("isflow", 0);// 任务模式

        if (mIsflow == 0) {
            mTitleButton.setText("已完成垫付任务");
        } else {
            mTitleButton.setText("已完成浏览任务");
        }

		// The adapter keeps this same list object, so later code changes mList in place and calls
		// notifyDataSetChanged instead of giving the adapter a new list.
		mList = new ArrayList<>();
        mListView=(SuperListview)findViewById(R.id.list);
        mListAdapter = new MyPayTaskAdapter(getApplicationContext());
        mListAdapter.setData(mList);
        mListView .setAdapter(mListAdapter);

        mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        mListView.setRefreshListener(this);
        // This arms load-more so that onMoreAsked fires near the end of the list. The response
        // handlers later re-arm it, or pass null to stop paging once the total has been reached.
        mListView.setupMoreListener(this, 2);
        mListView.setOnItemClickListener(this);
        // Swipe-to-dismiss is installed, but canDismiss always returns false, so no row can be
        // swiped away and onDismiss is never needed.
        mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
            }
        }, true);


        // The first page is requested as soon as the views are wired up.
        onRefresh();

    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
        // The detail screen class is chosen from the task's type, refund type and limit-back flag.
        // The id, the type and isfromdone=true are then added as extras.
        TaskData task= (TaskData)mListAdapter.getItem(position);
        Intent taskIntent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), task.getTask_type(), task.getIs_refundtype(), task.getIs_limit_back());

        taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        taskIntent.putExtra("id", task.getId());
        taskIntent.putExtra("taskType", task.getTask_type());
        taskIntent.putExtra("isfromdone", true);
        startActivity(taskIntent);

    }
	
	@Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
		// This asks for the page after the last one loaded. mPageIndex only advances once the
		// server reports success, so a failed or unparseable reply leaves it unchanged and the
		// next scroll asks for the same page again.
		OkHttpNetManager.getInstance().requestOverOrderBuylist(mIsflow, mPageIndex+1, mPageSize, new StringCallback(){
			@Override
			public void onResponse(String response) {
				mListView.hideMoreProgress();
				
				OrderlistResult result = null;
				try {
					result = JSON.parseObject(response, OrderlistResult.class);
				} catch(   com.alibaba.fastjson.JSONException e) {
					Util.displayToastShort(getApplicationContext(), "请重试");
					return;
				}
				
				// A null result is handled the same way as a parse error: a retry toast, and the
				// list is left unchanged.
				if (result == null) {
					Util.displayToastShort(getApplicationContext(), "请重试");
					return;
				}
				
				if (result.isSuccess()) {
					// The counter advances even when the returned list is null. In that case the
					// rows and the load-more state stay as they were.
					mPageIndex = mPageIndex+1;
					
					List<TaskData> list = result.getList();
					if (list != null) {
						for (int i=0; i<list.size(); i++) {
							TaskData task = list.get(i);
							mList.add(task);
						}
						mListAdapter.notifyDataSetChanged();
						
						mListCount = result.getTotalCount();
						// Example with a total of 45 and mPageSize of 20: after page 2 the check
						// is 45 > 40, so loading stays on. After page 3 it is 45 > 60, so the
						// listener is removed and no further page is requested.
						if (mListCount > mPageIndex*mPageSize) {
			        		mListView.setupMoreListener(MyDoneTaskActivity.this, 2);
			        	} else {
                            mListView.hideMoreProgress();
			        		mListView.setupMoreListener(null, 2);
			        	}
					}
				} else {
					onHttpError(result);
				}
			}
			
			@Override
			public void onError(Call call, Exception e) {
				// The footer indicator is cleared before the transport failure is reported.
				// mPageIndex is untouched, so the same page is retried later.
				mListView.hideMoreProgress();
				onHeepException(e);
			}
		});
	}
	
	@Override
    public void onRefresh() {
        // Each refresh also asks the application singleton to update its counts, in addition to
        // reloading the list.
        HzmApplication.getInstance().getCountInfo();
    	
    	// Paging restarts at page 1 before the request is sent. onMoreAsked then counts up from
    	// this value.
    	mPageIndex = 1;
    	mListCount = 0;
    	
    	OkHttpNetManager.getInstance().requestOverOrderBuylist(mIsflow, mPageIndex, mPageSize, new StringCallback(){
			@Override
			public void onResponse(String response) {
                // hideProgress ends the pull-to-refresh indicator, while the load-more path uses
                // hideMoreProgress for the footer.
                mListView.hideProgress();

				OrderlistResult result = null;
				try {
					result = JSON.parseObject(response, OrderlistResult.class);
				} catch(   com.alibaba.fastjson.JSONException e) {
					Util.displayToastShort(getApplicationContext(), "请重试");
					return;
				}
				
				if (result == null) {
					Util.displayToastShort(getApplicationContext(), "请重试");
					return;
				}
				
				if (result.isSuccess()) {
					// The rows are cleared only after a successful reply, so on any error the list
					// already shown stays in place.
					mList.clear();
					List<TaskData> list = result.getList();
					if (list != null) {
						mList.addAll(list);
					}
					mListAdapter.notifyDataSetChanged();
	        		
	        		mListCount = result.getTotalCount();
	        		// Only one page has been loaded at this point, so more items remain exactly
	        		// when the total is greater than mPageSize. A total equal to mPageSize turns
	        		// loading off.
	        		if (mListCount > mPageSize) {
                        mListView.setupMoreListener(MyDoneTaskActivity.this, 2);
			        } else {
                        mListView.hideMoreProgress();
			        	mListView.setupMoreListener(null, 2);
			        }
				} else {
					onHttpError(result);
				}
			}
			
			@Override
			public void onError(Call call, Exception e) {
                mListView.hideProgress();
				onHeepException(e);
			}
    	});

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs for every click. This override only adds handling for the search
        // button.
        if(view.getId()==R.id.btn_search_header){
            goTaskSearchActivity();
        }
    }

    /**
     * 搜索已完成任务
     */
    private void goTaskSearchActivity(){
        // The search screen receives the current mode and isover set to 1.
        Intent intent=new Intent(getApplicationContext(),TaskSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isflow",mIsflow);
        intent.putExtra("isover",1);
        startActivity(intent);
    }

}
