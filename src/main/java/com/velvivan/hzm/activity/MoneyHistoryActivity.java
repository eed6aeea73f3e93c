/*
 * Shows a paged money history for one of two accounts, chosen by the integer "type" extra: 0 or
 * any other value. onCreate wires the header buttons and the SuperListview, then calls onRefresh.
 * onRefresh fetches page 1 and replaces the adapter rows, and onMoreAsked fetches the next page
 * and appends it to mAllList. Both paths share mPageIndex, mPageSize and mListCount, and they
 * attach or remove the load-more listener by comparing the server total with the rows requested so
 * far. Tapping a row passes it as JSON to a detail screen, and the other header button opens a
 * server page in WebActivity.
 */
package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.MoneyHistoryAdapter;
import com.velvivan.hzm.data.MoneyHistoryData;
import com.velvivan.hzm.data.MoneyHistorylistResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

@SuppressLint({ "InlinedApi", "ResourceAsColor" })
public class MoneyHistoryActivity extends BaseActivity implements
		MySwipeRefreshLayout.OnRefreshListener, OnMoreListener,
		AdapterView.OnItemClickListener {

	private SuperListview mListView;
	private RelativeLayout mAllLayout;

	// Rows loaded so far. onRefresh sets it from the first page, and onMoreAsked appends to it,
	// which relies on an earlier refresh having set it from a non-null list.
	private List<MoneyHistoryData> mAllList;
	private MoneyHistoryAdapter mListAdapter;
	// 0 selects the first title and the first account; any other value selects the second. It is
	// read once in onCreate and sent with every list request and with the other-button request.
	private int mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_history_new);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mChatButton.setVisibility(View.GONE);

		mOtherButton = (Button) findViewById(R.id.btn_other);
		mOtherButton.setOnClickListener(this);
		mOtherButton.setText("提现");
		mOtherButton.setVisibility(View.VISIBLE);

		// getExtras() must be non-null, so the starting Intent needs at least one extra; a missing
		// "type" key defaults to 0.
		mType = getIntent().getExtras().getInt("type", 0);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText((mType == 0) ? "本金账户" : "佣金账户");
		mTitleButton.setOnClickListener(this);

		mListView = (SuperListview) findViewById(R.id.list);
		mListAdapter = new MoneyHistoryAdapter(getApplicationContext());
		mListView.setAdapter(mListAdapter);
		mListView.setRefreshingColor(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		mListView.setRefreshListener(this);
		mListView.setOnItemClickListener(this);

		if (HzmApplication.getInstance().getCountResult() != null) {
			updateCountResult();
		}

		// Swipe-to-dismiss is installed, but canDismiss returns false for every position, so no
		// row can be swiped away.
		mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
			@Override
			public boolean canDismiss(int position) {
				return false;
			}

			@Override
			public void onDismiss(ListView listview, int[] order) {
			}
		}, true);

		// Loads the first page as soon as the views are wired.
		onRefresh();
	}

	private void updateCountResult() {
		HzmApplication.getInstance().getCountResult();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		// Only the count broadcast gets extra handling here; every other action is left to the
		// base class.
		if (intent.getAction().equals(
				"com.velvivan.hzm.count_received")) {
			updateCountResult();
		}
	}

	@Override
	public void onRefresh() {
		// Each refresh also asks HzmApplication for count info, alongside the list request.
		HzmApplication.getInstance().getCountInfo();

		// The reset to page 1 happens before the request, so a later onMoreAsked asks for page 2
		// even if this request fails.
		mPageIndex = 1;
		mListCount = 0;

		final MoneyHistoryActivity activity = this;

		OkHttpNetManager.getInstance().requestMoneyHistorylist(mType,
				mPageSize, mPageIndex, new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						mListView.hideProgress();
						onHeepException(e);
					}

					@Override
					public void onResponse(String response) {
						mListView.hideProgress();
						MoneyHistorylistResult result;
						try {
							// Malformed JSON shows a retry toast and returns before the adapter is
							// touched, so the old rows stay visible.
							result = JSON.parseObject(response,
									MoneyHistorylistResult.class);
						} catch (JSONException e) {
							Util.displayToastShort(getApplicationContext(),
									"请重试");
							return;
						}

						if (result.isSuccess()) {
							// The adapter is cleared only on success. If the list is null, the
							// adapter stays empty and the load-more setting is left as it was.
							mListAdapter.clearData();
							if (result.getList() != null) {
								mAllList = new LinkedList<MoneyHistoryData>();
								mAllList = result.getList();

								mListAdapter.echoDatas(mAllList);

								mListCount = result.getTotal();
								// With a page size of 20, a total of 45 keeps load-more attached
								// after page 1, while a total of 20 or less removes it and hides
								// its spinner.
								if (mListCount > mPageSize) {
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
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

		final MoneyHistoryActivity activity = this;

		// The request asks for mPageIndex + 1, but mPageIndex only advances after a successful
		// response, so an error or parse failure leaves the next attempt on the same page.
		OkHttpNetManager.getInstance().requestMoneyHistorylist(mType,
				mPageSize, mPageIndex + 1, new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						mListView.hideMoreProgress();
						onHeepException(e);
					}

					@Override
					public void onResponse(String response) {
						mListView.hideMoreProgress();
						MoneyHistorylistResult result;
						try {
							result = JSON.parseObject(response,
									MoneyHistorylistResult.class);
						} catch (JSONException e) {
							Util.displayToastShort(getApplicationContext(),
									"请重试");
							return;
						}
						if (result.isSuccess()) {
							mPageIndex++;
							if (result.getList() != null) {
								// Appends to the list from the last refresh and hands the whole
								// list back to the adapter.
								mAllList.addAll(result.getList());
								mListAdapter.setData(mAllList);

								mListCount = result.getTotal();
								// Continuing with a total of 45 and a size of 20: after page 2,
								// mPageIndex is 2 and 45 > 40 keeps load-more on; after page 3, 45
								// > 60 fails and load-more is removed.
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
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_other: {
			// Adds the account type to the login parameters and has OkHttpNetManager build the
			// page URL from them. The page opens in WebActivity with a type-dependent title and
			// iswebcanback set to false.
			HashMap<String, String> loginParams = OkHttpNetManager
					.getInstance().getLoginParams();
			loginParams.put("type", String.valueOf(mType));
			String url = OkHttpNetManager.getInstance().logrequest(
					"http://203.0.113.10/inspage!requestMoney.htm",
					loginParams);

			String title = (mType == 0) ? "本金提现" : "佣金提现";
			Intent intent = new Intent(getApplicationContext(),
					WebActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			intent.putExtra("iswebcanback", false);
			startActivity(intent);
			break;
		}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is serialised to JSON under "historydata", which MoneyHistoryDetailActivity
		// parses back into a MoneyHistoryData.
		MoneyHistoryData item = (MoneyHistoryData) mListAdapter
				.getItem(position);
		String json = JSON.toJSONString(item);
		if (json != null) {
			Intent intent = new Intent(getApplicationContext(),
					MoneyHistoryDetailActivity.class);
			intent.putExtra("historydata", json);
			startActivity(intent);
		}
	}

}
