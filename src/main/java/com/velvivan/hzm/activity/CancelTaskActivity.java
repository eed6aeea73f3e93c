/*
 * Lets the user cancel a task they have taken, after picking one of four reasons. onCreate reads
 * the task id, flow flag and take time from the intent. It decides whether the cancellation
 * carries fault and sets the icon and heading to match. The reason radio group records the choice
 * in position, and the cancel button sends it through OkHttpNetManager. On success the locally
 * stored data for the task is dropped, a task-status broadcast goes out and two activities are
 * popped from the application.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityCancelTaskBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

public class CancelTaskActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    ActivityCancelTaskBinding binding;

    /**
     * Reason number sent to the server; 0 means no reason has been chosen yet and blocks the
     * cancel button, while 1 to 4 match rb1 to rb4.
     */
    int position = 0;
    long mTaskID;
    /**
     * Read from the "isFlow" extra, defaulting to 0; it is sent with the request, used in the
     * local-data key and copied into the status broadcast.
     */
    int isflow;
    /**
     * True when the cancellation carries fault; it picks both the icon and the heading initData
     * shows.
     */
    boolean isDuty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_task);
        binding.layoutHeader.tvTitle.setText("取消任务");
        mTaskID = getIntent().getLongExtra("taskId", 0);
        isflow = getIntent().getIntExtra("isFlow", 0);
        // Any exception while reading or parsing the take time is swallowed, leaving isDuty false
        // and the icon as the layout set it.
        try {
            String getTimeString = getIntent().getStringExtra("getTime");
            Date date = Util.parseDate(getTimeString);
            // cancelling more than 15 minutes after taking the task counts against the user
            if (System.currentTimeMillis() - date.getTime() > 15 * 60 * 1000) {
                isDuty = true;
                binding.ivIcon.setImageResource(R.drawable.icon_cancel);
            } else {
                isDuty = false;
                binding.ivIcon.setImageResource(R.drawable.icon_wuze);
            }
        } catch (Exception e) {

        }
        initButtonListener();

        // Must run after the fault check above, because the heading it sets is chosen from isDuty.
        initData();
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
                cancelTask(position);
            }
        } else if (id == R.id.btn_cancel_rule) {
            // FLAG_ACTIVITY_NEW_TASK is set because the start uses the application context, and
            // Android requires that flag for activity starts outside an activity context.
            Intent intent = new Intent(this.getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=gz_qx");
            intent.putExtra("title", "取消规则");
            startActivity(intent);
        }
    }

    private void initData() {
        if (isDuty) {
            binding.tvCancelTitle.setText(Html.fromHtml("本次取消有责,任务取消将扣除相应<font color = '#FF7E1C'>完成率</font>"));
        } else {
            binding.tvCancelTitle.setText(Html.fromHtml("本次取消任务<font color = '#FF7E1C'>无责</font>"));
        }
    }

    /**
     * The parameter shadows the field of the same name, and the caller passes the field's current
     * value.
     */
    private void cancelTask(int position) {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        showDialog("取消任务", "");
        OkHttpNetManager.getInstance().requestCancelTask(mTaskID, isflow, position, new StringCallback() {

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
                    // remove local data of this task
                    if (HzmApplication.getInstance().hasAccountData(String.valueOf(mTaskID) + isflow)) {
                        // The key is the task id followed by isflow (task 100 with isflow 1 gives
                        // "1001"), as the task screens store it.
                        HzmApplication.getInstance().removeAccountData(String.valueOf(mTaskID) + isflow);
                    }
                    // update task status
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    // Receivers registered for this action get the new status together with the
                    // task id and flow flag, which tell them which task changed.
                    intent.putExtra("status", 25);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", mTaskID);
                    sendBroadcast(intent);

                    Util.displayToastShort(getApplicationContext(), "任务已取消");
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside rb1 to rb4, such as -1 when the group is cleared, falls through and keeps
        // the previous value.
        switch (checkedId) {
            case R.id.rb1:
                position = 1;
                break;
            case R.id.rb2:
                position = 2;
                break;
            case R.id.rb3:
                position = 3;
                break;
            case R.id.rb4:
                position = 4;
                break;
        }
    }

}
