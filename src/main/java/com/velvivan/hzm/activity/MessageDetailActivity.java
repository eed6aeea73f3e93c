package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.MessageDetailAdapter;
import com.velvivan.hzm.data.ConnectedUserData;
import com.velvivan.hzm.data.ConnectedUserResult;
import com.velvivan.hzm.data.MessageDetailData;
import com.velvivan.hzm.data.MessageDetailResult;
import com.velvivan.hzm.data.SendContentResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ResourceAsColor")
public class MessageDetailActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{

	public ListView mListView;
	MySwipeRefreshLayout mRefreshLayout;
	MessageDetailAdapter mAdapter;//创建一个适配器
	EditText mEditText;
	Button mSendButton;
	String mShopName;
	int talkid;
	long bid;
	int type = 0;
	int s_userid;
	int r_userid;
	int tasktype = 0;

	HashMap<Integer,Integer> mTalkIdMap;

	String mapStringGet;

	@SuppressLint("ResourceAsColor") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		
		talkid = this.getIntent().getExtras().getInt("talkid",0);
		bid = this.getIntent().getExtras().getLong("bid",0);
		s_userid = this.getIntent().getExtras().getInt("s_userid",0);
		r_userid = this.getIntent().getExtras().getInt("r_userid",0);
		tasktype = this.getIntent().getExtras().getInt("tasktype",0);
		type = HzmApplication.getInstance().getAccountData("key_userid").equals(String.valueOf(s_userid))?0:1;

		mShopName = this.getIntent().getExtras().getString("shopname");


		mBackButton = (ImageButton) this.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) this.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		
		mTitleButton = (Button) this.findViewById(R.id.tv_title);
		int showid = type == 0 ? r_userid : s_userid;
		if(showid == 0){
			mTitleButton.setText("系统管理员");
		}
		else if(TextUtils.isEmpty(mShopName)){
			mTitleButton.setText(String.valueOf(showid));
		}
		else{
			mTitleButton.setText(String.format("%s(%s)",showid,mShopName));
		}

		mRefreshLayout = (MySwipeRefreshLayout) this.findViewById(R.id.swipe_container);
		mListView = (ListView) this.findViewById(R.id.lv_messagedetaillist);

		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);

		//实例化adapter对象
		mAdapter = new MessageDetailAdapter(this);
		mEditText = (EditText) this.findViewById(R.id.et_send);
		mSendButton = (Button) this.findViewById(R.id.btn_send);
		mSendButton.setOnClickListener(this);
		
		mListView.setAdapter(mAdapter);//加载适配器


	}

	@Override
	public void onResume() {
		super.onResume();
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_send) {
			String content = mEditText.getText().toString().trim();

			if (content == null || content.length() == 0) {
				return;
			}
			if(content.length() >= 199){
				Util.displayToastShort(getApplicationContext(),"内容过长");
				return;
			}

			mEditText.setEnabled(false);

			if (tasktype == -1) {
				Util.displayToastShort(getApplicationContext(),"请刷新列表重试~");
				mEditText.setEnabled(true);
				return;
			}

			OkHttpNetManager.getInstance().requestSendMessage(talkid, tasktype, bid, s_userid, r_userid, content, type,
					new StringCallback() {
						@Override
						public void onResponse(String response) {
							SendContentResult result = JSON.parseObject(response, SendContentResult.class);
							if(result.isSuccess()){
								mEditText.setText("");
								onRefresh();
							}
							else{
								onHttpError(result);
							}
							mEditText.setEnabled(true);
						}
						@Override
						public void onError(Call call, Exception error) {
							onHeepException(error);
							mEditText.setEnabled(true);
						}
					});

		}
	}


	@Override
	public void onRefresh() {
		if(talkid == 0){
			getConnectList();
		}
		else{
			getMessageDetail();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			//隐藏键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		MessageDetailData data = (MessageDetailData) parent.getItemAtPosition(position);
		String content = data.getContent();

		if(data.getOid() != 0){
			if(content.contains("#" + data.getOid() + "#")){
				Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(),data.getTask_type(),0,data.getIs_limit_back());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("id",(long) data.getOid());
				intent.putExtra("taskType",data.getTask_type());
				startActivity(intent);
			}

		}
	}

	private void getConnectList() {
		OkHttpNetManager.getInstance().requestConnectedUserList(new StringCallback() {
			@Override
			public void onResponse(String response) {
				ConnectedUserResult result = JSON.parseObject(response,ConnectedUserResult.class);
				if(result.isSuccess()){
					List<ConnectedUserData> list = result.getUserlist();
					if(list != null && list.size() > 0){
						for(ConnectedUserData item : list){
							if((item.getS_userid() == s_userid && item.getR_userid() == r_userid) || ( item.getS_userid() == r_userid && item.getR_userid() == s_userid)){
								talkid = item.getId();
								type = HzmApplication.getInstance().getAccountData("key_userid").equals(String.valueOf(item.getS_userid()))?0:1;
								bid = item.getBid();
								s_userid = item.getS_userid();
								r_userid = item.getR_userid();

								getMessageDetail();
								break;
							}
						}
					}
				}else{
					onHttpError(result);
				}

				mRefreshLayout.setRefreshing(false);
			}
			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				mRefreshLayout.setRefreshing(false);
			}
		});
	}

	private void getMessageDetail(){
		OkHttpNetManager.getInstance().requestConnectedMessageDetail(talkid, new StringCallback() {
			@Override
			public void onResponse(String response) {
				MessageDetailResult result = JSON.parseObject(response, MessageDetailResult.class);
				if (result.isSuccess()) {
					List<MessageDetailData> list = result.getMsglist();
					if(list.size() > 0) {
						tasktype = list.get(0).getTask_type();
					}
					mAdapter.setData(list);
					mEditText.setText("");
					(( InputMethodManager )getSystemService( Context.INPUT_METHOD_SERVICE ))
							.hideSoftInputFromWindow( mEditText.getWindowToken() ,2);
				}
				else{
					onHttpError(result);
				}
				mRefreshLayout.setRefreshing(false);
				mListView.setSelection(mAdapter.getCount()-1);
			}
			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				mRefreshLayout.setRefreshing(false);
				mListView.setSelection(mAdapter.getCount()-1);
			}
		});
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		MessageDetailData data = (MessageDetailData) parent.getItemAtPosition(position);
		String content = data.getContent();

		if(Util.clipTextToBoard(getApplicationContext(),content)){
			Util.displayToastShort(getApplicationContext(),"内容已复制");
		}

		return true;
	}


}
