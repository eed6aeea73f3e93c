/*
 * Changes the login password: onCreate binds the old, new and repeat fields and the confirm
 * button, and onClick validates them before calling requestUpdatepwd. The activity itself is
 * passed as the click listener; this works because BaseActivity supplies onClick, which this class
 * overrides and first hands to super. On success the new password replaces the stored account
 * password before the screen closes.
 */
package com.velvivan.hzm.activity;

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

import okhttp3.Call;

/**
 * 修改登录密码
 */
public class ResetLoginpwdActivity extends BaseActivity {
    private Button mConfirmButton;
    private EditText mNewpwdText;
    private EditText mOldpwdText;
    private EditText mRepeatpwdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_loginpwd_new);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("修改登录密码");
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);
        mOldpwdText = (EditText) findViewById(R.id.et_oldpwd);
        mNewpwdText = (EditText) findViewById(R.id.et_newpwd);
        mRepeatpwdText = (EditText) findViewById(R.id.et_repeatpwd);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back and chat clicks fall through to the super call above; only the confirm button is
        // handled here.
        if (v.getId() == R.id.btn_confirm) {
            final String password = mNewpwdText.getText().toString().trim();
            String password2 = mRepeatpwdText.getText().toString().trim();
            String oldpassword = mOldpwdText.getText().toString().trim();
            // Checks run in a fixed order, new password empty, repeat mismatch, then old password
            // empty, and the first failure shows a toast and stops.
            if (password.length() == 0) {
                Util.displayToastShort(this.getBaseContext(), "新密码不能为空");
                return;
            }
            // An empty repeat field fails here, since the new password is already non-empty.
            if (!password.equals(password2)) {
                Util.displayToastShort(this.getBaseContext(), "两次输入的密码不一样");
                return;
            }
            if (oldpassword.length() == 0) {
                Util.displayToastShort(this.getBaseContext(), "旧密码不能为空");
                return;
            }

            // Both callbacks dismiss this progress dialog before handling the outcome.
            showDialog("修改中", "");
            OkHttpNetManager.getInstance().requestUpdatepwd(oldpassword, password, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    dismissDialog();
                    BaseResult resp = JSON.parseObject(response, BaseResult.class);
                    if (resp.isSuccess()) {
                        Util.displayToastShort(getApplicationContext(), "密码修改成功");
                        // Only after the server accepts the change is the stored "key_password"
                        // replaced, so a rejected change keeps the old value.
                        mApplication.setAccountData("key_password", password);
                        onBackPressed();
                    } else {
                        onHttpError(resp);
                    }
                }
            });
        }
    }

}
