/*
 * Shows the new-user binding task: the state of the QQ, ID card, bank account and buyer account
 * bindings, plus a button to claim the task reward. Each refresh resets the state flags and sends
 * three separate requests. Each response updates its own rows, marks its part as finished and
 * stops the swipe spinner once all three have reported. The claim button becomes clickable only
 * when all four binding flags are set and the stored binding status is "0". Tapping a row opens
 * the matching binding screen. A binding-change broadcast or a successful claim starts another
 * refresh.
 */
package com.velvivan.hzm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BankData;
import com.velvivan.hzm.data.BanklistResult;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.data.LoginResult;
import com.velvivan.hzm.data.UserData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class BindingTaskActivity extends BaseActivity implements
		MySwipeRefreshLayout.OnRefreshListener {

	RelativeLayout mIdCardLayout;
	RelativeLayout mBankLayout;
	RelativeLayout mQQLayout;
	
	RelativeLayout mBuyerLayout;
	TextView mQQTagView;
	TextView mBankTagView;
	TextView mBuyerTagView;
	TextView mIdCardTagView;
	TextView mqqTextView;
	TextView mIdcardDetailView;
	
	TextView mBankDetailView;
	TextView mBuyerDetailView;
	
	TextView mBankInfoView;
	Button mCommitButton;
	/**
	 * Task id sent with the reward claim. onCreate replaces it with the "taskid" intent extra,
	 * which also falls back to 1001 when the extra is absent.
	 */
	int mTaskid = 1001;
	MySwipeRefreshLayout mRefreshLayout;
	
	/**
	 * Stored "key_bindingstatus" value, read again on each refresh. "0" is the only value that
	 * lets the claim button be enabled.
	 */
	String mStatus;
	
	/**
	 * mFlagUserData, mFlagBank and mFlagBuyer record that each of the three requests has answered,
	 * whether with success or error. The spinner stops only when all three are true.
	 */
	boolean mFlagUserData;
	/**
	 * The four Done flags record which bindings are complete. The claim button needs all four, and
	 * the responses can arrive in any order, so each response repeats the same completion check.
	 */
	boolean mFlagIdCardDone;
	boolean mFlagQQDone;
	boolean mFlagBankDone;
	boolean mFlagBuyerDone;
	boolean mFlagBank;
	boolean mFlagBuyer;
	ImageButton mBankXjtBtn;
	ImageButton mQQXjtBtn;
	/**
	 * Null until the first successful user-info response, so the ID card row ignores taps until
	 * then.
	 */
	UserData mUserinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_task);
		
		mTaskid = getIntent().getIntExtra("taskid", 1001);
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("绑定任务");
		
		mIdCardLayout = (RelativeLayout) findViewById(R.id.layout_idcard);
	    mIdCardLayout.setOnClickListener(this);
	    mBankLayout = (RelativeLayout) findViewById(R.id.layout_bind_bank);
	    mBankLayout.setOnClickListener(this);
	    // setOnClickListener makes a view clickable, so disabling has to come after it. The bank
	    // and QQ rows stay inactive until their responses show them as unbound.
	    mBankLayout.setClickable(false);
	    mQQLayout = (RelativeLayout) findViewById(R.id.layout_qq);
	    mQQLayout.setOnClickListener(this);
	    mQQLayout.setClickable(false);
	    mBuyerLayout = (RelativeLayout) findViewById(R.id.layout_buyer);
	    mBuyerLayout.setOnClickListener(this);
		
		
		mqqTextView = (TextView) findViewById(R.id.tv_detail_qq);
		mQQTagView = (TextView) findViewById(R.id.tv_qqtag);
		mQQXjtBtn = (ImageButton) findViewById(R.id.qq_xjt);
		
		mIdcardDetailView = (TextView) findViewById(R.id.tv_detail_idcard);
		mIdCardTagView = (TextView) findViewById(R.id.tv_idcardtag);
		mBankTagView = (TextView) findViewById(R.id.tv_banktag);
		mBankDetailView = (TextView) findViewById(R.id.tv_detail_bank);
		mBankXjtBtn = (ImageButton) findViewById(R.id.yhk_xjt);
		mBankInfoView = (TextView) findViewById(R.id.tv_bank_account);
		mBuyerDetailView = (TextView) findViewById(R.id.tv_detail_buyer);
		mBuyerTagView = (TextView) findViewById(R.id.tv_buyertag);
		
		
		mCommitButton = (Button) findViewById(R.id.btn_commit);
		mCommitButton.setOnClickListener(this);
		
		mRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
		mRefreshLayout.setOnRefreshListener(this);

		mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// Starts the first load at once, which also sets the initial claim button state.
		onRefresh();
	}
	
	
	/**
	 * Fetches the user profile. On success it stores the profile and redraws the QQ and ID card
	 * rows. After success, failure or error it marks user data as finished and may stop the
	 * spinner.
	 */
	void refreshUserinfo() {
		OkHttpNetManager.getInstance().requestUserInfo(new StringCallback() {

			@Override
			public void onResponse(String s) {
				LoginResult loginResult = JSON.parseObject(s, LoginResult.class);
				if (loginResult.isSuccess()) {
					mUserinfo = loginResult.getUser();
					loadUserinfo();

				} else {
					onHttpError(loginResult);
				}
				
				mFlagUserData = true;
				
				if (mFlagUserData && mFlagBank && mFlagBuyer)
					mRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				mFlagUserData = true;
				if (mFlagUserData && mFlagBank && mFlagBuyer)
					mRefreshLayout.setRefreshing(false);
			}

		});
	}
	
	void loadUserinfo() {
		// A non-empty QQ counts as bound: the row is locked, the number is masked and the arrow is
		// hidden.
		if (mUserinfo.getQq() != null && mUserinfo.getQq().length() > 0) {
			mQQLayout.setClickable(false);
			String qqString = mUserinfo.getQq();
			// mask the three middle digits
			qqString = qqString.substring(0, qqString.length()/2 - 1) + "***" + qqString.substring(qqString.length()/2 + 2);
			mQQTagView.setText(qqString);
			mqqTextView.setText("已绑定");
			mqqTextView.setTextColor(getResources().getColor(R.color.newhandlist_textcolor_gray));
			
			mQQXjtBtn.setVisibility(View.GONE);
			mFlagQQDone = true;
			// With all four done, the button turns green and clickable only if the status is "0".
			// Otherwise it stays as onRefresh left it, disabled.
			if (mFlagQQDone && mFlagBankDone && mFlagIdCardDone && mFlagBuyerDone) {
				if (mStatus.equals("0")) {
					mCommitButton.setText("领取奖励");
					mCommitButton.setClickable(true);
					mCommitButton.setTextColor(getResources().getColor(
							R.color.newhandlist_textcolor_green));
				}
			} else {
				mCommitButton.setClickable(false);
				mCommitButton.setTextColor(getResources().getColor(
						R.color.newhandlist_textcolor_gray));
			}
		} else {
			// A missing or empty QQ makes the row tappable so the QQ binding screen can be opened.
			mQQLayout.setClickable(true);
			mQQTagView.setText("必填");
			mqqTextView.setText("未绑定");
			mqqTextView.setTextColor(getResources().getColor(R.color.newhandlist_textcolor_green));
			
			mQQXjtBtn.setVisibility(View.VISIBLE);
		}
		
		
		// "未提交" shows the required tag. "审核通过" marks the card as done. Any other status text is
		// shown as it is, in red, without setting the done flag.
		String idcardStatus = mUserinfo.getIstatusString();
		if (idcardStatus.equals("未提交")) {
			mIdCardTagView.setVisibility(View.VISIBLE);
			mIdCardTagView.setTextColor(getResources().getColor(R.color.newhandlist_textcolor_gray));
			mIdcardDetailView.setText("未绑定");
			mIdcardDetailView.setTextColor(getResources().getColor(R.color.newhandlist_textcolor_green));
		}else {
			mIdCardTagView.setVisibility(View.GONE);
			if (!idcardStatus.equals("审核通过")) {
				mIdcardDetailView.setText(idcardStatus);
				mIdcardDetailView.setTextColor(getResources().getColor(R.color.red));
			} else {
				mIdcardDetailView.setText("已绑定");
				mIdcardDetailView.setTextColor(getResources().getColor(R.color.newhandlist_textcolor_gray));
				mFlagIdCardDone = true;
				// Same completion check as for QQ, since the ID card may be the last binding to
				// finish.
				if (mFlagQQDone && mFlagBankDone && mFlagIdCardDone && mFlagBuyerDone) {
					if (mStatus.equals("0")) {
						mCommitButton.setText("领取奖励");
						mCommitButton.setClickable(true);
						mCommitButton.setTextColor(getResources().getColor(
								R.color.newhandlist_textcolor_green));
					}
				} else {
					mCommitButton.setClickable(false);
					mCommitButton.setTextColor(getResources().getColor(
							R.color.newhandlist_textcolor_gray));
				}
			}
			
		}

	}
		
	
	/**
	 * Fetches the payment-account list. A successful response first resets the bank row to
	 * unbound, then any entry of type 3 switches it to bound.
	 */
	public void refreshBindPayInfo() {
		OkHttpNetManager.getInstance().requestBanklist(new StringCallback() {

			@Override
			public void onResponse(String s) {
				BanklistResult bankResult = JSON.parseObject(s, BanklistResult.class);
				if (bankResult.isSuccess()) {
					mBankDetailView.setText("未绑定");
					mBankDetailView.setTextColor(BindingTaskActivity.this.getResources()
							.getColor(R.color.newhandlist_textcolor_green));
					mBankXjtBtn.setVisibility(View.VISIBLE);
					mBankLayout.setClickable(true);
					mBankTagView.setVisibility(View.VISIBLE);
					mBankInfoView.setVisibility(View.GONE);
					if (bankResult.getList().size() > 0) {
						Iterator<BankData> iterator = bankResult.getList()
								.iterator();
						while (iterator.hasNext()) {
							BankData bankDatas = iterator.next();
							// Only type 3 entries count; other types leave the row unbound. If
							// several entries match, the text of the last one wins.
							if (bankDatas.getType() == 3) {
								mFlagBank = true;
								mBankLayout.setClickable(false);
								mBankDetailView.setText("已绑定");
								mBankDetailView.setTextColor(getResources()
										.getColor(R.color.text_grey));
								mBankTagView.setVisibility(View.GONE);
								mBankInfoView.setVisibility(View.VISIBLE);
								mBankXjtBtn.setVisibility(View.GONE);
								// An account of at least 7 characters is masked and marks the bank
								// binding as done. A shorter or null account is shown unmasked,
								// and mFlagBankDone stays false.
								if (bankDatas.getBindaccount() != null
										&& bankDatas.getBindaccount().length() >= 7) {
									String accoutString = bankDatas
											.getBindaccount();
									// keep the first four and last three digits, mask the rest
									StringBuffer sBuffer = new StringBuffer();
									// A 16-character account gets 9 stars: 4 kept, plus 9 stars,
									// plus 3 kept, gives 16 characters.
									for (int i = 0; i < accoutString.length() - 7; i++) {
										sBuffer.append("*");
									}

									String accString2 = accoutString.substring(
											0, 4)
											+ sBuffer
											+ accoutString.substring(accoutString.length() - 3, accoutString.length());

									mBankInfoView.setText(bankDatas.getCname()
											+ " " + accString2);
									
									mFlagBankDone = true;

									if (mFlagQQDone && mFlagBankDone && mFlagIdCardDone && mFlagBuyerDone) {
										if (mStatus.equals("0")) {
											mCommitButton.setText("领取奖励");
											mCommitButton.setClickable(true);
											mCommitButton.setTextColor(getResources().getColor(
													R.color.newhandlist_textcolor_green));
										}
									} else {
										mCommitButton.setClickable(false);
										mCommitButton.setTextColor(getResources().getColor(
												R.color.newhandlist_textcolor_gray));
									}

								} else {
									mBankInfoView.setText(bankDatas.getCname()
											+ " " + bankDatas.getBindaccount());
								}
							}
						}
					}
				} else {
					onHttpError(bankResult);
				}
				// Set after both success and failure, and again in onError, so a failed request
				// cannot leave the spinner running.
				mFlagBank = true;
				if (mFlagUserData && mFlagBank && mFlagBuyer)
					mRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				mFlagBank = true;
				if (mFlagUserData && mFlagBank && mFlagBuyer)
					mRefreshLayout.setRefreshing(false);
			}

		});
	}
	
	
	/**
	 * Requests the buyer-account list, with both numeric arguments 0, and reduces its entries to a
	 * single status.
	 */
	public void refreshBuyerInfo() {
		OkHttpNetManager.getInstance().requestBuyerlist(0, 0, new StringCallback() {

			@Override
			public void onResponse(String s) {
				BuyerlistResult result = JSON.parseObject(s, BuyerlistResult.class);
				if (result.isSuccess()) {
					// A null or empty list shows the row as unbound with the required tag.
					if (result.getList() == null || result.getList().size() == 0) {
						mBuyerDetailView.setText("未绑定");
						mBuyerDetailView.setTextColor(getResources()
								.getColor(R.color.newhandlist_textcolor_green));
						mBuyerTagView.setVisibility(View.VISIBLE);
					} else {
						List<BuyerData> list = result.getList();
						// Starts as failed. Any entry with status 1 wins at once; otherwise any
						// status 0 gives pending. For example, statuses [2, 0, 2] give 0, [0, 1]
						// give 1 and [2, 2] stay 2.
						int iStatus = 2;//0审核中，1成功，2失败
						for (BuyerData data : list) {
							if (data.getStatus() == 1) {
								iStatus = 1;
								break;
							} else if (data.getStatus() == 0) {
								iStatus = 0;
							}
						}
						
						if (iStatus == 1) {
							mFlagBuyer = true;
							mBuyerDetailView.setText("已绑定");
							mBuyerDetailView.setTextColor(getResources()
									.getColor(R.color.newhandlist_textcolor_gray));
							mBuyerTagView.setVisibility(View.GONE);
							mFlagBuyerDone = true;
							// Same all-four completion check as in the other responses.
							if (mFlagQQDone && mFlagBankDone && mFlagIdCardDone && mFlagBuyerDone) {
								if (mStatus.equals("0")) {
									mCommitButton.setText("领取奖励");
									mCommitButton.setClickable(true);
									mCommitButton.setTextColor(getResources().getColor(
											R.color.newhandlist_textcolor_green));
								}
							} else {
								mCommitButton.setClickable(false);
								mCommitButton.setTextColor(getResources().getColor(
										R.color.newhandlist_textcolor_gray));
							}
						} else if (iStatus == 0) {
							mBuyerDetailView.setText("审核中");
							mBuyerDetailView.setTextColor(getResources().getColor(R.color.red));
							mBuyerTagView.setVisibility(View.GONE);
						} else if (iStatus == 2) {
							mBuyerDetailView.setText("审核不通过");
							mBuyerDetailView.setTextColor(getResources().getColor(R.color.red));
							mBuyerTagView.setVisibility(View.GONE);
						}
						
						
					}
					
				} else {
					onHttpError(result);
				}
				mFlagBuyer = true;
				if (mFlagUserData && mFlagBank && mFlagBuyer)
					mRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				mFlagBuyer = true;
				if (mFlagUserData && mFlagBank && mFlagBuyer)
					mRefreshLayout.setRefreshing(false);
			}

		});
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch then opens the screen for the tapped
		// row or claims the reward.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_idcard: {
			// The ID card screen needs the profile's status, name and picture, so taps before the
			// first profile load are ignored.
			if (mUserinfo == null) {
				break;
			}
			Intent intent = new Intent(getApplicationContext(), BindIDCardActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("idCardStatus", mUserinfo.getIstatus());
			intent.putExtra("idCardName", mUserinfo.getCname());
			intent.putExtra("idCardPic", mUserinfo.getIdcardpic());
			startActivity(intent);
		}
			break;
		case R.id.layout_bind_bank: {
			Intent intent = new Intent(getApplicationContext(), BindBankDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		case R.id.layout_qq: {
			Intent intent = new Intent(getApplicationContext(), BindQQActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
			break;
		case R.id.layout_buyer: {
			// The buyer binding screen opens only after the latest refresh found the ID card
			// approved. Otherwise a toast states the requirement.
			if (!mFlagIdCardDone) {
				Util.displayToastShort(getApplicationContext(), "身份证信息审核通过才能绑定淘宝账号");
			} else {
				Intent intent = new Intent(getApplicationContext(), BindUserActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			
		}
			break;
		case R.id.btn_commit: {
			getBindingTaskMoney();
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// Reloads all three parts whenever the binding-change action is received.
		if (intent.getAction().equals("com.velvivan.hzm.event_binding_change")) {
			onRefresh();
		}
	}

	/**
	 * Claims the reward for mTaskid. On success it stores "1" as the binding status and refreshes,
	 * which puts the button into its claimed, disabled state.
	 */
	void getBindingTaskMoney() {
		OkHttpNetManager.getInstance().requestNewHandTaskMoney(mTaskid, new StringCallback() {

			@Override
			public void onResponse(String s) {
				BaseResult baseResult = JSON.parseObject(s, BaseResult.class);
				if (baseResult.isSuccess()) {
					Util.displayToastShort(getApplicationContext(), "领取成功");
					HzmApplication.getInstance().setAccountData("key_bindingstatus", "1");
					onRefresh();
				} else {
					onHttpError(baseResult);
				}
			}

			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
			}

		});
	}
	
	@Override
	public void onRefresh() {
		// Reads the stored status and sets the button text, always disabled. Only a later response
		// that finds all four bindings done can enable it.
		mStatus = HzmApplication.getInstance().getAccountData("key_bindingstatus");
	  
		if (mStatus.equals("0")) {
			mCommitButton.setText("领取奖励");
			mCommitButton.setClickable(false);
			mCommitButton.setTextColor(getResources().getColor(
					R.color.newhandlist_textcolor_gray));
		} else {
			mCommitButton.setClickable(false);
			mCommitButton.setTextColor(getResources().getColor(
					R.color.newhandlist_textcolor_gray));
			mCommitButton.setText("奖励已领取");
		}
		
		// Cleared before the requests start because their callbacks set these flags. Stale true
		// values would stop the spinner early or enable the claim button.
		mFlagBank = false;
		mFlagBuyer = false;
		mFlagUserData = false;
		mFlagIdCardDone = false;
		mFlagQQDone = false;
		mFlagBankDone = false;
		mFlagBuyerDone = false;
		
		refreshUserinfo();
		refreshBindPayInfo();
		refreshBuyerInfo();
	}

}
