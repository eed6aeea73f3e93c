/*
 * Binds a QQ number to the account. Confirm checks that the trimmed input is non-empty, then shows
 * a dialog that echoes the number, and only that dialog's enter button sends the request. On
 * success it broadcasts the binding-change event, shows a toast and closes the screen; server
 * failures and network errors go to the base class handlers.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BindQQActivity extends BaseActivity {
	
	private Button mConfirmButton;
	
	private EditText mQQText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_qq_new);

		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("绑定QQ号");

		
		mConfirmButton = (Button) findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		
		mQQText = (EditText) findViewById(R.id.et_qq);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Only emptiness is checked here; any non-empty text, digits or not, reaches the
		// confirmation dialog.
		if (v.getId() == R.id.btn_confirm) {
			String qq = mQQText.getText().toString().trim();
			if (TextUtils.isEmpty(qq)) {
				Util.displayToastShort(getBaseContext(), "QQ号不能为空");
			} else {
				showBankAlert(qq);
			}
		}
	}
	
	/**
	 * A progress dialog is shown before the request and dismissed first in both callbacks, so it
	 * closes whatever the outcome.
	 */
	private void requestBindqq(final String qq) {
		showDialog("绑定中", "");
		OkHttpNetManager.getInstance().requestBindqq(qq, new StringCallback() {
			@Override
			public void onResponse(String response) {
				dismissDialog();
				BaseResult result = JSON.parseObject(response, BaseResult.class);
				if(result.isSuccess()){
					sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
					Util.displayToastShort(getApplicationContext(), "QQ绑定成功");
					onBackPressed();
				}else{
					onHttpError(result);
				}
			}

			@Override
			public void onError(Call call, Exception e) {				
				dismissDialog();
				onHeepException(e);
			}
		});
	}
	
	/**
	 * Builds a custom confirmation view so the user can re-read the number before anything is
	 * sent.
	 */
	private void showBankAlert(final String qqtext) {
		View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
		TextView msgView = (TextView) view.findViewById(R.id.msg);
		msgView.setText("确定绑定 QQ : " + qqtext +" ?");
		TextView textView = (TextView) view.findViewById(R.id.text);
		textView.setVisibility(View.VISIBLE);
		textView.setText("请核对号码是否正确？");
		final android.app.AlertDialog alert = new android.app.AlertDialog.Builder(this).create();

		android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// Both buttons share this listener; any click other than enter just closes the
				// dialog without a request.
				if(v.getId() == R.id.btn_enter){
					requestBindqq(qqtext);
					alert.dismiss();
				}else {
					alert.dismiss();
				}
			}
		};

		Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
		enterBtn.setText("确定");
		enterBtn.setOnClickListener(listener);

		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancelBtn.setVisibility(View.VISIBLE);
		cancelBtn.setText("取消");
		cancelBtn.setOnClickListener(listener);

		// Zero spacing makes the custom view fill the dialog's content area.
		alert.setView(view, 0, 0, 0, 0);
		alert.show();
	}
}
