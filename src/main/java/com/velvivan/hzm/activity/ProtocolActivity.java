/*
 * Shows the registration agreement screen. It lays out the view and routes the back and chat
 * buttons to the activity's own click handling. It then sets the title and loads
 * ApiConstant.PROTOCOL_URL into the WebView.
 */
package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.velvivan.hzm.R;
import com.velvivan.hzm.constant.ApiConstant;

/**
 * The user agreement that the registration screen links to: the terms page, shown in a WebView.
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

        WebView webView = (WebView) findViewById(R.id.webview);
        // With a plain WebViewClient set, links on the page open inside this WebView instead of
        // being handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ApiConstant.PROTOCOL_URL);
    }
}
