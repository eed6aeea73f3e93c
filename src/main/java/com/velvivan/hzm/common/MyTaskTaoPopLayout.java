/*
 * An overlay holding a WebView and an enter button that stays disabled during a countdown.
 * showPopWindow makes the overlay visible, builds a URL from the login parameters plus task
 * fields, loads it and resets the countdown. When the page finishes loading, a Timer ticks once a
 * second and decrements secs on the UI thread; at zero the button is enabled. Pressing the button
 * hides the overlay, stops loading and records the press time under a key built from oid and
 * isflow.
 */
package com.velvivan.hzm.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.network.OkHttpNetManager;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MyTaskTaoPopLayout extends RelativeLayout {
	Activity context;
	WebView mWebView;
	Button mEnterBtn;
	Timer mTimer;
	TimerTask mTimerTask;
	/**
	 * Seconds left in the countdown. It is set by showPopWindow and decremented inside
	 * runOnUiThread, so the Timer thread never changes it directly.
	 */
	int secs;
	
	public MyTaskTaoPopLayout(Context context) {
        this(context, null);
    }
 
    public MyTaskTaoPopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires an Activity context, which runOnUiThread and HarlanWebChromeClient
        // both depend on.
        this.context=(Activity) context;
        initViews();
    }
	
    private void initViews(){
    	
		View view = LayoutInflater.from(context).inflate(R.layout.view_mytasktao_poplayout, null);
		
		ProgressBar mProgressBar = (ProgressBar) view.findViewById(R.id.webpb);
		mWebView = (WebView) view.findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mEnterBtn = (Button) view.findViewById(R.id.btn_enter);
		mEnterBtn.setEnabled(false);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Any earlier timer is cancelled before a new one is created. A second page-finish
				// event, for example after a redirect, therefore restarts the ticking instead of
				// running two timers that both decrement secs.
				if(mTimer!=null){
					mTimer.cancel();
				}
				if(mTimerTask!=null){
					mTimerTask.cancel();
				}
				mTimer = new Timer();
				mTimerTask = new TimerTask() {
					@Override
					public void run() {
						context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								secs--;
								mEnterBtn.setText("开始操作任务("+secs+"秒)");
								if (secs <= 0) {
									mTimer.cancel();
									mTimerTask.cancel();
									mEnterBtn.setText("开始操作任务");
									mEnterBtn.setTextColor(getResources().getColor(R.color.popwindow_green_textcolor));
									mEnterBtn.setEnabled(true);
								}
							}
						});
						
					}
				};
				// The first tick comes after one second, then one every second. With second = 3
				// the button reads 2 and then 1, and the third tick reaches 0 and enables it. With
				// second = 0 the first tick gives -1, which also enables it.
				mTimer.schedule(mTimerTask, 1000, 1000);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// A load error hides only the WebView; the overlay and the button state stay as
				// they are.
				mWebView.setVisibility(View.GONE);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading every navigation in this same WebView keeps the pages inside the
				// overlay.
				view.loadUrl(url);// 使用当前WebView处理跳转
				return true;//true表示此事件在此处被处理，不需要再广播
			}
		});
		
		mWebView.setWebChromeClient(new HarlanWebChromeClient(context,mProgressBar));
		
		addView(view);
    }

    public void showPopWindow(final int second, String fbuyerid, int tasktype, final int oid, int type, final int isflow){
    	this.setVisibility(View.VISIBLE);
    	// The login parameters are extended with the task fields, and logrequest turns them into
    	// the URL loaded below.
    	HashMap<String,String> params = OkHttpNetManager.getInstance().getLoginParams();
    	params.put("buyeraccount", fbuyerid);
    	params.put("task_type", String.valueOf(tasktype));
    	params.put("oid", String.valueOf(oid));
    	params.put("type", String.valueOf(type));
    	String url = "http://203.0.113.10/inspage!takeOrderRequest.htm";
    	String mRuleUrl = OkHttpNetManager.getInstance().logrequest(url, params);
    	mWebView.loadUrl(mRuleUrl);
    	// The button is disabled and the countdown reset on each show, because an earlier
    	// countdown may have enabled it. The seconds appear in the text only when second is
    	// positive. The gray color stays until the timer sets the other color at zero.
    	mEnterBtn.setEnabled(false);
    	secs = second;
    	if(secs>0){
    		mEnterBtn.setText("开始操作任务("+secs+"秒)");
    	}else{
    		mEnterBtn.setText("开始操作任务");
    	}
    	mEnterBtn.setTextColor(getResources().getColor(R.color.popwindow_gray_textcolor));
    	mEnterBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MyTaskTaoPopLayout.this.setVisibility(View.GONE);
				mWebView.stopLoading();
				// The key joins oid and isflow as text, so oid 12 with isflow 1 gives "121". The
				// stored value is the press time in milliseconds. Each call to showPopWindow
				// replaces this listener with one that uses the new oid and isflow.
				HzmApplication.getInstance().setAccountData(String.valueOf(oid)+isflow,String.valueOf(System.currentTimeMillis()));
			}
		});
    }
    
}
