/*
 * Base screen for fragment-based activities: it locks portrait, adds itself to the application's
 * activity list, and registers an HzmBroadcastReceiver built with itself as the
 * HzmBroadcastInterface for a fixed set of app actions. Of those actions, this class acts only on
 * dispatch_success in onReceive. That handler stores the task JSON and sets isGetDispatch, then
 * shows a summary dialog at once if the app is in the foreground, or on the next onResume
 * otherwise. Only the activity at the end of the application's list shows that dialog. The class
 * also supplies back and chat click handling, a loading dialog and error toasts for network
 * callbacks, and onDestroy undoes the registration, the dialogs and any pending delayed work.
 */
package com.velvivan.hzm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.HzmBroadcastInterface;
import com.velvivan.hzm.HzmBroadcastReceiver;
import com.velvivan.hzm.Manifest;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ChatServiceResult;
import com.velvivan.hzm.data.PushData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BaseSupportActivity extends FragmentActivity implements View.OnClickListener, HzmBroadcastInterface {

    protected HzmApplication mApplication;
    HzmBroadcastReceiver mReceiver;
    protected ImageButton mBackButton;
    protected ImageButton mSearchButton;
    protected int mPageIndex;
    protected int mPageSize = 20;
    protected int mListCount;
    protected Button mTitleButton;
    MyProgressDialog mDialog;
    protected ImageButton mChatButton;
    /**
     * Set by the first back press and cleared in onResume, so repeated taps before the screen goes
     * away reach super.onBackPressed only once.
     */
    private boolean backAlreadyPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mApplication = HzmApplication.getInstance();
        // Removed again in onDestroy; checkShowDisPatchSuccessDialog treats the last entry of this
        // list as the topmost screen.
        mApplication.addActivity(this);
        //接收广播
        mReceiver = new HzmBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velvivan.hzm.place_received");
        filter.addAction("com.velvivan.hzm.count_received");
        filter.addAction("com.velvivan.hzm.appeal_changed");
        filter.addAction("com.velvivan.hzm.appeal_list_changed");
        filter.addAction("com.velvivan.hzm.task_changed");
        filter.addAction("com.velvivan.hzm.image_selected");
        filter.addAction("com.velvivan.hzm.event_money_change");
        filter.addAction("com.velvivan.hzm.event_binding_change");
        filter.addAction("com.velvivan.hzm.event_taskimg_change");
        filter.addAction("com.velvivan.hzm.event_task_status_changed");
        filter.addAction("com.velvivan.hzm.dispatch_success");
        filter.addAction("com.velvivan.hzm.event_bubble_changed");
        filter.setPriority(3);
        // Not exported, as in BaseActivity: only this app's own broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, Manifest.permission.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mApplication.removeActivity(this);
        // Pairs with the registerReceiver call in onCreate; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        unregisterReceiver(mReceiver);
        dismissDialog();
        // Drops the pending 3-second task-detail runnable so it cannot dismiss a dialog or start
        // an activity after this screen is destroyed.
        dispatchHandler.removeCallbacksAndMessages(null);
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        backAlreadyPressed = false;
        // Handles a dispatch_success that arrived while the app was in the background.
        if (isGetDispatch) {//接听派单成功后弹窗
            checkShowDisPatchSuccessDialog(taskData);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        if (!backAlreadyPressed) {
            backAlreadyPressed = true;
            {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Subclasses that point btn_back or btn_chat at this listener get these actions; a
        // subclass overriding onClick must call super to keep them.
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_chat) {
            requestChatServiceAndOpen();
        }
    }

    /**
     * Shows the server message, or the numeric status when the message is empty. Status 102
     * additionally calls HzmApplication.exit and opens LoginActivity with FLAG_ACTIVITY_NEW_TASK.
     */
    public void onHttpError(BaseResult result) {
        if (!TextUtils.isEmpty(result.getMsg())) {
            Util.displayToastShort(getApplicationContext(), result.getMsg());
        } else {
            Util.displayToastShort(getApplicationContext(), result.getStatus());
        }
        if (result.getStatus() == 102) { //未登录可能出现的问题
            HzmApplication.getInstance().exit();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Network-failure hook for request callbacks: it logs the stack trace and shows a generic
     * connection-error toast.
     */
    public void onHeepException(Exception e) {
        e.printStackTrace();
        Util.displayToastShort(getApplicationContext(), "网络连接异常，请稍后重试");
    }

    /**
     * Pending-dispatch flag and its JSON payload, set in onReceive and cleared by
     * showDisPatchSuccessDialog or by a failed top-of-stack check.
     */
    public boolean isGetDispatch = false;
    public String taskData;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each live instance registers its own receiver, so every open screen gets this broadcast;
        // the check below limits the dialog to the last activity in the list.
        if (intent.getAction().equals("com.velvivan.hzm.dispatch_success")) {
            isGetDispatch = true;
            taskData = intent.getStringExtra("taskData");
            // When the app is not in the foreground, only the flag and data are kept, and onResume
            // shows the dialog later.
            if (Util.isForeground(HzmApplication.getInstance())) {
                checkShowDisPatchSuccessDialog(taskData);
            }
        }
    }

    /***
     * 当前拦截到的是栈顶的Activity
     *
     * @param taskData
     */
    public void checkShowDisPatchSuccessDialog(String taskData) {
        List<Activity> activityList = HzmApplication.getInstance().getActivityList();
        // Example: with the list [Main, Detail], only Detail passes this check. Main clears
        // isGetDispatch, so its own later onResume shows no second dialog.
        if (activityList.size() > 0
                && this == activityList.get(activityList.size() - 1)) {
            showDisPatchSuccessDialog(taskData);
        } else { //不在栈顶的Activity不弹出提示
            isGetDispatch = false;
        }
    }

    /**
     * Creates a new progress dialog only when none is showing, so repeated calls during loading do
     * not stack dialogs. Any exception from creating or showing it is caught and logged.
     */
    protected synchronized void showDialog(String title, String content) {
        if (mDialog == null || !mDialog.isShowing()) {
            try {
                mDialog = new MyProgressDialog(this, "Loading...");
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setOwnerActivity(BaseSupportActivity.this);
                mDialog.setCancelable(true);
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected synchronized void showDialog() {
        showDialog("", "");
    }

    /**
     * Dismisses only while the dialog is showing and has an owner activity. The field is cleared
     * even if dismiss throws, so the next showDialog builds a fresh dialog.
     */
    protected synchronized void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            Activity activity = mDialog.getOwnerActivity();
            if (activity != null) {
                try {
                    mDialog.dismiss();
                    mDialog = null;
                } catch (Exception e) {
                    mDialog = null;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Falls back to platform 0 on any failure: on a network error, and on a response that cannot
     * be parsed, because the empty catch leaves plat at 0.
     */
    private void requestChatServiceAndOpen() {//获取聊天平台
        OkHttpNetManager.getInstance().requestChatServicePlat(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                TaskDataUtil.startChatService(BaseSupportActivity.this, 0);
            }

            @Override
            public void onResponse(String response) {
                int plat = 0;
                try {
                    ChatServiceResult mParser = JSON.parseObject(response, ChatServiceResult.class);
                    plat = mParser.getPlat();
                } catch (Exception e) {
                }
                TaskDataUtil.startChatService(BaseSupportActivity.this, plat);
            }
        });
    }

    private MaterialDialog materialDialog;
    /**
     * Runs the delayed transition from the dialog to the task detail screen; onDestroy removes its
     * callbacks.
     */
    private Handler dispatchHandler = new Handler();

    public void showDisPatchSuccessDialog(String response) {
        // Cleared first so onResume does not show the same dispatch again, even if parsing below
        // fails.
        isGetDispatch = false;
        if (TextUtils.isEmpty(response)) {
            Util.displayToastShort(getApplicationContext(), "请到我的已接任务中查看");
        } else {
            try {
                final PushData pushData = JSON.parseObject(response, PushData.class);
                // Built once and then reused. Because of the isShowing check below, a second
                // dispatch that arrives while the dialog is up is ignored.
                if (materialDialog == null) {
                    materialDialog = new MaterialDialog.Builder(this)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .customView(R.layout.layout_dialog_dispatch_success, true)
                            .build();
                }
                if (!materialDialog.isShowing()) {
                    TextView tv_type = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_type);
                    tv_type.setText(TaskDataUtil.getTaskTypePushString(pushData.getTask_type()));
                    //底价
                    LinearLayout linearLayout = (LinearLayout) materialDialog.getCustomView().findViewById(R.id.lin_price);
                    // For task types that TaskDataUtil.isFlowTask accepts, the price row is
                    // hidden; other types show the price followed by 元.
                    if (TaskDataUtil.isFlowTask(pushData.getTask_type())) {
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        TextView tv_price = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_price);
                        tv_price.setText(pushData.getPrice() + "元");
                    }
                    //佣金
                    TextView tv_money = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_money);
                    tv_money.setText(pushData.getUsergetcommission() + "元");
                    //时长
                    TextView tv_time = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_time);
                    int time = pushData.getExpiressecond();
                    tv_time.setText(Util.getTimeHourMinString(time));

                    materialDialog.show();
                    // After 3000 ms the dialog closes and the detail screen chosen by TaskDataUtil
                    // from task type, refund type and limit-back value opens with the task id and
                    // type.
                    dispatchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            materialDialog.dismiss();
                            Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), pushData.getTask_type(),pushData.getIs_refundtype(),pushData.getIs_limit_back());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", pushData.getId());
                            intent.putExtra("taskType", pushData.getTask_type());
                            startActivity(intent);
                        }
                    }, 3000);
                }
            } catch (Exception e) {
                Util.displayToastShort(getApplicationContext(), "请到我的已接任务中查看");
            }
        }
    }


}
