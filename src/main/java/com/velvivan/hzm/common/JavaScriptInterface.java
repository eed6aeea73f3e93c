/*
 * Exposes native actions to page JavaScript. A page can go back, log out, open task or chat
 * screens, launch other apps or the browser, and copy a code to the clipboard. JavaScript bridge
 * calls arrive on a WebView background thread. For that reason most methods post their work
 * through a Handler before touching the WebView or starting Activities. actPlatQQService instead
 * does its work in a network callback.
 */
package com.velvivan.hzm.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.activity.LoginActivity;
import com.velvivan.hzm.activity.MessageDetailActivity;
import com.velvivan.hzm.activity.TaskTaoSpecialFlowActivity;
import com.velvivan.hzm.activity.TaskTaoSpecialPayActivity;
import com.velvivan.hzm.data.ChatServiceResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.ApkFile;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class JavaScriptInterface {
	WebView webView;
	Activity activity;
	String userid;

	/**
	 * new Handler() binds to the Looper of the constructing thread. The object must be built on
	 * the UI thread for the posted Runnables to run there.
	 */
	Handler handler = new Handler();

	public JavaScriptInterface(Activity activity, WebView webView, String userid) {
		this.activity = activity;
		this.webView = webView;
		this.userid = userid;
	}

	@JavascriptInterface
	public void adrdMethod() {
		this.handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	/**
	 * 返回按钮
	 */
	@JavascriptInterface
	public void goBack() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Steps back through the WebView history first, and finishes the Activity only
				// when there is no history left.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					activity.finish();
				}
			}
		});
	}

	/**
	 * 退出登陆
	 */
	@JavascriptInterface
	public void clientLoginOut(){
		handler.post(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				// The application exit runs before the login screen is started from this Activity.
				HzmApplication.getInstance().exit();
				intent.setClass(activity, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void getPickTaskResult(final int status, final String msg, final long taskid, final int taskType){
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Status 0 opens the task screen that TaskDataUtil chooses for the task type, then
				// closes this page. Any other status only shows msg as a toast.
				if(status==0){
					Intent intent = TaskDataUtil.getTaskTaoIntent(activity, taskType, taskid);
					activity.startActivity(intent);
					activity.finish();
				}else{
					Util.displayToastShort(activity, msg);
				}
			}
		});
	}

	@JavascriptInterface
	public void getTaskDetailResult(final long taskid, final int taskType, final int type, final int flashType, final int isRefundType, final int is_fav_goods, final int is_fav_cart, final int is_fav_shop){
		handler.post(new Runnable() {
			@Override
			public void run() {
				Intent intent;
				// Task type 9 opens the flow screen, and every other type opens the pay screen.
				// Every flag goes in as an int extra and taskid as a long, so the receiving screen
				// must read each key with the matching getter type.
				if(taskType==9) {
					intent = new Intent(activity.getApplicationContext(), TaskTaoSpecialFlowActivity.class);
				}else{
					intent = new Intent(activity.getApplicationContext(), TaskTaoSpecialPayActivity.class);
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("taskid", taskid);
				intent.putExtra("taskType", taskType);
				intent.putExtra("flashType", flashType);
				intent.putExtra("isRefundType", isRefundType);
				intent.putExtra("type", type);
				intent.putExtra("is_fav_goods", is_fav_goods);
				intent.putExtra("is_fav_cart", is_fav_cart);
				intent.putExtra("is_fav_shop", is_fav_shop);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void getConnectResult(final long taskid, final int suserid, final int ruserid, final String tbshopname) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(activity, MessageDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The task id is stored under the key "bid", and tasktype is fixed at 7 whatever
				// task the page reported.
				intent.putExtra("bid", taskid);
				intent.putExtra("s_userid", suserid);
				intent.putExtra("r_userid", ruserid);
				intent.putExtra("tasktype", 7);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void getCommodityUrlResult(final String url) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A scheme prefix selects a target app by package name. If that app is installed
				// it is launched without the URL; otherwise a toast asks the user to install it.
				// Any other URL goes out as an ACTION_VIEW Intent, so an http link opens in
				// whichever app handles it.
				if (url.startsWith("taobao:")) {
					if (ApkFile.isAPKinstall(activity, "com.taobao.taobao")) {
						ApkFile.startAnotherApp(activity, "com.taobao.taobao");
					} else {
						Util.displayToastShort(activity, "请先安装手机淘宝客户端");
					}
				}else if (url.startsWith("meilishuo:")) {
					if (ApkFile.isAPKinstall(activity, "com.meilishuo")) {
						ApkFile.startAnotherApp(activity, "com.meilishuo");
					} else {
						Util.displayToastShort(activity, "请先安装手机美丽说客户端");
					}
				}else if (url.startsWith("tmall:")) {
					if (ApkFile.isAPKinstall(activity, "com.tmall.wireless")) {
						ApkFile.startAnotherApp(activity, "com.tmall.wireless");
					} else {
						Util.displayToastShort(activity, "请先安装手机天猫客户端");
					}
				} else {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(intent);
				}
			}
		});
	}

	@JavascriptInterface
	public void openTbAppForTcodeTask(final String tcode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (ApkFile.isAPKinstall(activity, "com.taobao.taobao")) {
					// API 11 and later use the content ClipboardManager with a ClipData, and older
					// versions use the text ClipboardManager. The code is copied before the app is
					// launched, so it is already on the clipboard when that app opens.
					if (Build.VERSION.SDK_INT >= 11) {
						android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) activity
								.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clipData = ClipData.newPlainText("", tcode);
						clipboardManager.setPrimaryClip(clipData);
					} else {
						android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) activity
								.getSystemService(Context.CLIPBOARD_SERVICE);
						clipboardManager.setText(tcode);
					}
					Util.displayToastShort(activity, "淘口令复制成功");
					ApkFile.startAnotherApp(activity, "com.taobao.taobao");
				} else {
					Util.displayToastShort(activity, "请先安装手机淘宝客户端");
				}
			}
		});
	}

	@JavascriptInterface
	public void actPlatQQService(){
		// Asks the server which chat platform to use. If the response fails to parse, plat stays
		// 0, which is the same value used on a network error. A chat service is therefore started
		// in both callbacks, with 0 as the fallback.
		OkHttpNetManager.getInstance().requestChatServicePlat(new StringCallback() {
			@Override
			public void onResponse(String response) {
				int plat = 0;
				try {
					ChatServiceResult cr = JSON.parseObject(response, ChatServiceResult.class);
					plat = cr.getPlat();
				} catch (Exception e) {}
				TaskDataUtil.startChatService(activity, plat);
			}

			@Override
			public void onError(Call call, Exception e) {
				TaskDataUtil.startChatService(activity, 0);
			}
		});
	}

	@JavascriptInterface
	public void Alert(final String titleText, final String content,
					  final String btnText, final String url) {
	}

	@JavascriptInterface
	public void Confirm(final String titleText, final String message) {
	}

	@JavascriptInterface
	public void Confirm(final String titleText, final String message,
						final String okbtnText, final String nobtnText) {
	}

	@JavascriptInterface
	public void Browser(final String url) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Works like the last branch of getCommodityUrlResult: the parsed URL goes to
				// whichever Activity handles ACTION_VIEW for it.
				Intent intent = new Intent();
				intent.setData(Uri.parse(url));
				intent.setAction(Intent.ACTION_VIEW);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void toAppTab(final String tab) {
		handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@JavascriptInterface
	public void OpenAd(final String adid, final String clickurl) {
		handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
}
