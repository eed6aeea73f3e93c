/*
 * Lets the user reply to an appeal passed as JSON in the "appeal" extra. On confirm, the trimmed
 * reply is sent with the appeal's order id and task type. On success an appeal_changed broadcast
 * is sent, a toast is shown and the screen closes; a rejected result goes to onHttpError.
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
import com.velvivan.hzm.data.AppeallistNewData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 回复申诉
 */
public class AppealReplyActivity extends BaseActivity {
    private Button mConfirmButton;
    private EditText mAppealText;
    /**
     * Parsed from the "appeal" extra in onCreate; confirm reads its order id and task type.
     */
    private AppeallistNewData mAppeal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_reply_new);


        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("回复申诉");
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);

        mAppealText = (EditText) findViewById(R.id.et_appealtext);

        String taskjson = getIntent().getStringExtra("appeal");
        if (taskjson!=null){
            mAppeal = JSON.parseObject(taskjson,AppeallistNewData.class);
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            String text = mAppealText.getText().toString().trim();
            // Whitespace-only replies count as empty after trim, get a toast and send no request.
            if (text == null || text.length() == 0) {
                Util.displayToastShort(getBaseContext(), "请回复申诉");
            }  else {
                // Both callbacks dismiss this dialog before doing anything else.
                showDialog("","操作中");
                OkHttpNetManager.getInstance().requestReplyAppeal(mAppeal.getOrderid(),mAppeal.getTask_type(),text, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s,BaseResult.class);
                        // isSuccess decides between the success path and onHttpError, which
                        // receives the whole result.
                        if (result.isSuccess()) {
                            // Sent before closing so that appeal pages listening for this action
                            // reload with the reply.
                            Intent intent = new Intent("com.velvivan.hzm.appeal_changed");
                            sendBroadcast(intent);
                            Util.displayToastShort(getBaseContext(), "已回复申诉");
                            onBackPressed();
                        } else {
                            onHttpError(result);
                        }
                    }
                });

            }
        }
    }

}
