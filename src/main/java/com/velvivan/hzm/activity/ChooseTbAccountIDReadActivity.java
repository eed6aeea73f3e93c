/*
 * Takes a historical order number pasted from the clipboard and sends its last four digits to the
 * server, together with the account id from the "id" extra. The id is read after the listeners are
 * set, and a zero id shows a toast and leaves through onBackPressed. A successful response shows a
 * toast and calls popActivity twice on the application; failures go to the base class error
 * handlers.
 */
package com.velvivan.hzm.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityChooseTbIdReadBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChooseTbAccountIDReadActivity extends BaseActivity {
    ActivityChooseTbIdReadBinding binding;

    /**
     * Read from the "id" intent extra, where 0 means missing and ends the screen.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_tb_id_read);

        binding.layoutHeader.tvTitle.setText("绑定淘宝编号");

        initButtonListener();

        id = getIntent().getIntExtra("id", 0);

        if (id == 0) {
            Util.toastShortShow(getApplicationContext(), "请重试");
            onBackPressed();
        }
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.layoutChooseTbid.btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null clipboard text prompts the user to copy first, and empty text does nothing.
                // Non-numeric text or text shorter than four characters shows an error toast;
                // anything else fills the field.
                ClipboardManager clipboard = (ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                if (clipboard.getText() == null) {
                    Util.displayToastShort(ChooseTbAccountIDReadActivity.this.getApplicationContext(), "请先去复制订单编号");
                } else {
                    String str = clipboard.getText().toString();
                    if (!TextUtils.isEmpty(str)) {
                        if (!Util.isNumeric(str)) {
                            Util.displayToastShort(ChooseTbAccountIDReadActivity.this.getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                        } else if (str.length() < 4) {
                            Util.toastShortShow(ChooseTbAccountIDReadActivity.this.getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                        } else {
                            binding.layoutChooseTbid.etBiningid.setText(str);
                        }
                    }
                }
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field can also be typed into, so it is checked again here: empty input and
                // input under four characters are rejected before anything is sent.
                String orderid = binding.layoutChooseTbid.etBiningid.getText().toString();
                if (TextUtils.isEmpty(orderid)) {
                    Util.toastShortShow(getApplicationContext(), "请先粘贴历史淘宝订单编号");
                } else if (orderid.length() < 4) {
                    Util.toastShortShow(getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                } else {
                    int length = orderid.length();
                    // Only the last four characters are submitted, so "9876543210" sends "3210".
                    // The length is already at least four here, so the start index is never
                    // negative.
                    orderid = orderid.substring(length - 4, length);
                    // The progress dialog is shown before the request and is dismissed first in
                    // both callbacks, so it closes whether the call succeeds or fails.
                    showDialog();
                    OkHttpNetManager.getInstance().requestBindTbHistoryOrderId(id, orderid, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissDialog();
                            onHeepException(e);
                        }

                        @Override
                        public void onResponse(String s) {
                            dismissDialog();
                            BaseResult result = JSON.parseObject(s, BaseResult.class);
                            if (result.isSuccess()) {
                                Util.toastShortShow(getApplicationContext(), "提交成功");
                                HzmApplication.getInstance().popActivity();
                                HzmApplication.getInstance().popActivity();
                            } else {
                                onHttpError(result);
                            }
                        }
                    });
                }
            }
        });
    }

}
