/*
 * Shows the pay-password screen: it sets the layout, wires back and chat buttons to the base
 * class's click handling and sets the title, with no input handling or request here.
 */
package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.velvivan.hzm.R;

/**
 * 修改支付密码
 */
public class ResetPaypwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_paypwd);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("修改支付密码");
    }
}
