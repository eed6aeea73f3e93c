/*
 * Registers a new account by phone number: the user asks for an SMS code, confirms the number in a
 * dialog, then submits mobile, password, code and, when the launching intent asks for it, an
 * inviter ID. onClick dispatches on view id: the send path validates the number, then runs
 * showSendCodeDialog and sendCode, while the sign-up path checks every field before calling
 * requestRegister. The fields recLen, timer and task are shared between sendCode's countdown and
 * onDestroy, which cancels them. A successful registration saves the mobile as the account
 * username and hands over to LoginActivity.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 注册
 */
public class RegActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton mBackButton;
    private Button mTitleButton;
    private Button mSinupButton;
    private Button mSendcodeButton;
    private TextView mProtocolButton;
    private EditText mMobileText;
    private EditText mVerifyText;
    private EditText mPasswordText;
    private EditText mPassword2Text;
    private RelativeLayout inivitedlayout;
    private EditText mInvitedText;
    private TextView mWarnView;
    /**
     * Read once from the "isinvited" intent extra; it shows the inviter row and makes the inviter
     * ID required and sent.
     */
    private boolean isInvited;
    /**
     * Countdown value for the send button, reset to 59 on each successful send and decremented
     * once per timer tick.
     */
    private int recLen = 59;
    /**
     * Timer and task of the running countdown; kept in fields so a new send, the countdown's end
     * or onDestroy can cancel them.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_new);
        inivitedlayout = (RelativeLayout) findViewById(R.id.rl_inivited);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        // mChatButton is not declared in this class, so it comes from BaseActivity; it is made
        // visible and routed to onClick here.
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setVisibility(View.VISIBLE);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mWarnView = (TextView) findViewById(R.id.tv_warn);
        // Html.fromHtml renders the font tag, so the middle of the warning shows in red.
        mWarnView.setText(Html.fromHtml("\"优选宝\"APP<font color = '#e51c23'>用户注册都是完全免费的</font>，请不要相信任何利用平台注册收取费用的骗子信息。"));
        mSinupButton = (Button) findViewById(R.id.btn_signup);
        mPasswordText = (EditText) findViewById(R.id.et_password);
        mPasswordText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mPassword2Text = (EditText) findViewById(R.id.et_password_repeat);
        mPassword2Text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        mInvitedText = (EditText) findViewById(R.id.et_invited);
        mInvitedText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mTitleButton.setText(R.string.signup);
        mBackButton.setOnClickListener(this);
        mSinupButton.setOnClickListener(this);
        mProtocolButton = (TextView) findViewById(R.id.btn_protocol);
        mProtocolButton.setOnClickListener(this);
        mMobileText = (EditText) findViewById(R.id.et_mobile);
        mMobileText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mVerifyText = (EditText) findViewById(R.id.et_verify);
        mVerifyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mSendcodeButton = (Button) findViewById(R.id.btn_mobile_send);
        mSendcodeButton.setOnClickListener(this);

        // Defaults to false when the extra is absent, which keeps the inviter row hidden and skips
        // the inviter check.
        isInvited = getIntent().getBooleanExtra("isinvited", false);
        if (isInvited) {
            inivitedlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further ticks post button updates after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back and chat clicks have no branch below, so only the base class's onClick handles
        // them.
        super.onClick(v);

        if (v.getId() == R.id.btn_protocol) {
            Intent intent = new Intent(this.getApplicationContext(), ProtocolActivity.class);
            // Starting an activity from the application context rather than the activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_mobile_send) {
            final String mobile = mMobileText.getText().toString().trim();

            if (mobile.length() == 0) {
                Util.displayToastShort(this.getBaseContext(), "请输入手机号码");
                return;
            }

            // Accepts exactly 11 digits starting with 1: "13812345678" passes, while "1381234567"
            // (10 digits) or "23812345678" fails.
            if (!mobile.matches("^[1]([0-9][0-9])[0-9]{8}$")) {
                Util.displayToastShort(this.getBaseContext(), "请输入正确的手机号码格式");
                return;
            }

            // No code is sent yet; the user must first confirm the number in the dialog.
            showSendCodeDialog(mobile);
        } else if (v.getId() == R.id.btn_signup) {
            final String password = mPasswordText.getText().toString().trim();
            final String password2 = mPassword2Text.getText().toString().trim();
            final String mobile = mMobileText.getText().toString().trim();
            String verify = mVerifyText.getText().toString().trim();
            String invitedid = mInvitedText.getText().toString().trim();

            if (mobile.length() == 0) {
                Util.displayToastShort(this.getBaseContext(), "手机号码不能为空");
                return;
            }

            if (!mobile.matches("^[1]([0-9][0-9])[0-9]{8}$")) {
                Util.displayToastShort(this.getBaseContext(), "请输入正确的手机号码格式");
                return;
            }

            if (verify.length() == 0) {
                Util.displayToastShort(this.getBaseContext(), "手机验证码不能为空");
                return;
            }

            if (password.length() == 0) {
                Util.displayToastShort(this.getBaseContext(), "密码不能为空");
                return;
            }

            // The length used is whatever Util.sLength reports, not String.length; sign-up stops
            // when it is below 6.
            int passwordlength = Util.sLength(password);
            if (passwordlength < 6) {
                Util.displayToastShort(this.getBaseContext(), "密码不能少于6位");
                return;
            }

            // Also catches an empty repeat field, since the first password is already known to be
            // non-empty.
            if (!password.equals(password2)) {
                Util.displayToastShort(this.getBaseContext(), "密码输入错误，请重试");
                return;
            }

            // The inviter ID is only required when the intent asked for the invited flow.
            if (isInvited) {
                if (invitedid.length() == 0) {
                    Util.displayToastShort(this.getBaseContext(), "邀请人不能为空");
                    return;
                }
            }

            // The progress dialog is dismissed in both callbacks, on network error and on any
            // server reply.
            showDialog("注册中", "");

            // Sends null rather than the hidden field's text, so no stray inviter value reaches
            // the server in the normal flow.
            if (!isInvited) invitedid = null;

            OkHttpNetManager.getInstance().requestRegister(mobile, password, verify, invitedid, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    dismissDialog();
                    // The reply is parsed into BaseResult; only isSuccess decides between the
                    // login hand-off and onHttpError.
                    BaseResult resp = JSON.parseObject(response, BaseResult.class);
                    if (resp.isSuccess()) {
                        Util.displayToastShort(getApplicationContext(), "注册成功");
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        // Clears stored account data first, then stores only the mobile under
                        // "key_username", for the login screen to use.
                        mApplication.clearAccountData();
                        mApplication.setAccountData("key_username", mobile);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        onHttpError(resp);
                    }
                }
            });
        }
    }

    /**
     * Builds a custom confirmation dialog showing the number in red; only the "是" button goes on
     * to send the code.
     */
    private void showSendCodeDialog(final String mobile) {
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.alert_picklistconfirm, null);

        TextView msgView = (TextView) alertDialogView.findViewById(R.id.msg);
        String htmlTips = String.format("输入的手机号码<font color=red>%s</font>确认为自己日常使用的号码?", mobile);
        msgView.setText(Html.fromHtml(htmlTips));
        TextView textView = (TextView) alertDialogView.findViewById(R.id.text);
        textView.setVisibility(View.GONE);

        // The dialog is created before the listener so the listener can capture it as final and
        // dismiss it from either button.
        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every other click, which in this layout is the "否" cancel button, only closes
                // the dialog.
                if (v.getId() == R.id.btn_enter) {
                    alert.dismiss();
                    sendCode(mobile);
                } else {
                    alert.dismiss();
                }
            }
        };

        Button btnConfirm = (Button) alertDialogView.findViewById(R.id.btn_enter);
        btnConfirm.setText("是");
        btnConfirm.setOnClickListener(clickListener);
        Button btnCancel = (Button) alertDialogView.findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText("否");
        btnCancel.setOnClickListener(clickListener);

        // Zero spacing makes the inflated layout fill the dialog without the default padding.
        alert.setView(alertDialogView, 0, 0, 0, 0);
        alert.show();

    }

    private void sendCode(String mobile) {
        // Disabled before the request so repeated taps cannot send several codes; it stays
        // disabled on success until the countdown ends.
        mSendcodeButton.setEnabled(false);
        showDialog("发送中", "");
        OkHttpNetManager.getInstance().requestSendCode(null, mobile, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                mSendcodeButton.setEnabled(true);
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult resp = JSON.parseObject(response, BaseResult.class);
                if (resp.isSuccess()) {
                    Util.displayToastShort(getApplicationContext(), "验证码已经成功发送");
                    // Restarts the countdown from 59 even if an earlier one was still running.
                    recLen = 59;
                    try {
                        // Cancels any earlier timer so two countdowns never decrement recLen at
                        // once.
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

                                // TimerTask runs on the Timer's own thread, so button changes are
                                // posted to the UI thread.
                                runOnUiThread(new Runnable() {      // UI thread
                                    @Override
                                    public void run() {
                                        // Decrements before displaying: the first tick shows "58秒"
                                        // and at 0 it shows "0秒"; the next tick makes recLen -1,
                                        // and the same run replaces the text with "发送验证码" and
                                        // re-enables the button, about 60 seconds after success.
                                        recLen--;
                                        mSendcodeButton.setText(recLen + "秒");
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

                        // The first tick comes one second after scheduling, then one tick every
                        // second.
                        timer.schedule(task, 1000, 1000);
                    } catch (Exception x) {
                    }
                } else {
                    // On a server-side failure the button is re-enabled at once, with no
                    // countdown, so the user can retry.
                    mSendcodeButton.setEnabled(true);
                    onHttpError(resp);
                }
            }
        });

    }

}
