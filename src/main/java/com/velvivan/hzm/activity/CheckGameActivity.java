/*
 * Runs a three-wheel fruit slot animation in front of the sign-in request. Tapping start disables
 * the button, spins the wheels with staggered delays and posts mOverRunable 2 to 3 seconds later.
 * That runnable calls stopGame, which sends the sign-in request and uses the returned amount to
 * stop all three wheels on the same fruit or on a random mixed set. When the third wheel's random
 * scroll finishes, the server message is shown and the money-change broadcast tells CheckActivity
 * to reload. Nothing here re-enables the start button, so each screen allows a single spin.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.SignInResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.widgets.wheelpircker.wheelpicpicker.FruitsPicAdapter;
import com.velvivan.hzm.widgets.wheelpircker.wheelpicpicker.WheelPicView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.Call;

public class CheckGameActivity extends BaseActivity {

	/** 随机数大小 */
	static final int RANDOM_SIZE = 3;
	/** 开始延迟 */
	static final int START_DELAY1 = 200;
	static final int START_DELAY2 = 400;
	static final int START_DELAY3 = 600;
	/** 开始执行时间 */
	static final int START_DURATION = 130;
	/** 停止延迟 */
	static final int STOP_DELAY1 = 50;
	static final int STOP_DELAY2 = 200;
	static final int STOP_DELAY3 = 350;

	WheelPicView mWheelView1, mWheelView2, mWheelView3;
	TextView mResultMsgView;
	ImageButton mStartBtn;
	Button mCloseBtn;
	Handler mStartHandler;
	boolean isStart;

	Runnable mOverRunable;
	/**
	 * The amount from the reply is compared exactly against these: 10 stops every wheel at index
	 * 1, 5 at index 2, and 2 at index 0.
	 */
	final double FIRST_PRIZE = 10;
	double SECOND_PRIZE = 5;
	double THIRD_PRIZE = 2;

	/**
	 * stopGame fills these fields from the reply; stopWheel reads the money and the third wheel's
	 * finish listener shows the message.
	 */
	double mResultMoney;
	String mResultMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_check_game);

		mWheelView1 = (WheelPicView) findViewById(R.id.wheel1);
		mWheelView2 = (WheelPicView) findViewById(R.id.wheel2);
		mWheelView3 = (WheelPicView) findViewById(R.id.wheel3);
		mResultMsgView = (TextView) findViewById(R.id.tv_resultmsg);
		mStartBtn = (ImageButton) this.findViewById(R.id.btn_start);
		mCloseBtn = (Button) this.findViewById(R.id.btn_close);
		mCloseBtn.setOnClickListener(this);

		// Runs once, after the random delay. It removes any pending copy of itself before asking
		// the server for the result.
		mOverRunable = new Runnable() {

			@Override
			public void run() {
				isStart = false;
				mStartBtn.setEnabled(false);
				mStartHandler.removeCallbacks(mOverRunable);
				stopGame();
			}
		};

		mStartHandler = new Handler();
		mStartBtn.setOnClickListener(this);
		// 加载滚轮图片
		ArrayList<Integer> datas = new ArrayList<Integer>();
		datas.add(R.drawable.pingguo);
		datas.add(R.drawable.xigua);
		datas.add(R.drawable.ningmeng);
		// 加入适配器
		mWheelView1.setAdapter(new FruitsPicAdapter(datas));
		mWheelView1.setCyclic(true);
		mWheelView1.setCanFiling(false);
		mWheelView2.setAdapter(new FruitsPicAdapter(datas));
		mWheelView2.setCyclic(true);
		mWheelView2.setCanFiling(false);
		mWheelView3.setAdapter(new FruitsPicAdapter(datas));
		mWheelView3.setCyclic(true);
		mWheelView3.setCanFiling(false);

		mWheelView3.setOnRandomScrollFinshedListener(new WheelPicView.OnRandomScrollFinshedListener() {
			@Override
			public void onRandomScrollFinshed() {
				mResultMsgView.setText(mResultMsg);
				Intent mIntent = new Intent("com.velvivan.hzm.event_money_change");
				// 发送广播，更新钱包的钱数
				CheckGameActivity.this.sendBroadcast(mIntent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_start) {
			mStartBtn.setEnabled(false);
			// View.setAlpha only exists from API 11, so older devices keep the button fully
			// opaque.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mStartBtn.setAlpha(0.7f);
			}
			startGame();
		} else if (v.getId() == R.id.btn_close) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending runnable stops stopGame from firing a sign-in request after the
		// screen is gone.
		mStartHandler.removeCallbacks(mOverRunable);
	}

	/**
	 * 开始转动转盘
	 * 
	 * @param wheelPicView
	 *            转盘View
	 * @param delay
	 *            开始延迟
	 * @param duration
	 *            转动时间
	 */
	private void start(final WheelPicView wheelPicView, final int delay, final int duration) {
		wheelPicView.setClickable(false);
		wheelPicView.randomScroll(delay, duration);
	}

	/**
	 * 转盘停止
	 * 
	 * @param wheelPicView
	 *            转盘View
	 * @param delay
	 *            停止延迟
	 * @param targetIndex
	 *            停止后显示的位置(0为top/1为center/2为end)
	 */
	private void stop(final WheelPicView wheelPicView, final int delay, int targetIndex) {
		wheelPicView.stopRandomScroll(delay, targetIndex);
	}

	// 请求签到结果后停止转盘
	private void stopGame() {
		// Both failure paths still call stopWithNothing, so the wheels stop on a losing
		// combination instead of spinning on.
		OkHttpNetManager.getInstance().requestSignIn(new StringCallback() {
			@Override
			public void onResponse(String response) {
				SignInResult result = JSON.parseObject(response, SignInResult.class);
				if (result.isSuccess()) {
					mResultMoney = result.getMoney();
					mResultMsg = result.getMsg();
					stopWheel();
				} else {
					onHttpError(result);
					stopWithNothing();
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				onHeepException(e);
				stopWithNothing();
			}
		});
	}

	private void stopWheel() {
		// For example, a reply with money 5.0 stops all three wheels at index 2, showing three
		// matching pictures. Any unlisted amount, such as 1, falls through to stopWithNothing.
		if (mResultMoney == FIRST_PRIZE) {
			stop(mWheelView1, STOP_DELAY1, 1);
			stop(mWheelView2, STOP_DELAY2, 1);
			stop(mWheelView3, STOP_DELAY3, 1);
		} else if (mResultMoney == SECOND_PRIZE) {
			stop(mWheelView1, STOP_DELAY1, 2);
			stop(mWheelView2, STOP_DELAY2, 2);
			stop(mWheelView3, STOP_DELAY3, 2);
		} else if (mResultMoney == THIRD_PRIZE) {
			stop(mWheelView1, STOP_DELAY1, 0);
			stop(mWheelView2, STOP_DELAY2, 0);
			stop(mWheelView3, STOP_DELAY3, 0);
		} else {
			stopWithNothing();
		}

	}

	// 没有获得奖
	private void stopWithNothing() {
		// The result must not be three equal pictures. If r1 and r2 differ, any r3 will do. If
		// they are equal, r3 = (r1 + 1 + k) % 3 with k in 0..1 skips r1; for example, r1 = r2 = 2
		// and k = 1 gives (2+1+1)%3 = 1.
		Random rd = new Random();
		int r1 = rd.nextInt(RANDOM_SIZE);
		int r2 = rd.nextInt(RANDOM_SIZE);
		int r3 = 0;
		if (r1 != r2) {
			r3 = rd.nextInt(RANDOM_SIZE);
		} else {
			// 前两个相同时，第三个必须不同
			r3 = (r1 + 1 + rd.nextInt(RANDOM_SIZE - 1)) % RANDOM_SIZE;
		}
		stop(mWheelView1, STOP_DELAY1, r1);
		stop(mWheelView2, STOP_DELAY2, r2);
		stop(mWheelView3, STOP_DELAY3, r3);
	}

	private void startGame() {
		// 启动三个转盘
		start(mWheelView1, START_DELAY1, START_DURATION);
		start(mWheelView2, START_DELAY2, START_DURATION - 5);
		start(mWheelView3, START_DELAY3, START_DURATION + 5);
		// 随机生成停止时间
		Random mRandom = new Random();
		// The delay is 2000 to 2999 milliseconds before the wheels are told to stop.
		int mDelay = mRandom.nextInt(1000) + 2000;
		mStartHandler.postDelayed(mOverRunable, mDelay);
	}

}
