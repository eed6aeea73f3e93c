/*
 * Hosts a JavaScript-enabled WebView that loads the "url" extra and shows the "title" extra in the
 * header. A JavaScriptInterface, built with the stored user id, is exposed to page scripts under
 * the name "android". The WebViewClient keeps links on the starting URL's host inside the WebView
 * and hands other links to an external viewer. A progress dialog, shared with
 * HarlanWebChromeClient, is dismissed when a page finishes or fails. The back key walks the
 * WebView history before leaving, and the other header button opens a details page in WebActivity.
 */
package com.velvivan.hzm.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.common.HarlanWebChromeClient;
import com.velvivan.hzm.common.JavaScriptInterface;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyProgressDialog;

public class MoneyOutNewActivity extends BaseActivity {
	WebView mWebView;
	String mUrl;
	String mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_out_new);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mChatButton.setVisibility(View.GONE);
		mOtherButton = (Button) findViewById(R.id.btn_other);
		mOtherButton.setText("提现明细");
		mOtherButton.setOnClickListener(this);
		mOtherButton.setVisibility(View.VISIBLE);
		mTitleButton = (Button) findViewById(R.id.tv_title);

		mWebView = (WebView) findViewById(R.id.webview);

		// getExtras() must be non-null; mTitle and mUrl are null if their keys are missing.
		mTitle = getIntent().getExtras().getString("title");
		mUrl = getIntent().getExtras().getString("url");

		mTitleButton.setText(mTitle);

		WebSettings settings = mWebView.getSettings();

		settings.setJavaScriptEnabled(true);
		// 将 JavaScriptInterface 对象注入到 WebView 中
		mWebView.addJavascriptInterface(new JavaScriptInterface(this, mWebView,
				HzmApplication.getInstance().getAccountData(
						"key_userid")), "android");

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// After a load error the WebView is hidden, and nothing in this class shows it
				// again.
				mWebView.setVisibility(View.GONE);
				Util.displayToastShort(getApplicationContext(),
						"请求失败，请退出重试");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Host matching ignores case. With mUrl on host A, a link to another page on A
				// loads in place, while a link to host B, or one with no host such as a tel: URI,
				// goes to ACTION_VIEW. If no app can handle that Intent, the link is dropped.
				String host = Uri.parse(url).getHost();
				if (host != null && mUrl != null
						&& host.equalsIgnoreCase(Uri.parse(mUrl).getHost())) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
					}
				}
				// True is returned in both branches, so the WebView never loads a URL on its own;
				// the same-host branch loads it explicitly.
				return true;
			}
		});

		// The dialog is created before loadUrl, so mDialog is non-null by the time any page
		// callback runs.
		mDialog = new MyProgressDialog(this, "Loading...");
		mDialog.setOwnerActivity(this);

		mWebView.setWebChromeClient(new HarlanWebChromeClient(this, mDialog));

		mWebView.loadUrl(mUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isback = false;
		// Back first pops WebView history, and only when there is none does the default key
		// handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			isback = true;
		} else {
			isback = super.onKeyDown(keyCode, event);
		}
		return isback;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_other: {
			Intent intent = new Intent(getApplicationContext(),
					WebActivity.class);
			// Starts WebActivity as a new task. Its URL is built from the login parameters alone,
			// with no account type added.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String surl = OkHttpNetManager.getInstance().logrequest(
					"http://203.0.113.10/inspage!getMoneyDetail.htm",
					OkHttpNetManager.getInstance().getLoginParams());
			intent.putExtra("title", "提现明细");
			intent.putExtra("url", surl);
			startActivity(intent);
			break;
		}
		}
	}

}
