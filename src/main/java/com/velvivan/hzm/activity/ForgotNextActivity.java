/*
 * Resets a forgotten password in two steps, both driven by onClick. The send button checks the
 * phone number and requests a verification code. On success it starts a one-second Timer countdown
 * that keeps the button disabled. The confirm button checks the new password pair, the code and
 * the phone number, then posts the reset and returns to LoginActivity on success. The countdown
 * state (timer, task, recLen) is shared between the send callback, the timer ticks and onDestroy,
 * which cancels both so no tick runs after the screen is gone.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ForgotNextActivity extends BaseActivity {

    private Button mConfirmButton;
    private Button mSendcodeButton;
    private EditText mNewpwdText;
    private EditText mRepeatpwdText;
    private EditText mVerifyText;
    private EditText mMobileView;
    private String mUserid;
    private String mMobile;
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left on the resend countdown. It is reset to 59 after each successful send and
     * decremented once per tick on the UI thread.
     */
    private int recLen = 59;//倒计时59s

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_next_new);
        // mBackButton, mChatButton and mTitleButton come from BaseActivity, which also receives
        // every click through super.onClick in onClick below.
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setVisibility(View.VISIBLE);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("重置密码");
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);
        mMobileView = (EditText) findViewById(R.id.et_mobile);
        mSendcodeButton = (Button) findViewById(R.id.btn_mobile_send);
        mSendcodeButton.setOnClickListener(this);
        mVerifyText = (EditText) findViewById(R.id.et_verify);
        mNewpwdText = (EditText) findViewById(R.id.et_newpwd);
        mRepeatpwdText = (EditText) findViewById(R.id.et_repeatpwd);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checks run in a fixed order and only the first failure is shown: empty password,
        // mismatched repeat, empty code, then phone format. The repeat comparison uses trimmed
        // text, so "abc " and "abc" count as equal.
        if (v.getId() == R.id.btn_confirm) {
            final String password = mNewpwdText.getText().toString().trim();
            String password2 = mRepeatpwdText.getText().toString().trim();
            final String verify = mVerifyText.getText().toString().trim();
            // The phone number is read again here from the input field, so a number edited after
            // the code was sent is the one submitted.
            final String mMobile = mMobileView.getText().toString().trim();
            if (password.length() == 0) {
                Util.displayToastShort(getBaseContext(), "密码不能为空");
            } else if (!password.equals(password2)) {
                Util.displayToastShort(getBaseContext(), "密码输入错误，请重试");
            } else if (verify.length() == 0) {
                Util.displayToastShort(getBaseContext(), "手机验证码不能为空");
            } else if (mMobile == null || !mMobile.matches("^[1]([0-9][0-9])[0-9]{8}$")) {
                Util.displayToastShort(getApplicationContext(), "请输入正确的手机号码格式");
            } else {
                showDialog("重置中", "");
                OkHttpNetManager.getInstance().requestResetpwd(mMobile, verify, password, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        // CLEAR_TOP brings an existing LoginActivity forward and drops the screens
                        // above it, instead of stacking a second login screen.
                        if (result.isSuccess()) {
                            Util.displayToastShort(getApplicationContext(), "密码重置成功");
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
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
        } else if (v.getId() == R.id.btn_mobile_send) {
            mMobile = mMobileView.getText().toString().trim();
            if (mMobile == null || !mMobile.matches("^[1]([0-9][0-9])[0-9]{8}$")) {
                Util.displayToastShort(getApplicationContext(), "请输入正确的手机号码");
            } else {
                //重置按钮可点击性
                mSendcodeButton.setEnabled(false);
                showDialog("发送中", "");
                OkHttpNetManager.getInstance().requestSendCode(null, mMobile, 1, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            Util.displayToastShort(getApplicationContext(), "验证码已经成功发送");
                            // Restarting from 59 gives each later successful send a full
                            // countdown.
                            recLen = 59;//秒
                            try {
                                // Any earlier timer and task are cancelled first, so two
                                // countdowns never decrement the shared recLen at once.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (task != null) {
                                    task.cancel();
                                }
                                timer = new Timer();
                                task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Timer ticks run on a background thread, so the view
                                        // updates are posted to the UI thread.
                                        runOnUiThread(new Runnable() { // UI thread
                                            @Override
                                            public void run() {
                                                recLen--;
                                                mSendcodeButton.setText(recLen + "秒后可重发");
                                                // Starting at 59, the text shows 58 after the first
                                                // second and 0 after 59 seconds. The next tick
                                                // brings recLen to -1, stops the timer and restores
                                                // the button, about 60 seconds after the send.
                                                if (recLen < 0) {
                                                    timer.cancel();
                                                    task.cancel();
                                                    mSendcodeButton.setEnabled(true);
                                                    mSendcodeButton.setText("发送验证码");
                                                }
                                            }
                                        });
                                    }
                                };
                                timer.schedule(task, 1000, 1000);// 1s后执行task,经过1s再次执行
                            } catch (Exception e) {
                                // DO NOTHING
                            }
                        } else {
                            //重置按钮可点击性
                            mSendcodeButton.setEnabled(true);
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        //重置按钮可点击性
                        mSendcodeButton.setEnabled(true);
                        onHeepException(e);
                    }
                });

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the background timer so no tick touches the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }
}
