/*
 * Shows a header titled as a savings helper and wires two buttons: one hands a fixed web address
 * to the system VIEW intent, the other starts TaokeJuActivity. The layout is inflated through data
 * binding first, because the title, back button and both listeners are reached through the binding
 * it returns.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.velvivan.hzm.R;
import com.velvivan.hzm.databinding.ActivityTaokeUtilsBinding;

public class TaokeUtilsActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initButtonListener runs, which reads both buttons through it.
     */
    ActivityTaokeUtilsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TaokeUtilsActivity.this, R.layout.activity_taoke_utils);
        binding.layoutHeader.tvTitle.setText("省钱助手");
        // The back button uses this activity as its click handler, which must come from
        // BaseActivity.
        binding.layoutHeader.btnBack.setOnClickListener(this);
        initButtonListener();
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();

        binding.btnTaocoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://taocoin.example/");
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        binding.btnJuhuasuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TaokeUtilsActivity.this, TaokeJuActivity.class);
                startActivity(intent);
            }
        });
    }


}
