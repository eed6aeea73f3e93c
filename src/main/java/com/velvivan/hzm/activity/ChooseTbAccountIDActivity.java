/*
 * Lets the user paste a historical order number from the clipboard and, on back navigation,
 * returns its last four characters to the calling activity as the "tbid" extra. Nothing is sent to
 * the server here; the value reaches the caller only through setResult.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.velvivan.hzm.R;
import com.velvivan.hzm.databinding.ActivityChooseTbIdBinding;
import com.velvivan.hzm.utils.Util;

public class ChooseTbAccountIDActivity extends BaseActivity {
    ActivityChooseTbIdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_tb_id);

        binding.layoutHeader.tvTitle.setText("绑定淘宝编号");

        initButtonListener();
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.layoutChooseTbid.btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the text-based ClipboardManager. A null clip shows a prompt to copy first,
                // and an empty string is ignored with no message. Only digits-only text of at
                // least four characters is copied into the field.
                ClipboardManager clipboard =(ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                if(clipboard.getText() == null){
                    Util.displayToastShort(ChooseTbAccountIDActivity.this.getApplicationContext(), "请先去复制订单编号");
                } else{
                    String str = clipboard.getText().toString();
                    if(!TextUtils.isEmpty(str)){
                        if(!Util.isNumeric(str)){
                            Util.displayToastShort(ChooseTbAccountIDActivity.this.getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                        }else if(str.length() < 4){
                            Util.displayToastShort(ChooseTbAccountIDActivity.this.getApplicationContext(), "请粘贴正确的历史淘宝订单编号");
                        }else{
                            binding.layoutChooseTbid.etBiningid.setText(str);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        String str = binding.layoutChooseTbid.etBiningid.getText().toString();
        // An empty field leaves through the default back behaviour, with no result set.
        if(TextUtils.isEmpty(str)) {
            super.onBackPressed();
        }else {
            int length = str.length();
            // Math.max keeps the substring start at 0 when the field holds fewer than four
            // characters, for example when it was typed by hand: "123456789" gives "6789", and
            // "12" gives "12".
            String orderid = str.substring(Math.max(0, length - 4), length);

            Intent intent = new Intent();
            intent.putExtra("tbid", orderid);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
