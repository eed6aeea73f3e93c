/*
 * Shows page-load progress on the indicator it was built with, which is a ProgressBar, a
 * ProgressDialog or nothing. It also handles JavaScript alert, prompt and before-unload dialogs
 * itself, so the WebView never shows them natively. Every constructor casts the context to
 * Activity, so it must be created from an Activity. That Activity is used for toasts and for going
 * back.
 */
package com.velvivan.hzm.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvivan.hzm.utils.Util;

public class HarlanWebChromeClient extends WebChromeClient{
	private TextView textview = null;
	private ProgressBar progreesbar = null;
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private Activity activity;
	
	public HarlanWebChromeClient(Context context) {
		this.activity = (Activity) context;
		this.context = context;
	}
	
	/**
	 * The dialog is shown at construction, before any load starts, and onProgressChanged dismisses
	 * it once progress reaches 100.
	 */
	public HarlanWebChromeClient(Context context, ProgressDialog pbdialog) {
		this.activity = (Activity) context;
		this.context = context;

		this.progressDialog = pbdialog;

		this.progressDialog.show();
	}
	
	public HarlanWebChromeClient(Context context, ProgressBar pb) {
		this.activity = (Activity) context;
		this.context = context;
		
		this.progreesbar = pb;
		// A max of 100 matches the 0 to 100 progress range that WebView reports, so each value is
		// passed to the bar unchanged.
		this.progreesbar.setMax(100);
	}
	
	public HarlanWebChromeClient(Context context, TextView titleview) {
		this.activity = (Activity) context;
		this.context = context;
		this.textview = titleview;
	}
	
	public HarlanWebChromeClient(Context context, TextView titleview, ProgressBar pb) {
		this.activity = (Activity) context;
		this.context = context;
		
		this.textview = titleview;
		this.progreesbar = pb;
		this.progreesbar.setMax(100);
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) 
	{
		// The ProgressBar takes precedence, and the dialog is handled only when no bar was given.
		// Once the bar is hidden at 100, nothing here makes it visible again for later loads.
		if (this.progreesbar != null) 
		{
			progreesbar.setProgress(newProgress);
			if (newProgress == 100) 
			{
				progreesbar.setVisibility(View.GONE);
			}
		} else if (this.progressDialog != null) {
			if (progressDialog.isShowing() && newProgress == 100) {
				progressDialog.dismiss();
			}
		}
		super.onProgressChanged(view, newProgress);
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		Util.displayToastShort(activity, message);
		// The alert text is always shown as a short toast. If it contains either of two fixed
		// phrases, the Activity also goes back as if Back had been pressed.
		if(message.contains("已经做过")||message.contains("考试成功")){
			activity.onBackPressed();
		}
		// Confirming the result and returning true marks the dialog as handled, so the page script
		// continues without a native dialog.
		result.confirm();
		return true;
	}
	
	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
	{
		// Prompt and before-unload are confirmed at once, so the page never waits on user input.
		result.confirm();
		return true;
	}
	
	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
	{
		result.confirm();
		return true;
	}

	

}
