/*
 * Base screen for the app's activities. On create it locks portrait, adds itself to the
 * application's activity list, registers one receiver for the app's broadcast actions plus
 * connectivity changes, and starts the two push SDKs; onDestroy undoes this. A dispatch-success
 * broadcast stores the task JSON in taskData and sets isGetDispatch, and
 * checkShowDisPatchSuccessDialog shows it only on the last activity in the application's list,
 * while other instances clear the flag. A pending flag is checked again in onResume. The class
 * also shares one progress dialog, HTTP error toasts with a return to login on status 102, chat
 * opening and pull-to-refresh setup.
 */
package com.velvivan.hzm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.velvivan.hzm.service.GeTuiIntentService;
import com.velvivan.hzm.service.GeTuiPushService;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyProgressDialog;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.velvivan.hzm.widgets.ptrcustomheader.PtrMyTextHeader;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaseActivity extends Activity implements View.OnClickListener, HzmBroadcastInterface {
    protected int mListCount;//列表返回记录数
    protected int mPageSize = 20;
    protected int mPageIndex;

    protected ImageButton mBackButton;//后退按钮
    protected ImageButton mChatButton;
    protected Button mTitleButton;
    protected Button mOtherButton;//其他按钮
    protected HzmApplication mApplication;
    /**
     * Created in onCreate and unregistered in onDestroy, so it receives broadcasts only between
     * those two calls.
     */
    HzmBroadcastReceiver mReceiver;
    protected ImageButton mSearchButton;//搜索按钮
    /**
     * Current progress dialog, or null when none exists; only showDialog creates it and only
     * dismissDialog sets it back to null.
     */
    MyProgressDialog mDialog;
    protected TextView mUnreadView;

    /**
     * Built lazily on the first dispatch with a custom layout and reused afterwards; its views are
     * filled again before each show.
     */
    private MaterialDialog materialDialog;
    /**
     * Runs the delayed dismiss-and-open step; onDestroy drops its queued callbacks, so no task
     * detail screen opens after this activity is gone.
     */
    private Handler dispatchHandler = new Handler();

    public String taskData;//任务派发成功时候的数据

    private boolean backAlreadyPressed = false;
    /**
     * Subscriptions tied to this screen; each one is disposed in onDestroy so its callbacks stop
     * with the activity.
     */
    public ArrayList<Disposable> disposables = new ArrayList<Disposable>();
    public boolean isGetDispatch = false;//当前有无派发成功的任务推送
    //创建时候的操作
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mApplication = HzmApplication.getInstance();
        // Removed again in onDestroy; checkShowDisPatchSuccessDialog treats the last entry of this
        // list as the top screen.
        mApplication.addActivity(this);

        mReceiver = new HzmBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velvivan.hzm.place_received");
        filter.addAction("com.velvivan.hzm.count_received");
        filter.addAction("com.velvivan.hzm.appeal_changed");
        filter.addAction("com.velvivan.hzm.appeal_changed_cancel");
        filter.addAction("com.velvivan.hzm.appeal_list_changed");
        filter.addAction("com.velvivan.hzm.task_changed");
        filter.addAction("com.velvivan.hzm.image_selected");
        filter.addAction("com.velvivan.hzm.event_money_change");
        filter.addAction("com.velvivan.hzm.event_binding_change");
        filter.addAction("com.velvivan.hzm.event_taskimg_change");
        filter.addAction("com.velvivan.hzm.event_task_status_changed");
        filter.addAction("com.velvivan.hzm.dispatch_success");
        filter.addAction("com.velvivan.hzm.event_bubble_changed");
        filter.addAction("com.velvivan.hzm.event_juhuasuan_service_stop");
        filter.addAction("com.velvivan.hzm.event_juhuasuan_service_data");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(3);
        // The receiver is not exported, so only this app's own broadcasts and system broadcasts
        // such as CONNECTIVITY_ACTION reach it; below API 33 a signature permission that only
        // this app holds does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(mReceiver, filter, Manifest.permission.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        //个推设置
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        // Push messages from this SDK are delivered to GeTuiIntentService.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        //友盟推送设置
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

    }
    //销毁时的操作
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposables();
        mApplication.removeActivity(this);
        this.unregisterReceiver(mReceiver);
        dismissDialog();
        // Cancels a pending three-second dismiss-and-open posted by showDisPatchSuccessDialog.
        dispatchHandler.removeCallbacksAndMessages(null);
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed here.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
    }


    //释放所有订阅
    private void clearDisposables() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    //恢复时的操作
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Re-arms the back guard, so back works again after the user returns to this screen.
        backAlreadyPressed = false;
        if (isGetDispatch) {//有任务派发成功,在Resume时候判断当前页面是不是最顶层的页面
            checkShowDisPatchSuccessDialog(taskData);
        }
    }

    //暂停时候的操作
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //后退按钮操作
    @Override
    public void onBackPressed() {
        // The flag is reset in onResume, so this instance forwards back to the system at most once per resume.
        if (!backAlreadyPressed) {
            backAlreadyPressed = true;
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        // Goes through onBackPressed so the once-per-resume guard also applies to the back button.
        if (v.getId() == R.id.btn_back) {
            BaseActivity.this.onBackPressed();
        } else if (v.getId() == R.id.btn_chat) {
            requestChatServiceAndOpen();
        }
    }

    //重写http请求错误方法
    public void onHttpError(BaseResult result) {//请求网络错误,应该包括登录不了,session过期
        String msg = result.getMsg();
        // Falls back to showing the numeric status when the server sends no message text.
        if (!TextUtils.isEmpty(msg)) {
            Util.displayToastShort(this.getApplicationContext(), result.getMsg());
        } else {
            Util.displayToastShort(this.getApplicationContext(), result.getStatus());
        }
        // Status 102 ends every tracked activity through exit() and then starts the login screen
        // in a new task.
        if (result.getStatus() == 102) {
            HzmApplication.getInstance().exit();
            Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //重写http网络错误方法
    public void onHeepException(Exception exception) {
        exception.printStackTrace();
        Util.displayToastShort(this.getApplicationContext(), "网络连接异常，请稍后重试");
    }

    //接收广播创建时候的操作
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only dispatch_success is handled here. taskData is null if the extra is missing, and
        // showDisPatchSuccessDialog then shows a toast instead of the dialog.
        if (intent.getAction().equals("com.velvivan.hzm.dispatch_success")) {
            isGetDispatch = true;
            taskData = intent.getStringExtra("taskData");
            //应用在前台时才检查是否显示对话框
            if (Util.isForeground(HzmApplication.getInstance())) {
                checkShowDisPatchSuccessDialog(taskData);
            }
        }
    }

    /**
     * 表示有任务派发成功,判断当前页面是不是最顶层的页面
     *
     * @param taskData 派发成功的任务数据
     */
    public void checkShowDisPatchSuccessDialog(String taskData) {
        // Matching is by instance, so only the last-added screen counts as the top screen.
        // Every other receiver clears its flag, so it will not replay
        // the dialog on resume.
        List<Activity> activityList = HzmApplication.getInstance().getActivityList();
        // With a list [A, B], B shows the dialog and A clears its flag. With an empty list, every
        // receiver clears its flag and nothing is shown.
        if (activityList.size() > 0
                && this == activityList.get(activityList.size() - 1)) {
            showDisPatchSuccessDialog(taskData);
        } else {
            isGetDispatch = false;
        }
    }


    /**
     * 创建一个dialog
     */
    protected synchronized void showDialog(String title, String message) {
        // Only one progress dialog exists at a time. It always shows "Loading..." whatever title
        // and message are passed, and a call while one is showing does nothing.
        if (mDialog == null || !mDialog.isShowing()) {
            try {
                mDialog = new MyProgressDialog(this, "Loading...");
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setOwnerActivity(this);
                mDialog.setCancelable(true);
                mDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected synchronized void showDialog() {
        showDialog("", "");
    }

    protected synchronized void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
                // mDialog is reset on success and on failure, so a later showDialog always creates
                // a fresh dialog.
                mDialog = null;
            } catch (Exception ex) {
                mDialog = null;
                ex.printStackTrace();
            }
        }
    }

    private void requestChatServiceAndOpen() {
        OkHttpNetManager.getInstance().requestChatServicePlat(new StringCallback() {
            @Override
            public void onResponse(String response) {
                // 0 is the platform used when the response cannot be parsed.
                int plat = 0;
                try {
                    ChatServiceResult result = JSON.parseObject(response, ChatServiceResult.class);
                    plat = result.getPlat();
                } catch (Exception e) {

                }
                // A response whose plat field is 2 opens chat with platform 2; malformed JSON
                // keeps plat at 0.
                TaskDataUtil.startChatService(BaseActivity.this, plat);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure still opens chat, using platform 0.
                TaskDataUtil.startChatService(BaseActivity.this, 0);
            }
        });
    }

    /**
     * Empty here; it does nothing unless a subclass overrides it.
     */
    public void initButtonListener() {

    }

    protected void initSwipeRefreshLayout(MySwipeRefreshLayout mSwipeRefreshLayout) {
        // The refresh spinner cycles through these four system colors.
        mSwipeRefreshLayout.setColorScheme(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    protected void initPtrRefreshLayoutNormal(Context context, PtrFrameLayout ptrFrameLayout, PtrHandler ptrHandler) {
        PtrMyTextHeader header = new PtrMyTextHeader(context);
        ptrFrameLayout.setHeaderView(header);
        // The header is both the view and a UI handler, so it follows the pull and refresh states
        // that the frame reports.
        ptrFrameLayout.addPtrUIHandler(header);
        // Stops a sideways swipe from starting a pull.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // set handler
        ptrFrameLayout.setPtrHandler(ptrHandler);
        // With a 100px header, releasing after a pull of 80px or more starts a refresh.
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.8f);
    }

    public void showDisPatchSuccessDialog(final String taskData) {
        //show数据
        isGetDispatch = false;
        if (TextUtils.isEmpty(taskData)) {
            //显示toast就OK
            Util.displayToastShort(this.getApplicationContext(), "请到我的已接任务中查看");
        } else {
            try {
                // Bad JSON throws here and ends in the catch block, which shows the same toast as
                // empty data.
                PushData pushData = JSON.parseObject(taskData, PushData.class);
                if (materialDialog == null) {
                    materialDialog = new MaterialDialog.Builder(this)
                            .cancelable(false).canceledOnTouchOutside(false)
                            .customView(R.layout.layout_dialog_dispatch_success, true)
                            .build();
                }
                // While the dialog is already showing, a new dispatch is dropped with no toast.
                if (!materialDialog.isShowing()) {
                    TextView tv_type = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_type);
                    tv_type.setText(TaskDataUtil.getTaskTypePushString(pushData.getTask_type()));
                    LinearLayout linearLayout = (LinearLayout) materialDialog.getCustomView().findViewById(R.id.lin_price);
                    // Flow tasks hide the price row; other types show it, so a price of 30 reads
                    // "30元".
                    if (TaskDataUtil.isFlowTask(pushData.getTask_type())) {
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        TextView tv_price = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_price);
                        tv_price.setText(pushData.getPrice() + "元");
                    }
                    TextView tv_money = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_money);
                    tv_money.setText(pushData.getUsergetcommission() + "元");
                    TextView tv_time = (TextView) materialDialog.getCustomView().findViewById(R.id.tv_time);
                    int time = pushData.getExpiressecond();
                    tv_time.setText(Util.getTimeHourMinString(time));//计算时间
                    materialDialog.show();
                    // After 3000 ms the dialog closes and the task detail screen opens for the
                    // task id and type in pushData.
                    dispatchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            materialDialog.dismiss();
                            //打开已接任务详情
                            Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), pushData.getTask_type(), pushData.getIs_refundtype(), pushData.getIs_limit_back());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", pushData.getId());
                            intent.putExtra("taskType", pushData.getTask_type());
                            startActivity(intent);
                        }
                    }, 3000);
                }
            } catch (Exception e) {
                //显示toast就OK
                Util.displayToastShort(getApplicationContext(), "请到我的已接任务中查看");
            }
        }
    }
}
