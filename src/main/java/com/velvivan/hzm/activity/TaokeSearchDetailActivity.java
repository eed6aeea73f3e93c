/*
 * Shows paged search results in a two-column grid for a keyword, taken from the "keyword" extra or
 * typed into the box, sorted by one of four tabs. Checking rbHot in onCreate fires the tab
 * listener, which sets sort and starts the first getGoodsList. getGoodsList resets to page 1 and
 * replaces the data. getGoodsListMore runs when the adapter asks for more and appends the next
 * page. pageIndex advances only after a full page of 20, and searchSerial makes both methods drop
 * replies overtaken by a newer getGoodsList.
 */
package com.velvivan.hzm.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.TaokeContentAdapter;
import com.velvivan.hzm.data.TaoGoodsData;
import com.velvivan.hzm.data.TaoGoodsResult;
import com.velvivan.hzm.databinding.ActivityTaokeSearchDetailBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.KeyboardUtils;
import com.velvivan.hzm.utils.SearchKeyHelper;
import com.velvivan.hzm.utils.TaokeHelper;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TaokeSearchDetailActivity extends BaseActivity {
	ActivityTaokeSearchDetailBinding binding;
	TaokeContentAdapter adapter;

	/**
	 * The next page to request: getGoodsList resets it to 1, and each full page of 20 adds 1.
	 * Example: a first page of 20 leaves it at 2, so load-more asks for page 2.
	 */
	int pageIndex = 1;
	/**
	 * Counts getGoodsList calls, so that responses to an older keyword or sort are ignored.
	 */
	int searchSerial = 0;
	String keyword = "";
	/**
	 * Sort code sent with each request: 1 hot, 2 new, 3 sales, 4 price. The default 1 matches the
	 * rbHot tab checked in onCreate.
	 */
	int sort = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_taoke_search_detail);

		String key = getIntent().getStringExtra("keyword");
		if (!TextUtils.isEmpty(key))
			keyword = key;
		initSearchHeaderView();
		initRecyclerView();
		initRadioButton();

		// This check fires the listener installed by initRadioButton, and that is what sends the
		// first request, so it must come after that call.
		binding.rbHot.setChecked(true);
	}


	private void initSearchHeaderView() {
		binding.btnBack.setOnClickListener(this);

		if (!TextUtils.isEmpty(keyword))
			binding.btnSearchContent.setText(keyword);

		binding.btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchAndSaveKey();
			}
		});
		binding.btnSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchAndSaveKey();
					return true;
				}
				return false;
			}
		});
	}

	private void initRadioButton() {
		binding.rgBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == R.id.rb_hot) {
					binding.lineHot.setChecked(true);
					sort = 1;
				} else if (checkedId == R.id.rb_new) {
					binding.lineNew.setChecked(true);
					sort = 2;
				} else if (checkedId == R.id.rb_sale) {
					binding.lineSale.setChecked(true);
					sort = 3;
				} else if (checkedId == R.id.rb_price) {
					binding.linePrice.setChecked(true);
					sort = 4;
				}
				getGoodsList();
			}
		});
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
		binding.recyclerview.setLayoutManager(layoutManager);

		adapter = new TaokeContentAdapter();
		// While load-more is enabled, reaching the end of the grid calls getGoodsListMore.
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				getGoodsListMore();
			}
		}, binding.recyclerview);
		binding.recyclerview.setAdapter(adapter);

		adapter.setEmptyView(R.layout.view_empty_tao_search);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				List<TaoGoodsData> taoGoodsDataList = adapter.getData();
				TaoGoodsData goodsData = taoGoodsDataList.get(position);
				TaokeHelper.jumpToTB(TaokeSearchDetailActivity.this, goodsData.getG_coupon_geturl(), goodsData.getG_tb_url(), new AlibcTradeCallback() {
					@Override
					public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
					}

					@Override
					public void onFailure(int i, String s) {
					}
				});
			}
		});
	}

	// Searches only when the entered keyword differs from the current one
	void searchAndSaveKey(){
		String key = binding.btnSearchContent.getText().toString();
		// Text made only of whitespace is rejected with a toast, and the current results stay.
		if (key.trim().isEmpty()) {
			Util.toastShortShow(getApplicationContext(), "请输入关键词进行搜索");
		} else {
			KeyboardUtils.hideSoftInput(TaokeSearchDetailActivity.this,binding.btnSearchContent);

			// The new keyword is stored in recent history before loading. It is compared without
			// trimming and saved trimmed.
			if (!key.equals(keyword)) {
				keyword = key;
				SearchKeyHelper.saveSearchKey(keyword.trim());
				getGoodsList();
			}
		}
	}

	public void getGoodsList() {
		// With an empty keyword, for example no extra and nothing typed, no request is sent.
		if (TextUtils.isEmpty(keyword))
			return;
		binding.recyclerview.requestFocus();
		pageIndex = 1;
		// Each new search or sort takes a new serial, and its reply is shown only if no newer
		// search has started. Example: switching from hot to new raises it from 1 to 2, so a late
		// reply for 1 is dropped.
		final int serial = ++searchSerial;
		OkHttpNetManager.getInstance().requestTaoSearchyGoodsList(keyword, sort, pageIndex, 20, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
			}

			@Override
			public void onResponse(String response) {
				if (serial != searchSerial)
					return;
				TaoGoodsResult result = null;
				try {
					result = JSON.parseObject(response, TaoGoodsResult.class);
				} catch (JSONException e) {
					// Parsing failure leaves result null, so the next step clears the grid and
					// shows the empty search view.
					onHeepException(e);
				}
				if (result == null) {
					adapter.setNewData(null);
					return;
				}
				if (result.isSuccess()) {
					List<TaoGoodsData> list = result.getList();
					if (list != null) {
						adapter.setNewData(list);
						// 20 is the page size requested, so a full page means more may follow.
						// Example: 20 items enable load-more and set pageIndex to 2, while 7 items
						// end load-more.
						if (list.size() >= 20) {
							adapter.setEnableLoadMore(true);
							pageIndex += 1;
						} else {
							adapter.loadMoreEnd();
						}
					}

				} else {
					onHttpError(result);
				}
			}
		});
	}


	public void getGoodsListMore() {
		if (TextUtils.isEmpty(keyword))
			return;

		// Captures the serial without raising it, so a new search started while this page loads
		// makes its reply be ignored.
		final int serial = searchSerial;
		OkHttpNetManager.getInstance().requestTaoSearchyGoodsList(keyword, sort, pageIndex, 20, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				// pageIndex is unchanged after an error, so the next load-more asks for the same
				// page again.
				adapter.loadMoreComplete();
				onHeepException(e);
			}

			@Override
			public void onResponse(String response) {
				if (serial != searchSerial)
					return;
				adapter.loadMoreComplete();
				TaoGoodsResult result = null;
				try {
					result = JSON.parseObject(response, TaoGoodsResult.class);
				} catch (JSONException e) {
					// loadMoreComplete has already run, so an unparseable page ends the loading
					// state without adding rows.
					return;
				}
				if (result == null)
					return;
				if (result.isSuccess()) {
					List<TaoGoodsData> list = result.getList();
					if (list != null) {
						// Appends to the rows already shown instead of replacing them.
						adapter.addData(list);
						if (list.size() >= 20) {
							adapter.setEnableLoadMore(true);
							pageIndex += 1;
						} else {
							adapter.loadMoreEnd();
						}
					}

				} else {
					onHttpError(result);
				}
			}
		});
	}



}
