/*
 * Lets the user replace the QQ number passed in through the "oldQQ" intent extra. onCreate shows
 * the current number, or closes the screen if none came in. The commit click checks the new number
 * locally, sends it to the server, and closes the screen once the response reports success.
 */
package com.velvivan.hzm.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityChangeQqBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeQQActivity extends BaseActivity {


    private ActivityChangeQqBinding mBinding;

    /**
     * Holds the number read from the intent; the commit check compares the new entry against it.
     */
    private String oldQQ = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_qq);
        ViewUtils.inject(this);
        View view = mBinding.getRoot(); // calling the `getRoot()` will return the root view inside the layout binder.
        //设置TitleBar
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("QQ号修改");
        //获取最初的QQ
        oldQQ = getIntent().getStringExtra("oldQQ");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // shows a toast and finishes.
        if (!TextUtils.isEmpty(oldQQ)) {
            mBinding.tvQqOriginal.setText(oldQQ);
        } else {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }
    }

    @OnClick(R.id.btn_commit)
    public void commitClick(View v) {
        // The entry is trimmed so that surrounding spaces neither count as input nor make an
        // unchanged number look different.
        final String qqNewString = mBinding.etQqNew.getText().toString().trim();
        if (TextUtils.isEmpty(qqNewString)) {
            Util.displayToastShort(getApplicationContext(), "请填写新的QQ号");
            return;
        }
        // An unchanged number gets the same toast as an empty one, so nothing is sent; for
        // example, old "12345" and an entry of " 12345 " match after trimming.
        if (qqNewString.equals(oldQQ)) {
            Util.displayToastShort(getApplicationContext(), "请填写新的QQ号");
            return;
        }
        showDialog();
        OkHttpNetManager.getInstance().requestChangeQQ(qqNewString, new StringCallback() {
            @Override
            public void onResponse(String s) {
                // dismissDialog runs first in both callbacks so the dialog opened by showDialog
                // closes whatever the outcome.
                dismissDialog();
                BaseResult bean = JSON.parseObject(s, BaseResult.class);
                if (bean.isSuccess()) {
                    Util.displayToastShort(getApplicationContext(), "修改成功");
                    finish();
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

}
