/*
 * Shows a titled task web page from the "url" and "title" intent extras, with JavaScript on and
 * caching off. Page script can reach a JavaScriptInterface named "android", which holds the stored
 * user id. Navigations to the starting host stay in the view, and other URIs go to an outside
 * ACTION_VIEW activity. A load error swaps the page for a placeholder image. The back key walks
 * web history before leaving the screen.
 */
package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.common.HarlanWebChromeClient;
import com.velvivan.hzm.common.JavaScriptInterface;

@SuppressLint("SetJavaScriptEnabled")
public class WebTaskActivity extends BaseActivity {
	
	/**
	 * Placeholder image that stays hidden until a load error.
	 */
	ImageView mImageView;
	WebView mWebView;
	ProgressBar mProgressBar;
	Boolean isWebCanBack = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_task);
		
		// getStringExtra returns null when the extra is missing. In that case startHost is null,
		// so every link is sent outside.
		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		// The host is computed once and made final so the anonymous client below can capture it.
		final String startHost = url == null ? null : Uri.parse(url).getHost();
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText(title);
		
		mProgressBar = (ProgressBar) findViewById(R.id.webpb);
		mImageView = (ImageView) findViewById(R.id.iv_notask);
		mImageView.setVisibility(View.GONE);
		mWebView = (WebView) findViewById(R.id.webview_newhandtask);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes each load come from the network and not from the cache.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.addJavascriptInterface(
                new JavaScriptInterface(this, mWebView,
                		HzmApplication.getInstance().getAccountData("key_userid")), "android"); 
		
		mWebView.setWebViewClient(new WebViewClient(){
          
          public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
        	  // The web view is swapped for the placeholder image.
        	  mImageView.setVisibility(View.VISIBLE);
        	  mWebView.setVisibility(View.GONE);
          };
          
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	  String host = Uri.parse(url).getHost();
        	  // equalsIgnoreCase(null) is false, so no link counts as same-host when the start URL
        	  // had no host.
        	  if (host != null && host.equalsIgnoreCase(startHost)) {
        		  view.loadUrl(url);
        	  } else {
        		  // If no app can handle the URI, the exception is ignored and nothing opens.
        		  try {
        			  WebTaskActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        		  } catch (ActivityNotFoundException e) {
        		  }
        	  }
        	    return true;
          };
          
  });
		
		// The chrome client is given the progress bar.
		mWebView.setWebChromeClient(new HarlanWebChromeClient(this, mProgressBar));
		mWebView.loadUrl(url);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean result;
        // Back goes through web history whenever the view has any, and the activity handles the
        // key only when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {  
        	mWebView.goBack();
            result = true;
        }else{
        	result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
