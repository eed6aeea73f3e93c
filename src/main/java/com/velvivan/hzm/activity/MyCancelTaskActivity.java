/*
 * Lists tasks from one of two cancelled groups, chosen by the "isflow" extra: 0 or any other
 * value. Rows are fetched page by page through requestCancelOrderList. mList is created once,
 * given to CancelOrderAdapter and changed in place: onRefresh clears it and fills page 1,
 * onMoreAsked appends the next page, and each then calls notifyDataSetChanged. mPageIndex,
 * mPageSize and mListCount decide whether the load-more listener stays attached. Tapping a row
 * sends its task as JSON to CancelOrderDetailActivity.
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
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.CancelOrderAdapter;
import com.velvivan.hzm.data.CancelOrderlistResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCancelTaskActivity extends BaseActivity implements
		MySwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener, OnMoreListener {

	private SuperListview mListView;
	private CancelOrderAdapter mListAdapter;
	/**
	 * Created once in onCreate and filled in place by both load paths, each followed by
	 * notifyDataSetChanged.
	 */
	List<TaskData> mList;

	/**
	 * 0 selects the first title; any other value selects the second. The value is sent as the
	 * first argument of every list request.
	 */
	private int mIsflow = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cancel_task);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);

		mIsflow = getIntent().getIntExtra("isflow", 0);
		if (mIsflow == 0) {
			mTitleButton.setText("已撤销垫付任务");
		} else {
			mTitleButton.setText("已撤销浏览任务");
		}

		mList = new ArrayList<TaskData>();

		mListView = (SuperListview) findViewById(R.id.list);
		mListAdapter = new CancelOrderAdapter(getApplicationContext());
		mListAdapter.setData(mList);
		mListView.setAdapter(mListAdapter);
		mListView.setRefreshingColor(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		mListView.setRefreshListener(this);
		// Load-more is attached before the first page arrives, and the response in onRefresh then
		// keeps it or removes it based on the total.
		mListView.setupMoreListener(this, 2);
		mListView.setOnItemClickListener(this);

		// No row can be swiped away, because canDismiss returns false for every position.
		mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
			@Override
			public boolean canDismiss(int position) {
				return false;
			}

			@Override
			public void onDismiss(ListView listview, int[] order) {
			}
		}, true);
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's TaskData is serialised to JSON under the "task" extra for the detail screen.
		TaskData taskData = (TaskData) mListAdapter.getItem(position);
		Intent intent = new Intent(getApplicationContext(),
				CancelOrderDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String json = JSON.toJSONString(taskData);
		intent.putExtra("task", json);
		startActivity(intent);

	}

	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
		final MyCancelTaskActivity activity = this;
		// Requests page mPageIndex + 1, and mPageIndex only advances after a successful response,
		// so failures leave the next request on the same page.
		OkHttpNetManager.getInstance().requestCancelOrderList(mIsflow,
				mPageIndex + 1, mPageSize, new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						mListView.hideMoreProgress();
						onHeepException(e);
					}

					@Override
					public void onResponse(String response) {
						mListView.hideMoreProgress();
						CancelOrderlistResult result;
						try {
							result = JSON.parseObject(response,
									CancelOrderlistResult.class);
						} catch (JSONException e) {
							Util.displayToastShort(getApplicationContext(),
									"请重试");
							return;
						}

						// A null parse result is handled like malformed JSON: a retry toast
						// appears and the list stays unchanged.
						if (result == null) {
							Util.displayToastShort(getApplicationContext(),
									"请重试");
							return;
						}
						if (result.isSuccess()) {
							mPageIndex++;
							if (result.getData() != null) {
								// Rows are appended in server order after the existing ones. If
								// getData() is null, nothing is appended, the adapter is not
								// notified and the load-more setting is left as it was.
								for (int i = 0; i < result.getData().size(); i++) {
									TaskData taskData = result.getData().get(i);
									mList.add(taskData);
								}
								mListAdapter.notifyDataSetChanged();

								mListCount = result.getTotal();
								// With a size of 10 and a total of 25: after page 2, 25 > 20 keeps
								// load-more attached; after page 3, 25 > 30 fails and load-more is
								// removed.
								if (mListCount > mPageIndex * mPageSize) {
									mListView.setupMoreListener(activity, 2);
								} else {
									mListView.hideMoreProgress();
									mListView.setupMoreListener(null, 2);
								}
							}
						} else {
							onHttpError(result);
						}
					}
				});

	}

	@Override
	public void onRefresh() {
		// Each refresh also asks HzmApplication for count info, alongside the list request.
		HzmApplication.getInstance().getCountInfo();

		// The reset happens before the request, so a failed refresh still makes the next load-more
		// ask for page 2.
		mPageIndex = 1;
		mListCount = 0;

		final MyCancelTaskActivity activity = this;

		OkHttpNetManager.getInstance().requestCancelOrderList(mIsflow,
				mPageIndex, mPageSize, new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						mListView.hideProgress();
						onHeepException(e);
					}

					@Override
					public void onResponse(String response) {
						mListView.hideProgress();

						CancelOrderlistResult result;
						try {
							result = JSON.parseObject(response,
									CancelOrderlistResult.class);
						} catch (JSONException e) {
							Util.displayToastShort(getApplicationContext(),
									"请重试");
							return;
						}

						if (result == null) {
							Util.displayToastShort(getApplicationContext(),
									"请重试");
							return;
						}
						if (result.isSuccess()) {
							// Unlike onMoreAsked, a null data list here still clears the rows,
							// notifies the adapter and reads the total.
							mList.clear();
							if (result.getData() != null) {
								mList.addAll(result.getData());
							}
							mListAdapter.notifyDataSetChanged();

							mListCount = result.getTotal();
							// Only one page has been requested, so the total is compared with a
							// single page size: with a size of 10, a total of 10 removes load-more
							// and a total of 11 keeps it.
							if (mListCount > mPageSize) {
								mListView.setupMoreListener(activity, 2);
							} else {
								mListView.hideMoreProgress();
								mListView.setupMoreListener(null, 2);
							}
						} else {
							onHttpError(result);
						}
					}
				});
	}
}
