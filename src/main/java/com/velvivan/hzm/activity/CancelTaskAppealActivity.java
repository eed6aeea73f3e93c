/*
 * Lets the user apply to cancel a task, with a heading that always states the cancellation carries
 * fault. initData picks a reason list by task type and builds one radio button per reason, each
 * followed by a one-pixel divider. onCheckedChanged turns the chosen button's id into a 1-based
 * reason number. The cancel button sends the task id, task type and that number to
 * requestApplyCancelOrder. On success an appeal-changed broadcast goes out and the screen
 * finishes.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityCancelTaskAppealBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CancelTaskAppealActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    ActivityCancelTaskAppealBinding binding;

    long mTaskID;
    int tasktype;
    /**
     * 1-based reason number; 0 means nothing is chosen yet, and the cancel button then shows a
     * toast instead of sending.
     */
    int position = 0;
    /**
     * Reasons shown as radio buttons, where the index of each entry becomes the id of its button.
     */
    private String[] mCancelReasonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_task_appeal);
        binding.layoutHeader.tvTitle.setText("取消任务");
        mTaskID = getIntent().getLongExtra("taskId", 0l);
        tasktype = getIntent().getIntExtra("tasktype", 0);

        initData();
        initButtonListener();
    }

    private void initData() {
        binding.tvCancelTitle.setText(Html.fromHtml("本次取消有责,任务取消将扣除相应<font color = '#FF7E1C'>完成率</font>"));
        // Clears any children the layout declares, so the group holds only the buttons built
        // below.
        binding.rgCancelReason.removeAllViews();
        // Flow tasks get the buyer-flow reason list and every other type gets the buyer-pay list.
        if (TaskDataUtil.isFlowTask(tasktype)) {
            mCancelReasonArray = this.getResources().getStringArray(R.array.reason_cancel_task_buyer_flow);
        } else {
            mCancelReasonArray = this.getResources().getStringArray(R.array.reason_cancel_task_buyer_pay);
        }
        RadioButton rb;
        for (int i = 0; i < mCancelReasonArray.length; ++i) {
            rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_rb_cancel_task_appeal, null);
            // The button id is the array index, which onCheckedChanged relies on to compute
            // position.
            rb.setId(i);
            rb.setText(mCancelReasonArray[i]);
            binding.rgCancelReason.addView(rb, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);

            //视图分割线

            TextView divider = new TextView(this);
            divider.setBackgroundColor(getResources().getColor(R.color.gray_rb_cancel_appeal));
            // -1 is MATCH_PARENT and the height is one pixel, so each divider draws as a thin
            // full-width line.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(-1, 1);
            divider.setLayoutParams(lp);
            // Dividers are TextViews, not RadioButtons, so the group never reports them as
            // checked.
            binding.rgCancelReason.addView(divider);
        }
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.rgCancelReason.setOnCheckedChangeListener(this);
        binding.btnCancelRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (position == 0) {
                Util.displayToastShort(getApplicationContext(), "请先选择取消理由");
            } else {
                requestApplyCancelOrder(position);
            }
        } else if (id == R.id.btn_cancel_rule) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context.
            Intent intent = new Intent(this.getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=gz_qx");
            intent.putExtra("title", "取消规则");
            startActivity(intent);
        }
    }

    private void requestApplyCancelOrder(int rbPosition) {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestApplyCancelOrder(mTaskID
                , tasktype, rbPosition, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            // Unlike CancelTaskActivity, this sends no task-status broadcast and
                            // finishes only this screen.
                            Intent intent = new Intent("com.velvivan.hzm.appeal_changed_cancel");
                            sendBroadcast(intent);
                            Util.displayToastShort(getApplicationContext(), "已申请取消任务");
                            finish();
                        } else {
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids start at 0, so adding one keeps 0 free for "nothing chosen"; for example the third
        // reason, id 2, is sent as 3.
        position = checkedId + 1;
    }
}
