/*
 * Shows the flash-sale goods of one time slot in a list, with five tabs in a bottom radio group:
 * previous day, 09:00, 13:00, 19:00 and next day. The first request sends type -1, and the reply's
 * cur_type becomes curType; initView then labels the three hour tabs and checks the matching one.
 * Checking any tab sets curType and calls refreshPointBuyList, which requests that type and
 * relabels the hour tabs without touching the checked one. curType is the state shared by both
 * requests, the labelling methods and the tab listener. Tapping a row opens its links through
 * TaokeHelper.jumpToTB.
 */
package com.velvivan.hzm.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.TaokePointBuyAdapter;
import com.velvivan.hzm.data.TaoGoodsData;
import com.velvivan.hzm.data.TaoGoodsResult;
import com.velvivan.hzm.databinding.ActivityTaokePointBuyBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaokeHelper;
import com.velvivan.hzm.utils.Util;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TaokePointBuyActivity extends BaseActivity {
	ActivityTaokePointBuyBinding binding;
	TaokePointBuyAdapter adapter;

	/**
	 * Type codes used in the request, compared with the reply's cur_type and set by the tab
	 * listener: 1 to 3 are the hour slots, 4 the next day and 5 the previous day.
	 */
	final static int PointBuyTypeHour9 = 1;
	final static int PointBuyTypeHour13 = 2;
	final static int PointBuyTypeHour19 = 3;
	final static int PointBuyTypeNextDay = 4;
	final static int PointBuyTypeLastDay = 5;

	/**
	 * Stays -1 until a successful first reply arrives. If that reply fails or cannot be parsed, it
	 * stays -1 and initView never runs.
	 */
	int curType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_taoke_point_buy);

		binding.layoutHeader.tvTitle.setText("整点抢购");

		binding.layoutHeader.btnBack.setOnClickListener(this);
		initRecyclervView();
		initRadioButton();
		// The adapter and the tab listener are set up before the request, because the reply calls
		// adapter.setNewData and initView may check a tab, which fires that listener.
		getPointBuyListAndInit();
	}

	void getPointBuyListAndInit() {

		OkHttpNetManager.getInstance().requestPointBuyGoodsList(-1, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				// Only the error handler runs here. The list and the tabs stay as they were.
				onHeepException(e);
			}
			@Override
			public void onResponse(String response) {
				TaoGoodsResult result = null;
				try {
					result = JSON.parseObject(response, TaoGoodsResult.class);
				} catch (JSONException e) {
					return;
				}
				if (result == null)
					return;
				if (result.isSuccess()) {
					curType = result.getCur_type();
					List<TaoGoodsData> list = result.getList();
					// A null list keeps the rows already shown, but initView still runs with the
					// new cur_type.
					if (list != null)
						adapter.setNewData(list);
					initView();
				} else {
					onHttpError(result);
				}
			}
		});

	}

	void refreshPointBuyList() {

		// Sends the type just set by the tab listener. The reply's cur_type then overwrites
		// curType before the tabs are relabelled.
		OkHttpNetManager.getInstance().requestPointBuyGoodsList(curType, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
			}
			@Override
			public void onResponse(String response) {
				TaoGoodsResult result = null;
				try {
					result = JSON.parseObject(response, TaoGoodsResult.class);
				} catch (JSONException e) {
					onHeepException(e);
					return;
				}
				if (result == null)
					return;
				if (result.isSuccess()) {
					curType = result.getCur_type();
					List<TaoGoodsData> list = result.getList();
					if (list != null)
						adapter.setNewData(list);

					// Only relabels the tabs. Checking a tab here would fire the group listener
					// again and start another refresh whenever the checked tab changes.
					initViewWithoutChangedTab();
				} else {
					onHttpError(result);
				}
			}
		});
	}


	private void initRecyclervView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.recyclerview.setLayoutManager(layoutManager);
		// Puts an 8dp gap of the background colour under every row, the last one included.
		HorizontalDividerItemDecoration dividerItem = new HorizontalDividerItemDecoration.Builder(this).showLastDivider().colorResId(R.color.bg_normal_new).
				size(Util.dp2px(this, 8)).build();
		binding.recyclerview.addItemDecoration(dividerItem);


		adapter = new TaokePointBuyAdapter();
		adapter.bindToRecyclerView(binding.recyclerview);
		adapter.setEmptyView(R.layout.view_empty_tao_point_buy);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TaoGoodsData> taoGoodsDataList = adapter.getData();
                // The position indexes the adapter's current data, which the latest successful
                // reply replaced.
                TaoGoodsData goodsData = taoGoodsDataList.get(position);
                // Passes the coupon URL and the item URL. Both trade callbacks are empty, so the
                // outcome of the trade is ignored.
                TaokeHelper.jumpToTB(TaokePointBuyActivity.this, goodsData.getG_coupon_geturl(), goodsData.getG_tb_url(), new AlibcTradeCallback() {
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


	// Selects the tab of the current time slot; slots up to it are shown as running, later ones as upcoming
	void initView() {
		String hour19 = "<font size=20 ><b>19:00</b></font>";
		String hour13 = "<font size=20 ><b>13:00</b></font>";
		String hour9 = "<font size=20 ><b>09:00</b></font>";
		String notStartText = "即将开始";
		String runningText = "正在抢购";

		// Example: with curType 2, 19:00 reads "即将开始", 13:00 and 09:00 read "正在抢购", and rb13hour
		// is checked. Checking it fires the tab listener when it was not already checked, and that
		// listener sends one more refresh for type 2.
		if (curType == PointBuyTypeHour19) {
			binding.rb19hour.setChecked(true);
			binding.rb19hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour19, runningText)));
			binding.rb13hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour13, runningText)));
			binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, runningText)));

		} else {
			binding.rb19hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour19, notStartText)));
			if (curType == PointBuyTypeHour13) {
				binding.rb13hour.setChecked(true);
				binding.rb13hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour13, runningText)));
				binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, runningText)));
			} else {
				binding.rb13hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour13, notStartText)));
				if (curType == PointBuyTypeHour9) {
					binding.rb9hour.setChecked(true);
					binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, runningText)));
				} else {
					// Any other value marks all three slots not started. The next-day code 4
					// checks rbNext; the previous-day code 5 and -1 check rbLast.
					if (curType == PointBuyTypeNextDay) {
						binding.rbNext.setChecked(true);
					} else {
						binding.rbLast.setChecked(true);
					}
					binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, notStartText)));
				}
			}
		}
	}

	/**
	 * Applies the same labels as initView for each curType, but calls no setChecked, so it never
	 * fires the tab listener.
	 */
	void initViewWithoutChangedTab() {
		String hour19 = "<font size=20 ><b>19:00</b></font>";
		String hour13 = "<font size=20 ><b>13:00</b></font>";
		String hour9 = "<font size=20 ><b>09:00</b></font>";
		String notStartText = "即将开始";
		String runningText = "正在抢购";

		if (curType == PointBuyTypeHour19) {
			binding.rb19hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour19, runningText)));
			binding.rb13hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour13, runningText)));
			binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, runningText)));

		} else {
			binding.rb19hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour19, notStartText)));
			if (curType == PointBuyTypeHour13) {
				binding.rb13hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour13, runningText)));
				binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, runningText)));
			} else {
				binding.rb13hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour13, notStartText)));
				if (curType == PointBuyTypeHour9) {
					binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, runningText)));
				} else {
					binding.rb9hour.setText(Html.fromHtml(String.format("%s<br/>%s", hour9, notStartText)));
				}
			}
		}
	}



	private void initRadioButton() {
		// Each check change ticks the matching underline button (line*), sets curType to that
		// tab's code and requests the list again.
		binding.rgBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == R.id.rb_last) {
					binding.lineLast.setChecked(true);
					curType = PointBuyTypeLastDay;
				} else if (checkedId == R.id.rb_9hour) {
					binding.lineHour9.setChecked(true);
					curType = PointBuyTypeHour9;
				} else if (checkedId == R.id.rb_13hour) {
					binding.lineHour13.setChecked(true);
					curType = PointBuyTypeHour13;
				} else if (checkedId == R.id.rb_19hour) {
					binding.lineHour19.setChecked(true);
					curType = PointBuyTypeHour19;
				} else {
					binding.lineHournext.setChecked(true);
					curType = PointBuyTypeNextDay;
				}
				// This runs for every check change, including the ones initView makes after the
				// first load.
				refreshPointBuyList();
			}
		});
	}
}
