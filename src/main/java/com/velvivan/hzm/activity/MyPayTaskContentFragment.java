/*
 * Lists the user's tasks in mode 0 for one status fixed at creation, with pull-to-refresh and
 * paged loading. onRefresh replaces the rows with page 1; it runs when the view is created and on
 * onDataSourceChanged. onMoreAsked appends the next page. Both compare the server's total with the
 * pages loaded so far to decide whether load-more stays armed. A tap opens the detail screen that
 * TaskDataUtil picks from the task's fields, and onDestroy stops the adapter's timer.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.MyPayTaskAdapter;
import com.velvivan.hzm.data.OrderlistResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.fragment.BaseSupportFragment;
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

public class MyPayTaskContentFragment extends BaseSupportFragment implements
		MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnMoreListener {

	private SuperListview mListView;
	private MyPayTaskAdapter mListAdapter;

	// 列表数据
	List<TaskData> mList;

	// 状态
	private int mStatus;
	// 任务模式
	private int mIsflow = 0;
	// 任务类型
	private int mTaskType = -1;


	/**
	 * The status is kept in the arguments Bundle so that onCreate can read it again after Android
	 * recreates the fragment.
	 */
	public static MyPayTaskContentFragment newInstance(int status) {
		MyPayTaskContentFragment fragment = new MyPayTaskContentFragment();
		Bundle args = new Bundle();
		args.putInt("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 remains only when there are no arguments. A Bundle that lacks "status" gives 0.
		mStatus = -1;

		Bundle args = getArguments();
		if (args != null) {
			mStatus = args.getInt("status");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the layout params on the XML root are not resolved against
		// container.
		View view = inflater.inflate(R.layout.fragment_mytaskcontent, null);

		// The list and adapter are rebuilt for every new view. The adapter shares this list
		// object, so later code changes it in place.
		mList = new ArrayList<>();
		mListView=(SuperListview)view.findViewById(R.id.list);
		mListAdapter = new MyPayTaskAdapter(getActivity().getApplicationContext());
		mListAdapter.setData(mList);
		mListView.setAdapter(mListAdapter);

		mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
				android.R.color.holo_green_light, android.R.color.holo_red_light);
		mListView.setRefreshListener(this);
		// This arms load-more. The handlers below re-arm it, or pass null when every item has been
		// loaded.
		mListView.setupMoreListener(this, 2);
		mListView.setOnItemClickListener(this);
        // No row can be swiped away, since canDismiss returns false for every position.
        mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
            }
        }, true);

		onRefresh();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

	@Override
	public void onRefresh() {
        HzmApplication.getInstance().getCountInfo();

		mPageIndex = 1;
    	mListCount = 0;
    	
    	// This fragment always sends task type -1 and mode 0. Only the status and the page vary.
    	OkHttpNetManager.getInstance().requestOrderBuylist(mTaskType, mIsflow, mStatus, mPageIndex, mPageSize, new StringCallback(){
			@Override
			public void onResponse(String response) {
                // A detached fragment has no activity, so the reply is dropped before any view or
                // toast is touched.
                if (getActivity() == null) {
                    return;
                }

                mListView.hideProgress();
				
				OrderlistResult result = null;
				try {
					result = JSON.parseObject(response, OrderlistResult.class);
				} catch(   com.alibaba.fastjson.JSONException e) {
					// A parse failure on refresh shows a retry message and keeps the current list.
					Util.displayToastShort(getActivity(), "请重试");
					return;
				}
				
				if (result.isSuccess()) {
					// Rows are replaced only after a successful reply.
					mList.clear();
					List<TaskData> list = result.getList();
					if (list != null) {
						mList.addAll(list);
					}

                    mListAdapter.notifyDataSetChanged();
	        		
	        		mListCount = result.getTotalCount();
	        		// Only page 1 is loaded here, so paging continues exactly when the total
	        		// exceeds one page. A total equal to mPageSize stops it.
	        		if (mListCount > mPageSize) {
                        mListView.setupMoreListener(MyPayTaskContentFragment.this, 2);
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
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
		// The next page is requested while mPageIndex is left as it is. It is incremented only on
		// a successful reply, so failures retry the same page.
		OkHttpNetManager.getInstance().requestOrderBuylist(mTaskType, mIsflow, mStatus, mPageIndex+1, mPageSize, new StringCallback(){
			@Override
			public void onResponse(String response) {
				// The footer indicator is cleared first, so it goes away on every outcome.
				mListView.hideMoreProgress();

				OrderlistResult result = null;
				try {
					result = JSON.parseObject(response, OrderlistResult.class);
				} catch(   com.alibaba.fastjson.JSONException e) {
                    Util.displayToastShort(getActivity(), "请重试");
					return;
				}
				
				if (result.isSuccess()) {
					// The index advances even if the list is null. Rows and load-more state are
					// then left unchanged.
					mPageIndex = mPageIndex+1;
					
	        		List<TaskData> list = result.getList();
	        		if (list != null) {
	        			for (int i=0; i<list.size(); i++) {
	        				TaskData task = list.get(i);
                            mList.add(task);
	        			}
                        mListAdapter.notifyDataSetChanged();
		        		
		        		mListCount = result.getTotalCount();
		        		// Example with a total of 25 and mPageSize of 10: after page 2 the check
		        		// is 25 > 20, so loading stays on. After page 3 it is 25 > 30, which is
		        		// false, so load-more is switched off.
		        		if (mListCount > mPageIndex*mPageSize) {
                            mListView.setupMoreListener(MyPayTaskContentFragment.this, 2);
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
                mListView.hideMoreProgress();
				// Transport failures go to onHeepException after the footer is hidden.
				onHeepException(e);
			}
        });
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
        TaskData task= (TaskData)mListAdapter.getItem(position);
        // The detail screen class comes from the task's type, refund type and limit-back flag. The
        // id and type are then added as extras.
        Intent taskIntent = TaskDataUtil.getTaskDetailIntent(getActivity(), task.getTask_type(), task.getIs_refundtype(), task.getIs_limit_back());

        taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        taskIntent.putExtra("id", task.getId());
        taskIntent.putExtra("taskType", task.getTask_type());
        startActivity(taskIntent);
    }

    @Override
    public void onDataSourceChanged(int id, int status) {
        // A reported change reloads the list from page 1.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timer is stopped when the fragment is destroyed.
        mListAdapter.stopTimer();
    }
}
