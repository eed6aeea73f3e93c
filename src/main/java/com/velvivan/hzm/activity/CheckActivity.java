/*
 * Shows the daily sign-in screen: a calendar header for today, the running sign-in totals, today's
 * top three, a top-ten list, and a button that signs in for today. onCreate binds the views and
 * builds a dialog that closes on a tap, then calls refresh. refresh fills the date header locally
 * and requests the sign-in award data through OkHttpNetManager; the JSON reply is parsed with
 * fastjson and handed to updateView. Pull-to-refresh, the money-change broadcast and a successful
 * signIn all call refresh again, so the screen reloads from the server instead of patching its own
 * state.
 */
package com.velvivan.hzm.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.TopTenAdapter;
import com.velvivan.hzm.data.SignInAwardResult;
import com.velvivan.hzm.data.SignInResult;
import com.velvivan.hzm.data.TopTenData;
import com.velvivan.hzm.data.TopThreeData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.SuperListview;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;

/**
 * 我的签到页面
 */
public class CheckActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * Every network callback in this class stops its spinner, whether the request succeeds or
	 * fails.
	 */
	private MySwipeRefreshLayout mSwipeLayout;// 刷新layout

	TextView mDayView, mWeekView, mYearAndMonthView;// 顶部日历显示
	TextView mSiginMsgView;// 签到详细情况
	TextView mToadayMoneyView;// 今日已签到，获得的金额显示
	Button mToadyCheckBtn;// 今日签到按钮
	LinearLayout mTodayCheckedLayout;// 签到信息layout
	TextView mRuleView;// 签到奖励规则

	TextView mTop1NameView, mTop2NameView, mTop3NameView;// 排行前三姓名
	ImageView mTop1NullView, mTop2NullView, mTop3NullView;// 排行前三空位显示
	TextView mTop1MoneyView, mTop2MoneyView, mTop3MoneyView;// 排行前三得钱信息
	/**
	 * The three arrays are indexed by rank, so index i matches entry i of today's top-three list
	 * from the server.
	 */
	TextView[] mTopThreeViews;
	ImageView[] mTopThreeNullViews;
	TextView[] mTopThreeMoneyViews;

	SuperListview mListView;

	private ScrollView mScrollView;

	TopTenAdapter mTopTenAdapter;

	/**
	 * Built in onCreate with a transparent style; tapping anywhere on its content cancels it.
	 * mDialogTextView is the message view inside it.
	 */
	Dialog mDialog;
	TextView mDialogTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_check);
		mDialog = new Dialog(this, R.style.Dialog_Transparent);
		View mView = getLayoutInflater().inflate(R.layout.alert_sign, null);
		RelativeLayout mRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rl_layout);
		// Drawable alpha runs from 0 to 255, so 180 leaves the background partly see-through.
		mRelativeLayout.getBackground().setAlpha(180);
		mDialogTextView = (TextView) mView.findViewById(R.id.tv_dialogmsg);
		// The listener sits on the whole inflated view, so a tap anywhere on the dialog closes it.
		mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.cancel();
			}
		});
		mDialog.setContentView(mView);
		// These title-bar fields come from BaseActivity; their clicks reach onClick below, which
		// passes them to super.onClick first.
		mBackButton = (ImageButton) this.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) this.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) this.findViewById(R.id.tv_title);
		mTitleButton.setText("我的签到");

		// 顶部今日签到
		mToadyCheckBtn = (Button) this.findViewById(R.id.btn_todaycheck);
		mToadyCheckBtn.setOnClickListener(this);
		mTodayCheckedLayout = (LinearLayout) this.findViewById(R.id.lin_todayget);

		mSwipeLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		// 日历显示
		mDayView = (TextView) this.findViewById(R.id.tv_day);
		mWeekView = (TextView) this.findViewById(R.id.tv_week);
		mYearAndMonthView = (TextView) this.findViewById(R.id.tv_yearandmonth);

		mSiginMsgView = (TextView) this.findViewById(R.id.tv_signinmsg);
		mToadayMoneyView = (TextView) this.findViewById(R.id.tv_todaymoney);

		mRuleView = (TextView) this.findViewById(R.id.tv_checkrule);
		// Underlined so the text reads as a link; onClick opens the rules page when it is tapped.
		mRuleView.setText(Html.fromHtml("<u>" + "签到奖励规则" + "<u>"));
		mRuleView.setOnClickListener(this);

		mTop1NameView = (TextView) this.findViewById(R.id.tv_top1);
		mTop2NameView = (TextView) this.findViewById(R.id.tv_top2);
		mTop3NameView = (TextView) this.findViewById(R.id.tv_top3);
		// The order top1, top2, top3 is what lets updateView pick a slot by rank index.
		mTopThreeViews = new TextView[] { mTop1NameView, mTop2NameView, mTop3NameView };

		mTop1MoneyView = (TextView) this.findViewById(R.id.tv_top1money);
		mTop2MoneyView = (TextView) this.findViewById(R.id.tv_top2money);
		mTop3MoneyView = (TextView) this.findViewById(R.id.tv_top3money);
		mTopThreeMoneyViews = new TextView[] { mTop1MoneyView, mTop2MoneyView, mTop3MoneyView };

		mTop1NullView = (ImageView) this.findViewById(R.id.iv_top1null);
		mTop2NullView = (ImageView) this.findViewById(R.id.iv_top2null);
		mTop3NullView = (ImageView) this.findViewById(R.id.iv_top3null);
		mTopThreeNullViews = new ImageView[] { mTop1NullView, mTop2NullView, mTop3NullView };

		mListView = (SuperListview) this.findViewById(R.id.mylist);

		mScrollView = (ScrollView) this.findViewById(R.id.scrollview);

		// This first load also draws the date header, because refresh calls getDate before it
		// sends the request.
		refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 装载本页需要的数据
	 */
	private void refresh() {
		// Both callbacks below dismiss this dialog before doing anything else.
		showDialog("", "");
		getDate();
		OkHttpNetManager.getInstance().requestSignInAward(new StringCallback() {

			@Override
			public void onResponse(String response) {
				dismissDialog();
				SignInAwardResult result = null;
				try {
					// On a parse failure the user sees a retry toast and the activity closes. That
					// path returns before the spinner reset and the scroll below.
					result = JSON.parseObject(response, SignInAwardResult.class);
				} catch (JSONException e) {
					Util.displayToastShort(getApplicationContext(), "请重试");
					finish();
					return;
				}
				// A reply that parses but reports failure goes to BaseActivity's onHttpError, and
				// the views keep their old content.
				if (result.isSuccess()) {
					updateView(result);
				} else {
					onHttpError(result);
				}
				// On success and on server error alike, the spinner stops and the page scrolls
				// back to the top.
				mSwipeLayout.setRefreshing(false);
				mScrollView.smoothScrollTo(0, 0);
			}

			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				onHeepException(e);
				mSwipeLayout.setRefreshing(false);
				mScrollView.smoothScrollTo(0, 0);
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void updateView(SignInAwardResult result) {
		// A non-zero money value means today's sign-in is already done. For example, money 3 shows
		// the amount layout with "3" and hides the button; 0 hides the layout and shows the
		// sign-in button.
		if (result.getMoney() != 0) {
			mTodayCheckedLayout.setVisibility(View.VISIBLE);
			mToadyCheckBtn.setVisibility(View.GONE);
			mToadayMoneyView.setText(String.valueOf(result.getMoney()));
		} else {
			mTodayCheckedLayout.setVisibility(View.GONE);
			mToadyCheckBtn.setVisibility(View.VISIBLE);
		}

		// For example, signincount 12 and signinmoney 30 produce "已累计签到12天，累计奖励30金".
		Spanned mString = Html.fromHtml("已累计签到" + result.getSignincount() + "天" + "，累计奖励" + result.getSigninmoney() + "金");
		mSiginMsgView.setText(mString);

		List<TopTenData> TenList = result.getSingintoplist();
		List<TopThreeData> threeList = result.getTodaysingintop3();
		if (TenList != null) {
			// The list gets one 35dp row per entry, converted to pixels; 10 entries give 350dp. A
			// new adapter is made on every refresh.
			ViewGroup.LayoutParams linearParams = this.mListView.getLayoutParams();
			linearParams.height = (TenList.size() * Util.dip2px(this.getApplicationContext(), 35));
			this.mListView.setLayoutParams(linearParams);
			mTopTenAdapter = new TopTenAdapter(getApplicationContext());
			mListView.setAdapter(mTopTenAdapter);
			mTopTenAdapter.setData(TenList);
		}

		// 填充TopThree的文字与数字
		if (threeList != null) {
			// The money text is always set. The name appears only when todaycount is non-zero;
			// otherwise the placeholder image shows instead. Slots past the end of the list keep
			// whatever they showed before.
			for (int i = 0; i < threeList.size(); i++) {
				mTopThreeMoneyViews[i].setText(threeList.get(i).getMoney() + "金");
				if (threeList.get(i).getTodaycount() != 0) {
					this.mTopThreeNullViews[i].setVisibility(View.GONE);
					this.mTopThreeViews[i].setVisibility(View.VISIBLE);
					this.mTopThreeViews[i].setText(threeList.get(i).getLastusername());
				} else {
					this.mTopThreeNullViews[i].setVisibility(View.VISIBLE);
					this.mTopThreeViews[i].setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 获取本页的日历数据
	 */
	private void getDate() {
		// The date is fixed to the GMT+8 offset whatever the device zone is. Calendar.MONTH counts
		// from 0, hence the +1 below.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		String mYear = String.valueOf(c.get(Calendar.YEAR));
		String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
		String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each value maps to its Chinese
		// weekday character.
		if ("1".equals(mWay)) {
			mWay = "日";
		} else if ("2".equals(mWay)) {
			mWay = "一";
		} else if ("3".equals(mWay)) {
			mWay = "二";
		} else if ("4".equals(mWay)) {
			mWay = "三";
		} else if ("5".equals(mWay)) {
			mWay = "四";
		} else if ("6".equals(mWay)) {
			mWay = "五";
		} else if ("7".equals(mWay)) {
			mWay = "六";
		}

		mDayView.setText(mDay);
		mWeekView.setText("星期" + mWay);
		// Numbers are not zero-padded, so March shows as month 3, not 03.
		mYearAndMonthView.setText(mYear + "/" + mMonth);
	}

	@Override
	public void onRefresh() {
		refresh();
	}

	@Override
	public void onClick(View v) {
		// The base class gets the click first, which is how the back and chat buttons set in
		// onCreate are handled.
		super.onClick(v);
		if (v.getId() == R.id.tv_checkrule) {
			Intent mIntent = new Intent(this.getApplicationContext(), WebActivity.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The rules page opens in WebActivity, which receives the "url" and "title" extras.
			mIntent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=gz_qiandao");
			mIntent.putExtra("title", "签到奖励规则");
			startActivity(mIntent);
		} else if (v.getId() == R.id.btn_todaycheck) {
			signIn();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// CheckGameActivity sends this action once its wheels stop, so the totals here are
		// reloaded to show the new money.
		if (intent.getAction().equals("com.velvivan.hzm.event_money_change")) {
			refresh();
		}
	}

	// 今日签到
	public void signIn() {
		// On success, refresh reloads the award data, and its non-zero money swaps the button for
		// today's amount. A parse failure only shows a toast here and, unlike refresh, does not
		// close the screen.
		OkHttpNetManager.getInstance().requestSignIn(new StringCallback() {
			@Override
			public void onResponse(String response) {
				mSwipeLayout.setRefreshing(false);
				SignInResult result = null;
				try {
					result = JSON.parseObject(response, SignInResult.class);
				} catch (JSONException e) {
					Util.displayToastShort(getApplicationContext(), "请重试");
					return;
				}
				if (result.isSuccess()) {
					refresh();
				} else {
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
				mSwipeLayout.setRefreshing(false);
			}
		});
	}

}
