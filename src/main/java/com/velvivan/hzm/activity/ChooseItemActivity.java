/*
 * A general list picker: the title comes from the "title" extra, and the entries come from the
 * "list" string-array extra, shown through ChooseBankAdapter. A tap returns RESULT_OK with the
 * chosen text under "itemString" and its index under "position", then closes the screen. The
 * caller must start it for a result.
 */
package com.velvivan.hzm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.ChooseBankAdapter;

import java.util.Arrays;

public class ChooseItemActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ChooseBankAdapter mAdapter;
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_choose_bank);
		mBackButton = (ImageButton) this.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) this.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) this.findViewById(R.id.tv_title);
		String title = getIntent().getStringExtra("title");
		mTitleButton.setText(title);

		// The extras must exist and hold this array. An empty array leaves the list without an
		// adapter, so no item can be chosen.
		final String[] mylist = getIntent().getExtras().getStringArray("list");

		this.mListView = (ListView) this.findViewById(R.id.banklist);
		mListView.setOnItemClickListener(this);
		mAdapter = new ChooseBankAdapter(getApplicationContext());

		if (mylist.length > 0) {
			mAdapter.echoDatas(Arrays.asList(mylist));
			mListView.setAdapter(mAdapter);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		String ItemString = (String) mAdapter.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("itemString", ItemString);
		// The index is returned along with the text; the adapter is built from the array in its
		// given order.
		intent.putExtra("position", position);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
