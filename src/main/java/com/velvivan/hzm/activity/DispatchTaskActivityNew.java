/*
 * Drives the screen where a user turns on automatic task taking for up to four linked buyer
 * accounts (tb, jd, mgj, mls) and then waits for a task to be assigned. On each resume it loads
 * the accounts, then asks the server whether taking is already on; a nonzero bindid restores the
 * running state using the server's times. Starting sends the push client id and the bindids of the
 * checked accounts. While running, a one-second runnable advances an elapsed-time label and a
 * second runnable polls the wait result every 60 seconds. actionRotateAnim moves between idle and
 * running by setting isRotate, the view model's dispatching flag, the spinning ring, both timers
 * and the button states together.
 */
package com.velvivan.hzm.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.TakeAccountsData;
import com.velvivan.hzm.data.TakeAccountsResult;
import com.velvivan.hzm.data.TriggerStatusResult;
import com.velvivan.hzm.databinding.ActivityDispatchTaskNewBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.GeTuiIntentService;
import com.velvivan.hzm.service.GeTuiPushService;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.DispatchTaskViewModelNew;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registered as the checked-change listener of the four account switches, so each switch state is
 * copied into the view model that startDispatchTask reads.
 */
public class DispatchTaskActivityNew extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    boolean isCheckError = false;

    ActivityDispatchTaskNewBinding binding;
    /**
     * Holds the accounts and the switch states; its dispatching flag is what blocks the account
     * tiles in onClick.
     */
    DispatchTaskViewModelNew viewModel;

    /**
     * Start of the current taking period in epoch milliseconds. It comes from the server's itime
     * when a run is restored, or from the local clock when the run is started here.
     */
    private long dispatchTime;
    /**
     * Advanced by 1000 on each countdown tick instead of reading the system time; its difference
     * from dispatchTime is the elapsed time shown in the label.
     */
    private long currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispatch_task_new);

        viewModel = new DispatchTaskViewModelNew();
        binding.setViewModel(viewModel);

        // initView must run before anything calls actionRotateAnim, which uses objectAnimator
        // directly.
        initView();
        initButtonListener();
    }

    private void initView() {
        binding.layoutHeader.tvTitle.setText("接任务");
        binding.layoutHeader.btnBack.setVisibility(View.VISIBLE);

        binding.layoutHeader.tvRight.setText("接单没反应？");
        binding.layoutHeader.tvRight.setVisibility(View.VISIBLE);

        // One full turn per second, repeated forever with a linear interpolator so the ring spins
        // at a constant speed; only actionRotateAnim starts and stops it.
        objectAnimator = ObjectAnimator.ofFloat(binding.ivCircleRoate, "rotation", 0f, 360f);
        objectAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());

        // Records the last angle so a later restart continues from it instead of snapping back to
        // 0; e.g. stopping at 90 makes the next run turn from 90 to 450.
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                endValue = (float) animation.getAnimatedValue();
            }
        });
    }

    /**
     * Every tile, switch and button is wired to this activity; whether a tile reacts depends on
     * the dispatching flag checked in onClick.
     */
    @Override
    public void initButtonListener() {
        super.initButtonListener();

        binding.layoutHeader.btnBack.setOnClickListener(this);

        binding.ivRule.setOnClickListener(this);

        binding.flSetTb.setOnClickListener(this);
        binding.flSetJd.setOnClickListener(this);
        binding.flSetMgj.setOnClickListener(this);
        binding.flSetMls.setOnClickListener(this);

        binding.flSetTbGet.setOnClickListener(this);
        binding.flSetJdGet.setOnClickListener(this);
        binding.flSetMgjGet.setOnClickListener(this);
        binding.flSetMlsGet.setOnClickListener(this);

        binding.flSetTbNo.setOnClickListener(this);
        binding.flSetJdNo.setOnClickListener(this);
        binding.flSetMgjNo.setOnClickListener(this);
        binding.flSetMlsNo.setOnClickListener(this);

        binding.switchTb.setOnCheckedChangeListener(this);
        binding.switchJd.setOnCheckedChangeListener(this);
        binding.switchMgj.setOnCheckedChangeListener(this);
        binding.switchMls.setOnCheckedChangeListener(this);

        binding.btnDispatch.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);

        binding.layoutHeader.tvRight.setOnClickListener(this);

    }


    @Override
    public void onResume() {
        // Accounts are reloaded on every resume, and requestTakeAccounts calls
        // requestTriggerStatus only on success, so a run is restored only after the accounts are
        // in the view model.
        super.onResume();

        // One empty progress dialog covers both requests; it is dismissed by either reply.
        showDialog("", "");
        requestTakeAccounts();

        // When isGetDispatch is set, the success dialog is shown again with taskData each time the
        // screen returns.
        if (isGetDispatch) {
            showDisPatchSuccessDialog(taskData);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both timers stop while paused. removeDispatchCallbacks also resets the two times to now,
        // and the status request on the next resume puts the server times back if a run is still
        // open.
        stopWaitRequest();
        removeDispatchCallbacks();

    }

    @Override
    public void onDestroy() {
        // Cancelling the infinite rotation keeps it from running on after the views are gone.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取任务接单状态开关
     */
    private void requestTriggerStatus() {
        // Only a dispatch shown as running when asking is reset by the reply; one started after
        // the request went out is newer than the reply.
        final boolean wasRotating = isRotate;
        OkHttpNetManager.getInstance().requestTriggerStatus(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                TriggerStatusResult statusResult = null;
                // An unparseable reply shows a toast and closes the activity.
                try {
                    statusResult = JSON.parseObject(response, TriggerStatusResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    finish();
                    return;
                }

                if (statusResult.isSuccess()) {
                    // A nonzero bindid means the server reports an open taking period. Its itime
                    // and systime set the elapsed time; e.g. an itime 330 seconds before systime
                    // makes the label start at 330000 ms and then count up locally.
                    if (statusResult.getBindid() != 0) {
                        try {
                            dispatchTime = Util.parseDate(statusResult.getItime()).getTime();
                            currentTime = Util.parseDate(statusResult.getSystime()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        actionRotateAnim(true);
                    } else if (wasRotating) {
                        actionRotateAnim(false);
                    }
                } else {
                    onHttpError(statusResult);
                }


            }
        });

    }

    /**
     * 获取买号信息
     */
    private void requestTakeAccounts() {
        OkHttpNetManager.getInstance().requestTakeAccounts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                TakeAccountsResult takeAccountsResult = null;
                try {
                    // A reply that cannot be parsed shows a toast and closes the screen, so no
                    // status request follows.
                    takeAccountsResult = JSON.parseObject(response, TakeAccountsResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试~");
                    finish();
                    return;
                }
                if (takeAccountsResult.isSuccess()) {
                    // The view model gets the accounts before the status request, so a restored
                    // run has them for startDispatchTask and the tiles.
                    viewModel.setTakeAccountsResult(takeAccountsResult);
                    requestTriggerStatus();
                } else {
                    onHttpError(takeAccountsResult);
                }
                dismissDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Account tiles respond only while no taking period runs, so the selection cannot change
        // during an active run. The dispatch, close, rule and help controls below are handled in
        // either state.
        if (viewModel.getIsTaskDispatching() == false) {
            // A platform count of 0 shows the bind prompt instead of the chooser. Each tile passes
            // its own plat code (1, 3, 4 or 2) together with its data and count.
            if (v.getId() == R.id.fl_set_tb) {
                if (viewModel.getTbplatnum() == 0) {
                    showGoBindDialog("你还没有绑定淘宝账号，立即去绑定吧");
                } else {
                    goChooseTaskActivity(1, viewModel.getTbData(), viewModel.getTbplatnum());
                }

            } else if (v.getId() == R.id.fl_set_jd) {
                if (viewModel.getJdplatnum() == 0) {
                    showGoBindDialog("你还没有绑定京东账号，立即去绑定吧");
                } else {
                    goChooseTaskActivity(3, viewModel.getJdData(), viewModel.getJdplatnum());
                }


            } else if (v.getId() == R.id.fl_set_mgj) {
                if (viewModel.getMgjplatnum() == 0) {
                    showGoBindDialog("你还没有绑定蘑菇街账号，立即去绑定吧");
                } else {
                    goChooseTaskActivity(4, viewModel.getMgjData(), viewModel.getMgjplatnum());
                }


            } else if (v.getId() == R.id.fl_set_mls) {
                if (viewModel.getMlsplatnum() == 0) {
                    showGoBindDialog("你还没有绑定美丽说账号，立即去绑定吧");
                } else {
                    goChooseTaskActivity(2, viewModel.getMlsData(), viewModel.getMlsplatnum());
                }


            } else if (v.getId() == R.id.fl_set_tb_get) {
                // The _get tiles open the chooser directly, without checking the count.
                goChooseTaskActivity(1, viewModel.getTbData(), viewModel.getTbplatnum());
            } else if (v.getId() == R.id.fl_set_jd_get) {
                goChooseTaskActivity(3, viewModel.getJdData(), viewModel.getJdplatnum());
            } else if (v.getId() == R.id.fl_set_mls_get) {
                goChooseTaskActivity(2, viewModel.getMlsData(), viewModel.getMlsplatnum());
            } else if (v.getId() == R.id.fl_set_mgj_get) {
                goChooseTaskActivity(4, viewModel.getMgjData(), viewModel.getMgjplatnum());
            } else if (v.getId() == R.id.fl_set_tb_no) {
                // Only the tb _no tile opens the chooser when more than one account exists; the
                // other _no tiles always show the account status message.
                if (viewModel.getTbplatnum() > 1){
                    goChooseTaskActivity(1, viewModel.getTbData(), viewModel.getTbplatnum());
                }else{
                    showSetNoMessage(viewModel.getTbData());
                }
            } else if (v.getId() == R.id.fl_set_jd_no) {
                showSetNoMessage(viewModel.getJdData());
            } else if (v.getId() == R.id.fl_set_mgj_no) {
                showSetNoMessage(viewModel.getMgjData());
            } else if (v.getId() == R.id.fl_set_mls_no) {
                showSetNoMessage(viewModel.getMlsData());
            }
        }

        if (v.getId() == R.id.btn_dispatch) {

            // At least one switch must be on. These flags are kept in step with the switches by
            // onCheckedChanged.
            if (viewModel.getIsTbChecked() == false
                    && viewModel.getIsJdChecked() == false
                    && viewModel.getIsMgjChecked() == false
                    && viewModel.getIsMlsChecked() == false) {
                Util.displayToastShort(getApplicationContext(), "当前未选择任何接单账号");
            } else {
                startDispatchTask();
            }
        } else if (v.getId() == R.id.btn_close) {
            cancelDispatchTask();
        } else if (v.getId() == R.id.iv_rule) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=gz_jd_wcl");
            intent.putExtra("title", "规则说明");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_right) {
            showCommitHelpDialog();
        }
    }

    /**
     * Help dialog shown from the header's right-hand text. The text goes through Html.fromHtml, so
     * any markup in it is rendered; the button or a touch outside closes it.
     */
    public void showCommitHelpDialog() {
        String text = "遇到点击接单按钮没有反应的情况，请到手机系统设置或手机安全中心里面找到通知管理，找到淘点金APP，打开淘点金的通知开关。";
        MaterialDialog helpDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(Html.fromHtml(text))
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("好的")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        helpDialog.show();
    }

    /**
     * Cancels without leaving the screen; the poller calls the overload with true instead, so the
     * screen finishes after a successful cancel.
     */
    private void cancelDispatchTask() {
        cancelDispatchTask(false);
    }

    private void cancelDispatchTask(final boolean isCloseActivity) {
        // Disabled during the request to block repeated cancels. Every failure path enables it
        // again, while on success actionDisappear disables it and hides it.
        binding.btnClose.setEnabled(false);


        OkHttpNetManager.getInstance().requestCancelDispatchTask(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                binding.btnClose.setEnabled(true);
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                // Any parse or callback exception counts as a failed cancel and enables the close
                // button again.
                try {
                    BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
                    if (baseResult.isSuccess()) {
                        // Returns the screen to idle before an optional finish, which stops both
                        // timers.
                        actionRotateAnim(false);
                        if (isCloseActivity) {
                            finish();
                        }
                    } else {
                        binding.btnClose.setEnabled(true);
                        onHttpError(baseResult);
                    }

                } catch (Exception e) {
                    binding.btnClose.setEnabled(true);
                    Util.displayToastShort(getApplicationContext(), "无法取消...ORZ");
                }
            }
        });


    }

    private void initPushManager() {
        // Starts the push SDK with the app's service classes, tags the device with the stored user
        // id, and binds an alias made from the MD5 of the device id.
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);

        Tag mTag = new Tag();
        mTag.setName(mApplication.getAccountData("key_userid"));

        PushManager.getInstance().setTag(getApplicationContext(), new Tag[]{mTag}, "001");
        PushManager.getInstance().bindAlias(getApplicationContext(), Util.MD5(Util.getDeviceid(HzmApplication.getInstance())));
    }

    private void startDispatchTask() {
        // Disabled first so a second tap cannot send another trigger. Every early return and
        // failure path enables it again; on success actionRotateAnim keeps it disabled and shows
        // the running text.
        binding.btnDispatch.setEnabled(false);

        // The push client id is read from account data first. It is fetched from the push SDK only
        // when missing, and then cached; if neither source has one, the request is not sent.
        String pushId = HzmApplication.getInstance().getAccountData("key_push_client_id");
        if (TextUtils.isEmpty(pushId)) {
            pushId = PushManager.getInstance().getClientid(getApplicationContext());

            if (TextUtils.isEmpty(pushId)) {
                Util.displayToastShort(getApplicationContext(), "请稍等重试或尝试重新登录,若始终无法开启,请耐心等待下版更新解决");
                binding.btnDispatch.setEnabled(true);
                return;
            }
            HzmApplication.getInstance().setAccountData("key_push_client_id", pushId);
        }

        // A bindid stays 0 for any platform whose switch is off or whose account data is null;
        // e.g. with only jd checked the request gets pushId, 0, jd's bindid, 0, 0.
        int tbBindId = 0;
        int jdBindId = 0;
        int mlsBindId = 0;
        int mgjBindId = 0;

        if (viewModel.getIsTbChecked()) {
            TakeAccountsData tbData = viewModel.getTbData();
            if (tbData != null) {
                tbBindId = tbData.getBindid();
            }
        }

        if (viewModel.getIsJdChecked()) {
            TakeAccountsData jdData = viewModel.getJdData();
            if (jdData != null) {
                jdBindId = jdData.getBindid();
            }
        }

        if (viewModel.getIsMlsChecked()) {
            TakeAccountsData mlsData = viewModel.getMlsData();
            if (mlsData != null) {
                mlsBindId = mlsData.getBindid();
            }
        }

        if (viewModel.getIsMgjChecked()) {
            TakeAccountsData mgjData = viewModel.getMgjData();
            if (mgjData != null) {
                mgjBindId = mgjData.getBindid();
            }
        }

        // The argument order is tb, jd, mls, mgj. Only success changes the state; failures enable
        // the button again and report through onHeepException, onHttpError or a toast.
        OkHttpNetManager.getInstance().requestTriggerTask(pushId,
                tbBindId, jdBindId, mlsBindId, mgjBindId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        binding.btnDispatch.setEnabled(true);
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
                            if (baseResult.isSuccess()) {

                                // Both times are set to the local clock, so the label starts at 0
                                // and the first quarter-hour toast comes after 900 ticks.
                                dispatchTime = System.currentTimeMillis();
                                currentTime = System.currentTimeMillis();

                                actionRotateAnim(true);
                            } else {
                                binding.btnDispatch.setEnabled(true);
                                onHttpError(baseResult);
                            }

                        } catch (Exception e) {
                            binding.btnDispatch.setEnabled(true);
                            Util.displayToastShort(getApplicationContext(), "无法接单，请重试...ORZ");
                        }
                    }
                });
    }

    /**
     * Shows why an account cannot take tasks, based on accstatus: 0 gives a review toast, 2 the
     * refusal dialog, 3 the freeze dialog, and any other value does nothing. The data must be
     * non-null, because getAccstatus is called on it directly.
     */
    private void showSetNoMessage(TakeAccountsData takeAccountsData) {
        int status = takeAccountsData.getAccstatus();
        if (status == 0) {
            Util.displayToastShort(getApplicationContext(), "账号正在审核中，审核通过才能接任务哦");
        } else if (status == 2) {
            showRefuseDialog(takeAccountsData);
        } else if (status == 3) {
            showFreezeDialog(takeAccountsData);
        }
    }


    /************************************************* 接任务相关 **********************************************************/

    /**
     * 接任务相关
     */
    float endValue;

    /**
     * True while a taking period is shown as running. The poller checks it before each request,
     * and requestTriggerStatus takes a copy of it when it sends.
     */
    boolean isRotate;
    /**
     * Built once in initView and reused for every start, with new float values set each time.
     */
    ObjectAnimator objectAnimator;

    /**
     * Drives the one-second elapsed-time ticks. It is kept apart from handler so that clearing one
     * timer with removeCallbacksAndMessages(null) leaves the other running.
     */
    private Handler dispatchTimeHandler = new Handler();

    /**
     * Each tick shows currentTime minus dispatchTime, then adds 1000 to currentTime and reposts
     * itself, so time advances by tick count rather than by the system clock.
     */
    private Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                long between = (currentTime - dispatchTime);// 得到两者的毫秒数

                // A toast appears each time the elapsed time is an exact positive multiple of
                // 900000 ms. Because it grows by 1000 per tick, this lines up only when the
                // starting difference is a whole number of seconds; e.g. a start of 0 reaches
                // 900000 after 900 ticks.
                long quarterHourTime = 15 * 60 * 1000;
                if (between > 0 && between % quarterHourTime == 0) {
                    showLongTimeNoPickDialog();
                }

                binding.tvTime.setText(Util.getTimeCountdown(between));

                currentTime = currentTime + 1000;

                // Reposting is what keeps the count going; removeDispatchCallbacks stops it by
                // clearing this handler.
                dispatchTimeHandler.postDelayed(this, 1000);
            } catch (Exception e) {
            }

        }
    };


    /**
     * Schedules the 60-second wait-result polls.
     */
    private Handler handler = new Handler();

    /**
     * Sends one wait-result request per run; only status 800 schedules the next one, 60 seconds
     * later.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            if (isRotate) {
                OkHttpNetManager.getInstance().requestWaitResult(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        stopWaitRequest();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
                            int status = baseResult.getStatus();
                            // Statuses 0 and 801 both end the run with the success dialog, 0 with
                            // the server message and 801 with an empty one. 900 cancels on the
                            // server and closes the screen once the cancel succeeds. Any other
                            // status schedules nothing, so polling stops.
                            if (status == 0) {
                                showDisPatchSuccessDialog(baseResult.getMsg());
                                actionRotateAnim(false);
                            } else if (status == 800) {
                                handler.postDelayed(runnable, 60 * 1000);
                            } else if (status == 801) {
                                showDisPatchSuccessDialog("");
                                actionRotateAnim(false);
                            } else if (status == 900) {
                                cancelDispatchTask(true);
                            }
                        } catch (Exception e) {
                            stopWaitRequest();
                        }
                    }
                });

            } else {
                // Reached when the run ended before the delay ran out; it clears any pending poll.
                stopWaitRequest();
            }
        }
    };


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors each switch into the view model, whose flags are what onClick and
        // startDispatchTask read.
        if (buttonView.getId() == R.id.switch_tb) {
            viewModel.setTbChecked(isChecked);
        } else if (buttonView.getId() == R.id.switch_jd) {
            viewModel.setJdChecked(isChecked);
        } else if (buttonView.getId() == R.id.switch_mgj) {
            viewModel.setMgjChecked(isChecked);
        } else if (buttonView.getId() == R.id.switch_mls) {
            viewModel.setMlsChecked(isChecked);
        }
    }


    /**
     * Turning off stops both timers, hides the ring and label, restores the dispatch button and
     * shrinks away the close button. Turning on schedules the first poll 60 seconds out, starts
     * the per-second label and shows the close button.
     */
    private void actionRotateAnim(boolean actionRotate) {

        isRotate = actionRotate;
        viewModel.setTaskDispatching(isRotate);

        if (isRotate == false) {
            stopWaitRequest();

            binding.ivCircleRoate.setVisibility(View.INVISIBLE);

            removeDispatchCallbacks();
            binding.tvTime.setVisibility(View.INVISIBLE);

            binding.btnDispatch.setEnabled(true);
            binding.btnDispatch.setText("接单");

            actionDisappear(binding.btnClose);
            // setFloatValues(0, endValue) followed by end() jumps the rotation to endValue, so the
            // ring keeps its last angle and the next start resumes from there.
            objectAnimator.setFloatValues(0, endValue);
            objectAnimator.end();
        } else {
            startWaitRequest();

            binding.ivCircleRoate.setVisibility(View.VISIBLE);

            // Posts the first tick at once, so the label is filled in right away.
            dispatchTimeHandler.post(dispatchRunnable);
            binding.tvTime.setVisibility(View.VISIBLE);

            binding.btnDispatch.setEnabled(false);
            binding.btnDispatch.setText("接单中");

            actionAppear(binding.btnClose);

            // Spins from the kept angle through one full turn, e.g. 90 to 450, repeating every
            // second.
            objectAnimator.setFloatValues(endValue, endValue + 360);
            objectAnimator.start();
        }

    }

    /**
     * Clears every pending tick and resets both times to now, so the elapsed value restarts at 0
     * unless server times are applied later.
     */
    private void removeDispatchCallbacks() {
        dispatchTimeHandler.removeCallbacksAndMessages(null);
        binding.tvTime.setText("");
        dispatchTime = System.currentTimeMillis();
        currentTime = System.currentTimeMillis();


    }

    /**
     * Each view is enabled and shown before it grows from scale 0 to 1 over 200 ms; all views
     * animate together.
     */
    private void actionAppear(View... views) {
        List<Animator> animators = new ArrayList<>();
        for (final View view : views) {
            view.setEnabled(true);
            view.setVisibility(View.VISIBLE);
            PropertyValuesHolder pvhX =
                    PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
            PropertyValuesHolder pvhY =
                    PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY).setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animators.add(animator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private void actionDisappear(View... views) {
        List<Animator> animators = new ArrayList<>();
        for (final View view : views) {
            // Each view is disabled at once, so it takes no clicks while it shrinks. It is made
            // INVISIBLE only when its own animation ends.
            view.setEnabled(false);
            PropertyValuesHolder pvhX =
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
            PropertyValuesHolder pvhY =
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY).setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                }
            });

            animators.add(animator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Leaves onAnimationEnd abstract, so actionDisappear has to supply only the end step.
     */
    private abstract class AnimatorEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // A broadcast with the dispatch_success action returns the screen to idle, just as a
        // successful poll result does.
        if (intent.getAction().equals("com.velvivan.hzm.dispatch_success")) {
            actionRotateAnim(false);
        }
    }

    /**
     * Opens the account chooser with the plat code and the account count. The account data is sent
     * as a JSON string, and left out when it is null.
     */
    public void goChooseTaskActivity(int plat, TakeAccountsData takeAccountsData, int count) {
        Intent intent = new Intent(this, ChooseTaskAccountActivity.class);
        intent.putExtra("plat", plat);
        intent.putExtra("num", count);
        if (takeAccountsData != null) {
            intent.putExtra("takeAccountsData", JSON.toJSONString(takeAccountsData));
        }
        startActivity(intent);
    }

    /**
     * The positive button only dismisses the dialog; the neutral button opens BindUserActivity.
     */
    private void showGoBindDialog(String message) {
        MaterialDialog refuseDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(message)
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("下次再说")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeColor(getResources().getColor(R.color.orange_normal))
                .neutralColor(getResources().getColor(R.color.orange_normal))
                .neutralText("立即去绑定")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), BindUserActivity.class);
                        startActivity(intent);
                    }
                })
                .build();

        refuseDialog.show();
    }


    /**
     * Fills the frozen-account message with the platform name from TaskDataUtil, the tbuser and
     * the freezereason. Its neutral button opens BindBuyerActivity for the same plat.
     */
    private void showFreezeDialog(final TakeAccountsData takeAccountsData) {
        String format = "你绑定的%s账号%s已被冻结无法接任务，原因：%s";
        String content = String.format(format,
                TaskDataUtil.getPlatString(takeAccountsData.getPlat()), takeAccountsData.getTbuser(), takeAccountsData.getFreezereason());
        MaterialDialog refuseDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(content)
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeColor(getResources().getColor(R.color.orange_normal))
                .neutralColor(getResources().getColor(R.color.orange_normal))
                .neutralText("查看账号详情")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
                        intent.putExtra("plat", takeAccountsData.getPlat());
                        startActivity(intent);
                    }
                })
                .build();

        refuseDialog.show();
    }

    /**
     * Same layout as showFreezeDialog, but the message uses refusereason.
     */
    private void showRefuseDialog(final TakeAccountsData takeAccountsData) {
        String format = "你绑定的%s账号%s审核不通过无法接任务，原因：%s";
        String content = String.format(format,
                TaskDataUtil.getPlatString(takeAccountsData.getPlat()), takeAccountsData.getTbuser(), takeAccountsData.getRefusereason());
        MaterialDialog refuseDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(content)
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeColor(getResources().getColor(R.color.orange_normal))
                .neutralColor(getResources().getColor(R.color.orange_normal))
                .neutralText("查看账号详情")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
                        intent.putExtra("plat", takeAccountsData.getPlat());
                        startActivity(intent);
                    }
                })
                .build();

        refuseDialog.show();
    }

    /**
     * Posts the first wait-result poll 60 seconds out; the runnable posts later polls itself on
     * status 800.
     */
    public void startWaitRequest() {
        try {
            handler.postDelayed(runnable, 60 * 1000);
        } catch (Exception e) {
        }

    }

    /**
     * Removes every pending poll on handler; a request already sent still has its reply handled.
     */
    public void stopWaitRequest() {
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }

    }

    /**
     * Shows a long toast rather than a dialog; called from the countdown at each quarter hour.
     */
    public void showLongTimeNoPickDialog() {

        Util.displayToastLong(getApplicationContext(), "当前接单人数较多，等待时间越久接单概率越大哦~");

    }
}
