/*
 * Shows a list of amounts passed in by the caller and returns the one the user taps. In onCreate,
 * the list arrives as a serialized `List<MoneyData>` under the "moneylist" extra and is given to a
 * `ChooseMoneyAdapter`. `onItemClick` reads the tapped item's trade id, name and price, puts them
 * in a result intent with `RESULT_OK`, and finishes.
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
import com.velvivan.hzm.adapter.ChooseMoneyAdapter;
import com.velvivan.hzm.data.MoneyData;

import java.util.List;

public class ChooseMoneyActivity extends BaseActivity implements AdapterView.OnItemClickListener,
View.OnClickListener {
	private ListView mListView;
	private ChooseMoneyAdapter mListAdapter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_money);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("选择兑换金额");
		
		// The adapter is created and attached only when this list has entries, so an empty list
		// leaves the `ListView` with no adapter.
		List<MoneyData> mylist = (List<MoneyData>) getIntent().getSerializableExtra("moneylist");
		mListView = (ListView) findViewById(R.id.moneylist);
		mListView.setOnItemClickListener(this);
		
		if (mylist.size() > 0) {
			mListAdapter = new ChooseMoneyAdapter(getApplicationContext());
			mListAdapter.echoDatas(mylist);
			mListView.setAdapter(mListAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// All three values come from the same tapped item. `tradeid` stays an int, but the name
		// and price go through `String.valueOf`, so the caller must read "tradename" and
		// "moneyjin" as string extras.
		int tradeid = ((MoneyData) mListAdapter.getItem(position)).getTradeid();
		String tradename = String.valueOf(((MoneyData) mListAdapter.getItem(position)).getTradename());
		String moneyjin = String.valueOf(((MoneyData) mListAdapter.getItem(position)).getPrice());
		Intent intent = new Intent();
		intent.putExtra("tradeid", tradeid);
		intent.putExtra("tradename", tradename);
		intent.putExtra("moneyjin", moneyjin);
		setResult(RESULT_OK, intent);
		finish();
	}
}
