/*
 * First step of changing the user name, which has the user prove control of the current name with
 * a phone verification code. The user name and id arrive as intent extras, and the name is shown
 * masked. The send button asks the server for a code for that name and starts a one-minute
 * countdown on the button. The commit button has the server verify the typed code against the id
 * and name before opening ChangeUserNameStep2Activity. The timer and task fields are shared
 * between the countdown and onDestroy, which cancels them.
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
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityChangeUserNameStep1Binding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChangeUserNameStep1Activity extends BaseActivity {


    /**
     * Timer and task of the current countdown; both are replaced on every successful send and
     * cancelled in onDestroy.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left in the countdown, reset to 59 on each successful send and decremented once per
     * tick.
     */
    private int recLen = 59;

    private ActivityChangeUserNameStep1Binding mBinding;

    /**
     * Both values are read from the intent and sent with the verify request; mUserName is also
     * what the code is sent to.
     */
    private String mUserName;
    private int mUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_user_name_step1);
        View view = mBinding.getRoot(); // calling the `getRoot()` will return the root view inside the layout binder.
        ViewUtils.inject(this);
        //设置TitleBar
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("用户名修改");

        //获取最初的用户名
        mUserName = getIntent().getStringExtra("username");
        if (!TextUtils.isEmpty(mUserName)) {
            // Only a masked form of the name, produced by Util.getMobileSecretString, is
            // displayed.
            mBinding.tvUserid.setText(Util.getMobileSecretString(mUserName));
        } else {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }
        //获取ID
        mUserID = getIntent().getIntExtra("userid", 0);
        if (mUserID == 0) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }
    }

    public void goChangeUserNameStep2ActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), ChangeUserNameStep2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.btn_mobile_send)
    public void sendCodeClick(View v) {
        if (!TextUtils.isEmpty(mUserName)) {
            sendCode(mUserName);
        } else {
            Util.displayToastShort(getApplicationContext(), "用户名无效，无法发送");
        }
    }

    @OnClick(R.id.btn_commit)
    public void goStep2ActivityClick(View v) {
        String code = mBinding.etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Util.displayToastShort(getApplicationContext(), "请填写收到的手机验证码");
        } else {
            checkCode(code);
        }
    }

    private void checkCode(final String code) {
        // The dialog is closed in both callbacks. Step 2 opens only when the server reports the
        // code as valid; otherwise onHttpError receives the parsed result.
        showDialog();
        OkHttpNetManager.getInstance().requestVerifyCode(mUserID, mUserName, code,
                new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult bean = JSON.parseObject(s, BaseResult.class);
                        if (bean.isSuccess()) {
                            goStep2Activity();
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

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer thread from posting further ticks that would touch the
        // binding after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }

    private void goStep2Activity() {
        Intent intent = new Intent(getApplicationContext(), ChangeUserNameStep2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void sendCode(String mobile) {
        // The button is disabled before the request so repeated taps cannot fire parallel sends.
        // Every failure path below enables it again, while success leaves it disabled until the
        // countdown ends.
        mBinding.btnMobileSend.setEnabled(false);
        showDialog("发送中", "");
        OkHttpNetManager.getInstance().requestSendCode(null, mobile, 1,
                new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult bean = JSON.parseObject(s, BaseResult.class);
                        if (bean.isSuccess()) {
                            Util.displayToastShort(getApplicationContext(), "验证码已经成功发送");
                            //开始计时
                            recLen = 59;
                            try {
                                // Any earlier countdown is cancelled before a new Timer is built,
                                // so two timers never decrement recLen at the same time.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (task != null) {
                                    task.cancel();
                                }
                                timer = new Timer();
                                task = new TimerTask() {
                                    public void run() {
                                        // TimerTask runs on the Timer's background thread, so the
                                        // view updates are posted to the UI thread.
                                        runOnUiThread(new Runnable() {      // UI thread
                                            @Override
                                            public void run() {
                                                recLen--;
                                                mBinding.btnMobileSend.setText(recLen + "秒");
                                                // Worked count: ticks start one second after
                                                // scheduling, and from 59 the button shows 58秒, 57秒
                                                // and so on down to 0秒. On the 60th tick recLen
                                                // reaches -1, so the timer stops and the button is
                                                // re-enabled with its original label.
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
}
