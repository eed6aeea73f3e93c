/*
 * Shows one history record that arrives as a JSON string under the "historydata" extra, as
 * MoneyHistoryActivity sends it. onCreate binds five text views, parses the extra with fastjson
 * and passes the object to refreshData, which fills the views. An absent or empty extra leaves
 * every view as the layout defines it.
 */
package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.MoneyHistoryData;

public class MoneyHistoryDetailActivity extends BaseActivity {

	private TextView mMoneyView;
	private TextView mDateView;
	private TextView mNumView;
	private TextView mRemarkView;
	private TextView mTypeView;

	private MoneyHistoryData mMoneyHistoryData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_history_detail);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("详情");

		mMoneyView = (TextView) findViewById(R.id.tv_money);
		mTypeView = (TextView) findViewById(R.id.tv_type);
		mDateView = (TextView) findViewById(R.id.tv_date);
		mNumView = (TextView) findViewById(R.id.tv_number);
		mRemarkView = (TextView) findViewById(R.id.tv_remark);

		String dataJsonString = getIntent().getStringExtra("historydata");
		if (dataJsonString != null && dataJsonString.length() > 0) {
			mMoneyHistoryData = JSON.parseObject(dataJsonString,
					MoneyHistoryData.class);
			refreshData(mMoneyHistoryData);
		}

	}

	private void refreshData(MoneyHistoryData moneyHistoryData) {
		// A null record, for example from the JSON text "null", leaves all views unchanged.
		if (moneyHistoryData != null) {
			// Zero and positive amounts get a leading "+"; negative amounts already carry their
			// minus sign from String.valueOf, so 5 shows as "+5" and -5 as "-5".
			if (moneyHistoryData.getMoney() >= 0) {
				mMoneyView.setText("+" + moneyHistoryData.getMoney());
			} else {
				mMoneyView.setText(String.valueOf(moneyHistoryData.getMoney()));
			}
			mTypeView.setText(moneyHistoryData.getTypeString());
			mDateView.setText(moneyHistoryData.getItime());
			mNumView.setText(String.valueOf(moneyHistoryData.getId()));
			mRemarkView.setText(moneyHistoryData.getRemark());
		}
	}
}
