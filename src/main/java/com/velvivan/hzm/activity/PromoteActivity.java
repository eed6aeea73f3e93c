/*
 * Shows the user's referral figures and builds a shareable invite link. onCreate binds the views,
 * restores the cached visibility of the inviter row, then calls onRefresh, which fetches the
 * invite data and fills the totals, the four radio button labels and the reward amount. The invite
 * button builds a long link from the user id and channel, asks for a short URL, and copies a
 * message with whichever link it has to the clipboard. Checking a buyer or seller radio button
 * opens a detail page in WebActivity. onResume clears both groups and sets isFromBack first, so
 * the resulting change callback does not open a page.
 */
package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.InviteResult;
import com.velvivan.hzm.data.SinaUrlResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PromoteActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,
		android.widget.RadioGroup.OnCheckedChangeListener {
	private Button mInviteButton;
	private TextView mMyInviterView;
	private TextView mTotalView;
	private TextView mMoneyView;
	private RadioGroup mBuyerRadioGroup, mSellerRadioGroup;
	/**
	 * One-shot flag: the next onCheckedChanged resets it to false and does nothing else.
	 */
	private boolean isFromBack;
	private RadioButton mBuyerRb1, mBuyerRb2;
	private RadioButton mSellerRb1, mSellerRb2;
	private MySwipeRefreshLayout mSwipeLayout;
	RelativeLayout mMyInviterLayout,mTotalInviteLayout;
	private Button mInviteChatButton;
	/**
	 * Id of the user who invited this account; -1 means none is known. It is set by onRefresh and
	 * read by the inviter chat button.
	 */
	int mMyInviterId = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promote_new);

	    mBackButton=(ImageButton)findViewById(R.id.btn_back);
	    mBackButton.setOnClickListener(this);
	    mChatButton=(ImageButton)findViewById(R.id.btn_chat);
	    mChatButton.setOnClickListener(this);
	    mTitleButton=(Button)findViewById(R.id.tv_title);
	    mTitleButton.setText("推广赚金");
		mTotalInviteLayout = (RelativeLayout)findViewById(R.id.layout_totalinvite);
		mTotalInviteLayout.setOnClickListener(this);
		mMyInviterLayout = (RelativeLayout)findViewById(R.id.layout_myinviter);
		mMyInviterLayout.setOnClickListener(this);
		mInviteChatButton = (Button)findViewById(R.id.btn_myinviter_chat);
		mInviteChatButton.setOnClickListener(this);
		mMyInviterView = (TextView) findViewById(R.id.tv_myinviter_detail);
		mTotalView = (TextView) findViewById(R.id.tv_totalinvite);
		mMoneyView = (TextView) findViewById(R.id.tv_rewordmoney);
		mInviteButton = (Button) findViewById(R.id.btn_invite);
		mInviteButton.setOnClickListener(this);

		mBuyerRadioGroup = (RadioGroup) findViewById(R.id.rg_buyer);
		mSellerRadioGroup = (RadioGroup) findViewById(R.id.rg_seller);
		mBuyerRadioGroup.setOnCheckedChangeListener(this);
		mSellerRadioGroup.setOnCheckedChangeListener(this);

		mBuyerRb1 = (RadioButton) findViewById(R.id.rb_buyer_rb1);
		mBuyerRb2 = (RadioButton) findViewById(R.id.rb_buyer_rb3);
		mSellerRb1 = (RadioButton) findViewById(R.id.rb_seller_rb1);
		mSellerRb2 = (RadioButton) findViewById(R.id.rb_seller_rb3);

		mSwipeLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		// Applies the cached result of the last refresh so the inviter row is already right before
		// the network reply. Only the exact string written in onRefresh counts as visible; any
		// other stored value hides the row.
		if(HzmApplication.getInstance().hasAccountData("myinviterview_visibility")) {
			if (HzmApplication.getInstance().getAccountData("myinviterview_visibility").equals("VISIBILE")) {
				mMyInviterLayout.setVisibility(View.VISIBLE);
			} else
				mMyInviterLayout.setVisibility(View.GONE);
		}

		// The first load uses the same path as a pull-to-refresh.
		onRefresh();

	}

	@Override
	public void onResume() {
		super.onResume();

		// clearing the groups fires onCheckedChanged; skip opening a page for it
		isFromBack = true;
		mBuyerRadioGroup.clearCheck();
		isFromBack = true;
		mSellerRadioGroup.clearCheck();
	}

	@Override
	public void onRefresh() {
		OkHttpNetManager.getInstance().requestInvite(new StringCallback() {

			@Override
			public void onError(Call call, Exception error) {
				// Both callbacks stop the refresh spinner before anything else, so it also stops
				// on failure.
				mSwipeLayout.setRefreshing(false);
				onHeepException(error);
			}

			@Override
			public void onResponse(String resultString) {
				mSwipeLayout.setRefreshing(false);
				InviteResult result = JSON.parseObject(resultString,
						InviteResult.class);
				if (result.isSuccess()) {
					try {
						// A null inviter maps to -1, which hides the row and stores "GONE" for the
						// next start.
						mMyInviterId = result.getInvitedata().getMyinviter() != null
								? result.getInvitedata().getMyinviter().intValue() : -1;
						if (mMyInviterId != -1) {
							mMyInviterLayout.setVisibility(View.VISIBLE);
							mMyInviterView.setText("ID:" + mMyInviterId);
							HzmApplication.getInstance().setAccountData("myinviterview_visibility","VISIBILE");
						}else{
							mMyInviterLayout.setVisibility(View.GONE);
							HzmApplication.getInstance().setAccountData("myinviterview_visibility","GONE");
						}
						// Each count falls back to a zero label when the server omits it, so old
						// values never stay on screen.
						if (result.getInvitedata().getInvitecount() != null)
							mTotalView.setText(String.valueOf(result
									.getInvitedata().getInvitecount()));
						else
							mTotalView.setText("0");

						if (result.getInvitedata().getTakecount() != null)
							mBuyerRb1.setText("已接单"
									+ result.getInvitedata().getTakecount()
									+ "人");
						else
							mBuyerRb1.setText("已接单0人");
						if (result.getInvitedata().getActivationbuy() != null)
							mBuyerRb2.setText("已完成"
									+ result.getInvitedata()
											.getActivationbuy() + "人");
						else
							mBuyerRb2.setText("已完成0人");
						if (result.getInvitedata().getSendcount() != null)
							mSellerRb1.setText("已发单"
									+ result.getInvitedata().getSendcount()
									+ "人");
						else
							mSellerRb1.setText("已发单0人");
						if (result.getInvitedata().getActivationsell() != null)
							mSellerRb2.setText("已完成"
									+ result.getInvitedata()
											.getActivationsell() + "人");
						else
							mSellerRb2.setText("已完成0人");

						// The reward amount is shown as formatted by Util.doubleTrans, or "0" when
						// absent.
						if (result.getInvitedata().getAllinvitemoney() != null)
							mMoneyView.setText(Util.doubleTrans(result
									.getInvitedata().getAllinvitemoney()));
						else
							mMoneyView.setText("0");
					} catch (NullPointerException e) {
					}
				} else {
					// A reply marked unsuccessful goes to onHttpError, and no view is changed.
					onHttpError(result);
				}
			}

		});
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		// BaseActivity gets the click first; this switch handles only the three ids below.
		super.onClick(v);
		switch(v.getId()){
			case R.id.btn_invite:
				getPromoteUrlAndClip();
				break;
			case R.id.layout_totalinvite:{
				Intent userIntent = new Intent(getApplicationContext(),WebActivity.class);
				userIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				String generalinviteurl = "http://203.0.113.10/insinvite.htm";
				// logrequest combines the page address with the login parameters, and WebActivity
				// opens the resulting URL.
				String url = OkHttpNetManager.getInstance().logrequest(generalinviteurl,OkHttpNetManager.getInstance().getLoginParams());
				userIntent.putExtra("title","推广的用户");
				userIntent.putExtra("url",url);
				startActivity(userIntent);
			}
				break;
			case R.id.btn_myinviter_chat:
				// Stays inactive until a refresh has found an inviter.
				if(mMyInviterId==-1)
					return ;
				Intent msgIntent = new Intent(getApplicationContext(),MessageDetailActivity.class);
				// The stored user id must be numeric, or parseInt throws NumberFormatException.
				msgIntent.putExtra("s_userid",Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
				msgIntent.putExtra("r_userid", mMyInviterId);
				msgIntent.putExtra("shopname","与邀请人聊天中");
				startActivity(msgIntent);
				break;
		}
	}

	/**
	 * Every path copies a message. The short URL is used on success, and the long link on a
	 * network error or an unreadable reply. Example: uid "123" with no CHANNEL meta-data gives the
	 * query "?uid=123&channel=velvivan".
	 */
	private void getPromoteUrlAndClip(){
		final String uid = HzmApplication.getInstance().getAccountData(
				"key_userid");
		String channel = HzmApplication.getInstance().getMetaData(
				"CHANNEL");
		if(channel==null)
			channel = "velvivan";
		final String promoteText = String
				.format("http://203.0.113.10/?uid=%s&channel=%s",
						uid, channel);
		// The progress dialog is dismissed at the start of both callbacks.
		showDialog("","");
		OkHttpNetManager.getInstance().requestShortUrl(promoteText,
				new StringCallback() {

					@Override
					public void onError(Call call, Exception error) {
						dismissDialog();
						onHeepException(error);
						// The message for a network error has different wording from the one used
						// in onResponse.
						String clipText = String
								.format("淘点金，轻松赚零花，随时随地，简单安全，记得注册时邀请填我的id:%s,可领3元奖励哦! %s 请复制链接后粘贴到自带浏览器中打开并下载应用~",
										uid,promoteText);
						clipToboard(clipText);
					}

					@Override
					public void onResponse(String resultString) {
						dismissDialog();
						try {
							// The reply is read as a JSON array, and only the first element's
							// short URL is used; an empty array or bad JSON throws, and the catch
							// falls back to the long link.
							List<SinaUrlResult> urlResults = JSON
									.parseArray(resultString,
											SinaUrlResult.class);
							String clipText = String
									.format("淘点金，轻松赚零花，随时随地，简单安全，记得注册时邀请填我的id:%s哦! %s 请复制链接后粘贴到自带浏览器中打开并下载应用~",
											uid,urlResults.get(0).getUrl_short());
							clipToboard(clipText);
						} catch (Exception e) {
							String clipText = String
									.format("淘点金，轻松赚零花，随时随地，简单安全，记得注册时邀请填我的id:%s哦! %s 请复制链接后粘贴到自带浏览器中打开并下载应用~",
											uid,promoteText);
							clipToboard(clipText);
						}
					}
				});
	}

	@SuppressWarnings("deprecation")
	private void clipToboard(String clipText){
		// API 11 and up use ClipData with an empty label; older devices use the text-only
		// android.text.ClipboardManager.
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager clipboardManager = (ClipboardManager) getBaseContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData
					.newPlainText("", clipText);
			clipboardManager.setPrimaryClip(clipData);
		} else {
			android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getBaseContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(clipText);
		}
		// The toast follows either branch, once per copy.
		Util.displayToastLong(getBaseContext(),"推广链接已复制，可以分享给微信、QQ和微博好友哦");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Swallows exactly one callback, the one fired by clearCheck in onResume.
		if (isFromBack) {
			isFromBack = false;
		} else {
			String title = "";
			String url = "";
			HzmApplication.getInstance().getAccountData(
					"key_userid");
			// A checkedId of -1 means the group was cleared, so no page is opened.
			if (checkedId != -1) {
				// The group picks the title, and the checked button picks the page: rb1 opens the
				// taken or sent detail page, and any other button opens the activated page.
				if (group.getId() == R.id.rg_buyer) {
					title = "激活用户";
					if (checkedId == R.id.rb_buyer_rb1) {
						url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inspage!inviteTakedDetail.htm",
								OkHttpNetManager.getInstance().getLoginParams());
					} else {
						url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inspage!inviteBuyerActedDetail.htm",
								OkHttpNetManager.getInstance().getLoginParams());
					}
				} else if (group.getId() == R.id.rg_seller) {
					title = "激活商家";
					if (checkedId == R.id.rb_seller_rb1) {
						url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inspage!inviteSendDetail.htm",
								OkHttpNetManager.getInstance().getLoginParams());
					} else {
						url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inspage!inviteSellerActedDetail.htm",
								OkHttpNetManager.getInstance().getLoginParams());
					}
				}
				// The title and URL chosen above are passed to WebActivity, started in a new task.
				Intent intent = new Intent(getApplicationContext(),
						WebActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		}
	}
}
