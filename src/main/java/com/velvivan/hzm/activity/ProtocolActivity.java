package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.velvivan.hzm.R;

/**
 * The user agreement that the registration screen links to. The text is part of the layout.
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("用户注册协议");
    }
}
