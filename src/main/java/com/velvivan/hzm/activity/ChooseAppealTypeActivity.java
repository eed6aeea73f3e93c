/*
 * Lists the complaint types passed in the "appeallist" string-array extra and returns the tapped
 * one to the caller. The result comes back as RESULT_OK with the name under "appealtypename", and
 * the screen then closes. The caller must start it for a result and supply the extra.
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
import com.velvivan.hzm.adapter.ChooseAppealTypeAdapter;

import java.util.Arrays;

public class ChooseAppealTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView mListView;
	private ChooseAppealTypeAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_appeal_type);

		mBackButton = (ImageButton) this.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) this.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) this.findViewById(R.id.tv_title);
		mTitleButton.setText("选择投诉类型");

		// The intent must carry extras holding this array. An empty array leaves the list without
		// an adapter, so there is nothing to pick and the screen can only be left with back.
		final String[] mylist = getIntent().getExtras().getStringArray("appeallist");

		this.mListView = (ListView) this.findViewById(R.id.appealtypelist);
		mListView.setOnItemClickListener(this);
		mAdapter = new ChooseAppealTypeAdapter(getApplicationContext());

		if (mylist.length > 0) {
			mAdapter.echoDatas(Arrays.asList(mylist));
			mListView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The cast needs the adapter to hold Strings; they come from the array passed in above.
		String appealtypename = (String) mAdapter.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("appealtypename", appealtypename);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
