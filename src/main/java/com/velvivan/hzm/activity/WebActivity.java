/*
 * Shows a titled web page whose address and title come from the launching intent's extras. Page
 * script can call a JavaScriptInterface registered as "android", which receives the stored user
 * id. Links on the same host as the starting URL load inside the view, and any other link is
 * handed to an outside ACTION_VIEW activity. When the pop-window extra is set, the first time a
 * task is opened is stored in account data. A progress dialog is shared with the chrome client and
 * is closed when the page finishes or fails.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.common.HarlanWebChromeClient;
import com.velvivan.hzm.common.JavaScriptInterface;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class WebActivity extends BaseActivity{
	
	WebView mWebView;
	WebView mPopWebView;
	ProgressBar mProgressBar;
	String mTitle;
	String mUrl;
	String mRuleUrl;
	Button mEnterBtn;
	RelativeLayout mPopLayout;
	Timer mTimer;
	TimerTask mTimerTask;
	int secs;
	boolean isshowed;
	int taskid;
	int tasktype;
	int isflow;
	boolean isshowpopwindow;
	/**
	 * Defaults to true and is then overwritten from the "iswebcanback" extra; when false, the back
	 * key skips web history.
	 */
	boolean iswebcanback = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mWebView = (WebView) findViewById(R.id.webview);
		// The launching intent must carry extras, because getExtras() returns null when there are
		// none.
		mTitle = getIntent().getExtras().getString("title");
		mUrl = getIntent().getExtras().getString("url");
		iswebcanback = getIntent().getExtras().getBoolean("iswebcanback", true);
		isshowpopwindow = getIntent().getExtras().getBoolean("isshowpopwindow", false);
		mTitleButton.setText(mTitle);
		
		mPopLayout = (RelativeLayout) findViewById(R.id.rl_popwindow);
		mPopLayout.setVisibility(View.GONE);
		if(isshowpopwindow) {
			// The id arrives as a long and is narrowed to int.
			taskid = (int) getIntent().getExtras().getLong("id");
			tasktype = getIntent().getExtras().getInt("tasktype");
			if(TaskDataUtil.isFlowTask(tasktype)) {
				isflow = 1;
			} else {
				isflow = 0;
			}
			// The key is the task id followed by the flow flag, so task 123 as a flow task gives
			// "1231". The time is written only when the key is absent, so later visits keep the
			// first open time.
			if(!HzmApplication.getInstance().hasAccountData(String.valueOf(taskid) + isflow)) {
				HzmApplication.getInstance().setAccountData(String.valueOf(taskid) + isflow, String.valueOf(System.currentTimeMillis()));
			}
		}
		
		// LOAD_DEFAULT lets cached responses be used according to their HTTP cache headers.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches this object through the name "android", and the object is built with
        // the current user id.
        mWebView.addJavascriptInterface(
                new JavaScriptInterface(this, mWebView,
                		HzmApplication.getInstance().getAccountData("key_userid")), "android");  
        
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mDialog is assigned further down but before loadUrl, so it exists by the time
                // callbacks run.
                if (mDialog != null && mDialog.isShowing()) {
	                mDialog.dismiss();
                }
            }
            
            public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
            	if (mDialog != null && mDialog.isShowing()) {
	                mDialog.dismiss();
                }
            	// The page is hidden, and a short toast tells the user the request failed and to
            	// exit and retry.
            	mWebView.setVisibility(View.GONE);
            	Util.displayToastShort(getApplicationContext(), "请求失败，请退出重试");
            };
           
          
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	   // For example, a link to the same host as mUrl in different letter case stays here.
        	   // A link to another host, or a URI with no host, goes to ACTION_VIEW.
        	   String host = Uri.parse(url).getHost();
        	   if (host != null && mUrl != null
        			   && host.equalsIgnoreCase(Uri.parse(mUrl).getHost())) {
        		   view.loadUrl(url);
        	   } else {
        		   // If no app can handle the URI, the exception is swallowed and the tap does
        		   // nothing.
        		   try {
        			   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        		   } catch (ActivityNotFoundException e) {
        		   }
        	   }
        	    // Returns true in both branches because the load has already been done or
        	    // dispatched here.
        	    return true;
           };
            
        });
		
		// Define progress dialog
		mDialog = new MyProgressDialog(this, "Loading...");
		mDialog.setOwnerActivity(this);
		// The loading dialog can't be dismissed by touching outside it.
		mDialog.setCanceledOnTouchOutside(false);

		mWebView.setWebChromeClient(new HarlanWebChromeClient(this, mDialog));
		mWebView.loadUrl(mUrl);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
    	boolean result;
        // Back steps through web history only while there is history and iswebcanback allows it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && iswebcanback) {  
        	mWebView.goBack();
            result = true;
        }else{
        	// With no history, or with history disabled, the key gets default handling.
        	result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
