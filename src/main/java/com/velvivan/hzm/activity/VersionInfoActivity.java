/*
 * Shows the version name passed in the "name" extra under a fixed title, with back and chat
 * buttons that use the base activity as their click listener.
 */
package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;

public class VersionInfoActivity extends BaseActivity {

    TextView mVersionTitleView;
    TextView mVersionNowView;
    ImageView versionPicView1;
    ImageView versionPicView2;
    ImageView versionPicView3;
    ImageView versionPicView4;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);


        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("版本信息");
        // getExtras() must be non-null, so the launching intent needs at least one extra; without
        // "name", getVersionInfo leaves the version text unchanged.
        name = getIntent().getExtras().getString("name");

        mVersionNowView = (TextView) findViewById(R.id.tv_version_now);

        getVersionInfo();

    }

    private void getVersionInfo() {
        if (name != null)
            mVersionNowView.setText("当前版本  " + name);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
