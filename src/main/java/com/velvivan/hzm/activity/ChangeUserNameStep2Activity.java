/*
 * Second step of changing the user name: the user types the new name, asks for a verification code
 * for it, and commits the name together with that code and the account password. A successful
 * commit stores the new name under "key_username", calls HzmApplication's exit and opens
 * LoginActivity. The code button uses the same countdown as step 1, driven by the timer, task and
 * recLen fields and cancelled in onDestroy.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityChangeUserNameStep2Binding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChangeUserNameStep2Activity extends BaseActivity {


    /**
     * Binding to the layout; its button and edit texts are read by both click handlers and updated
     * by the countdown.
     */
    ActivityChangeUserNameStep2Binding mBinding;
    private Timer timer;
    private TimerTask task;
    /**
     * Countdown seconds, reset to 59 on each successful send.
     */
    private int recLen = 59;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_user_name_step2);
        ViewUtils.inject(this);
        View view = mBinding.getRoot(); // calling the `getRoot()` will return the root view inside the layout binder.
        //设置TitleBar
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("用户名修改");
    }

    @OnClick(R.id.btn_mobile_send)
    public void sendCodeClick(View v) {
        // The code is requested for the new name itself, so the name field must be filled before
        // sending.
        String UserNameNew = mBinding.etUsernameNew.getText().toString().trim();
        if (TextUtils.isEmpty(UserNameNew)) {
            Util.displayToastShort(getApplicationContext(), "请填写新的用户名");
        } else {
            sendCode(UserNameNew);
        }
    }

    @OnClick(R.id.btn_commit)
    public void commitClick(View v) {
        final String userNameNew = mBinding.etUsernameNew.getText().toString().trim();
        final String code = mBinding.etVerify.getText().toString().trim();
        final String pwd = mBinding.etPassword.getText().toString().trim();
        // Fields are checked in the order name, code, password. Only the first empty one is
        // reported, and nothing is sent until all three are filled.
        if (TextUtils.isEmpty(userNameNew)) {
            Util.displayToastShort(getApplicationContext(), "请填写新的用户名");
        } else if (TextUtils.isEmpty(code)) {
            Util.displayToastShort(getApplicationContext(), "请填写收到的手机验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            Util.displayToastShort(getApplicationContext(), "请填写淘点金登陆密码");
        } else {
            // The dialog is opened here rather than in requestCommit; both requestCommit callbacks
            // close it.
            showDialog();
            requestCommit(userNameNew, code, pwd);
        }
    }

    /**
     * userNameNew is final because the anonymous callback reads it to save the new name after
     * success.
     */
    private void requestCommit(final String userNameNew, String code, String pwd) {
        OkHttpNetManager.getInstance().requestChangeUserName(userNameNew, code, pwd, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult bean = JSON.parseObject(s, BaseResult.class);
                if (bean.isSuccess()) {
                    Util.displayToastShort(getApplicationContext(), "修改成功");
                    // The name is stored before exit is called, so the saved value already holds
                    // the new name when LoginActivity is started.
                    mApplication.setAccountData("key_username", userNameNew);
                    //提示用户，退出并重新登陆
                    HzmApplication.getInstance().exit();
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    onHttpError(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }


    private void sendCode(String mobile) {
        // The button stays disabled until the request ends. The failure and error paths re-enable
        // it, while success keeps it off until the countdown finishes.
        mBinding.btnMobileSend.setEnabled(false);
        showDialog("发送中", "");
        // null and 1 are passed as the first and third arguments exactly as in step 1, with the
        // new name as the second.
        OkHttpNetManager.getInstance().requestSendCode(null, mobile, 1
                , new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult bean = JSON.parseObject(s, BaseResult.class);
                        if (bean.isSuccess()) {
                            Util.displayToastShort(getApplicationContext(), "验证码已经成功发送");
                            //开始计时
                            recLen = 59;
                            try {
                                // Cancelling any running countdown before starting another keeps a
                                // single timer decrementing recLen, for example after a second
                                // successful send.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (task != null) {
                                    task.cancel();
                                }
                                timer = new Timer();
                                task = new TimerTask() {
                                    public void run() {
                                        // Timer ticks arrive on a background thread, and the
                                        // button may only be changed on the UI thread.
                                        runOnUiThread(new Runnable() {      // UI thread
                                            @Override
                                            public void run() {
                                                recLen--;
                                                mBinding.btnMobileSend.setText(recLen + "秒");
                                                // From 59 the button reads 58秒 down to 0秒 over 59
                                                // seconds. The 60th tick drives recLen to -1, stops
                                                // the timer and restores the enabled 获取验证码 label.
                                                if (recLen < 0) {
                                                    timer.cancel();
                                                    task.cancel();
                                                    mBinding.btnMobileSend.setEnabled(true);
                                                    mBinding.btnMobileSend.setText("获取验证码");
                                                }
                                            }
                                        });
                                    }
                                };

                                timer.schedule(task, 1000, 1000);
                            } catch (Exception e) {
                            }
                        } else {
                            mBinding.btnMobileSend.setEnabled(true);
                            onHttpError(bean);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        mBinding.btnMobileSend.setEnabled(true);
                        onHeepException(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches mBinding after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }
}
