/*
 * Builds the home screen from a data-bound layout: it restores cached section visibility, wires
 * clicks to other screens, and fills the view model, ad image, bubble feed and dispatch timer from
 * network replies. onCreateView sets the binding and view model before any request starts, since
 * every callback writes through them. Broadcasts from elsewhere in the app trigger a full refresh,
 * count updates, dispatch stop or bubble re-setup. The dispatch state shares the rotation
 * animator, its last angle in endValue, a static handler and the two time fields between
 * actionRotateAnim, removeDispatchCallbacks and dispatchRunnable.
 */
package com.velvivan.hzm.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.CheckActivity;
import com.velvivan.hzm.activity.DispatchTaskActivityNew;
import com.velvivan.hzm.activity.MessageListActivity;
import com.velvivan.hzm.activity.MoneyHistoryActivity;
import com.velvivan.hzm.activity.NoviceListActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.data.AdPromoteTaskData;
import com.velvivan.hzm.data.AdPromoteTaskResult;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.data.NoticeResult;
import com.velvivan.hzm.data.SuccessSendData;
import com.velvivan.hzm.data.SuccessSendResult;
import com.velvivan.hzm.data.TriggerStatusResult;
import com.velvivan.hzm.databinding.FragmentHomeHzmBinding;
import com.velvivan.hzm.fragment.viewmodel.HomeFragmentViewModel;
import com.velvivan.hzm.image.GIFHelper;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyBubbleLayoutNew;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */

public class HomeFragmentNew extends BaseSupportFragment implements View.OnClickListener,
        MySwipeRefreshLayout.OnRefreshListener {
    /**
     * One per instance, so pending network callbacks write to the layout this fragment inflated.
     */
    FragmentHomeHzmBinding binding;
    /**
     * Created fresh in each onCreateView and bound to the layout; the notice and count callbacks
     * push their results into it.
     */
    HomeFragmentViewModel viewModel;

    public static HomeFragmentNew newInstance() {
        HomeFragmentNew fragment = new HomeFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order here matters: initView must create objectAnimator before any trigger-status or
        // broadcast reply can call actionRotateAnim, and onRefresh runs last so its callbacks find
        // the binding and view model already set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_hzm, container, false);
        viewModel = new HomeFragmentViewModel();
        binding.setViewModel(viewModel);
        initView();
        initData();
        initButtonListener();
        initBubbleLayout();
        onRefresh();
        return binding.getRoot();
    }

    private void initData() {
        // Each section keeps its layout default unless a cached flag exists; a stored value equal
        // to "VISIBILE" shows it and any other stored value hides it.
        if (HzmApplication.getInstance().hasAccountData("path_main_gif")) {
            GIFHelper.showGIFByPath(binding.gifiv, HzmApplication.getInstance()
                    .getAccountData
                            ("path_main_gif"));
        }
        if (HzmApplication.getInstance().hasAccountData(
                "newhandteachview_visibility")) {
            if (HzmApplication.getInstance()
                    .getAccountData("newhandteachview_visibility")
                    .equals(
                            "VISIBILE")) {
                binding.layoutNewhandteach.setVisibility(View.VISIBLE);
            } else {
                binding.layoutNewhandteach.setVisibility(View.GONE);
            }
        }
        if (HzmApplication.getInstance().hasAccountData(
                "newhand_visibility")) {
            if (HzmApplication.getInstance().getAccountData(
                    "newhand_visibility").equals(
                    "VISIBILE")) {
                binding.layoutNewhand.setVisibility(View.VISIBLE);
            } else {
                binding.layoutNewhand.setVisibility(View.GONE);
            }
        }
        if (HzmApplication.getInstance().hasAccountData(
                "notice_visibility")) {
            if (HzmApplication.getInstance().getAccountData(
                    "notice_visibility").equals(
                    "VISIBILE")) {
                binding.layoutNotice.setVisibility(View.VISIBLE);
            } else {
                binding.layoutNotice.setVisibility(View.GONE);
            }
        }
        if (HzmApplication.getInstance().hasAccountData(
                "mymessageview_visibility")) {
            if (HzmApplication.getInstance().getAccountData(
                    "mymessageview_visibility").equals(
                    "VISIBILE")) {
                binding.layoutMsg.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMsg.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        binding.layoutHeader.tvTitle.setText("首页");
        binding.layoutHeader.ivRight.setVisibility(View.VISIBLE);
        initSwipeRefreshLayout(binding.swipeContainer);
        // One full turn per 1000 ms, repeating forever at a constant speed; the update listener
        // records the current angle in endValue so a later stop or restart continues from where
        // the image stopped.
        objectAnimator = ObjectAnimator.ofFloat(binding.ivCircleRoate, "rotation", 0f, 360f);
        objectAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                HomeFragmentNew.this.endValue = (float) valueAnimator.getAnimatedValue();
            }
        });

    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        binding.swipeContainer.setOnRefreshListener(this);
        binding.layoutHeader.ivRight.setOnClickListener(this);
        binding.rlGetmoney.setOnClickListener(this);
        binding.rlRemoney.setOnClickListener(this);
        binding.layoutNotice.setOnClickListener(this);
        binding.tvNotice.setOnClickListener(this);
        binding.layoutNewhand.setOnClickListener(this);
        binding.layoutNewhandteach.setOnClickListener(this);
        binding.gifiv.setOnClickListener(this);
        binding.btnDispatch.setOnClickListener(this);
        binding.layoutMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch builds intents from the host activity, so clicks that arrive after the
        // fragment is detached are dropped.
        if (getActivity() == null) return;
        if (v.getId() == R.id.iv_right) {
            Intent inte = new Intent(getActivity().getApplicationContext(), CheckActivity.class);
            inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(inte);
        } else if (v.getId() == R.id.rl_getmoney) {
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    MoneyHistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MoneyHistoryActivity receives type 2 from this tile and type 0 from the other money
            // tile, so both open the same screen with different content.
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_remoney) {
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    MoneyHistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.layout_notice || v.getId() == R.id.tv_notice) {
            Intent inte = new Intent(getActivity().getApplicationContext(), WebActivity.class);
            inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            inte.putExtra("url", "http://203.0.113.10/msg!appnotice.htm?type=0");
            inte.putExtra("title", "公告");
            startActivity(inte);
        } else if (v.getId() == R.id.layout_newhand) {
            Intent inte = new Intent(getActivity().getApplicationContext(), NoviceListActivity
                    .class);
            inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(inte);
        } else if (v.getId() == R.id.layout_newhandteach) { //新手教学
            Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", "新手教学");
            intent.putExtra("url", "http://203.0.113.10/inspage!buyerGuide.htm");
            startActivity(intent);
        } else if (v.getId() == R.id.gifiv) {
            // The tag is set only by getAdPromoteTask after an ad image is shown, so clicks before
            // a successful ad reply, or on an ad with no link, do nothing; a missing ad name falls
            // back to the default title.
            AdPromoteTaskResult result = (AdPromoteTaskResult) binding.gifiv.getTag();
            if (result != null && result.getData() != null) {
                String url = result.getData().getLinkurl();
                if (TextUtils.isEmpty(url)) return;
                String title = result.getData().getAdname();
                if (TextUtils.isEmpty(title)) {
                    title = "公告";
                }
                Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity
                        .class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_dispatch) {
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    DispatchTaskActivityNew
                            .class);
            startActivity(intent);
        } else if (v.getId() == R.id.layout_msg) {
            Intent mIntent = new Intent(getActivity(), MessageListActivity.class);
            mIntent.putExtra("index", 0);
            startActivity(mIntent);
        }
    }

    public void refreshNotice() {
        OkHttpNetManager.getInstance().requestNotice(new StringCallback() {
            @Override
            public void onResponse(String s) {
                // The spinner is stopped before parsing, so even an unparsable reply ends the
                // pull-to-refresh.
                binding.swipeContainer.setRefreshing(false);
                NoticeResult result = null;
                try {
                    result = JSON.parseObject(s, NoticeResult.class);
                } catch (JSONException e) {
                    return;
                }
                if (result == null) return;
                if (result.isSuccess()) {
                    // The reply can arrive after the fragment is detached; the view model is only
                    // updated while it is still attached.
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    viewModel.setNoticeData(result.getNotice());
                    viewModel.setMessageData(result.getLastsysmsg());
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
                binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Each action is checked on its own, so exactly one matching branch runs per broadcast;
        // the count is read from the application's cached value rather than from the intent.
        if (intent.getAction().equals("com.velvivan.hzm.count_received")) {
            CountResult result = HzmApplication.getInstance().getCountResult();
            viewModel.setCountResult(result);
        }
        if (intent.getAction().equals("com.velvivan.hzm.event_money_change")) {
            onRefresh();
        }
        if (intent.getAction().equals("com.velvivan.hzm.dispatch_success")) {
            // A completed dispatch resets the button, timer and rotation, then requests the counts
            // again.
            actionRotateAnim(false);
            HzmApplication.getInstance().getCountInfo();
        }
        if (intent.getAction().equals("com.velvivan.hzm.event_bubble_changed")) {
            initBubbleLayout();
        }
    }

    private void initBubbleLayout() {
        // Only the literal stored value "false" turns the bubbles off; a missing key or any other
        // value shows them.
        if ("false".equals(HzmApplication.getInstance().getAccountData(
                "setting_push_bubble"))) {
            binding.bubblelayout.stopLoopShow();
            binding.bubblelayout.setVisibility(View.GONE);
            binding.bubblelayout.setOnLoadCompleteListener(null);
        } else {
            binding.bubblelayout.setVisibility(View.VISIBLE);
            // Each time the layout finishes showing its current list it fetches the next one, so
            // the feed keeps cycling for as long as the bubbles are visible.
            binding.bubblelayout.setOnLoadCompleteListener(new MyBubbleLayoutNew
                    .onLoadCompleteListener() {
                @Override
                public void onLoadComplete() {
                    requestSuccessSendList();
                }
            });
            requestSuccessSendList();
        }
    }

    @Override
    public void onPageRealResume() {
        super.onPageRealResume();
        getAdPromoteTask();
        requestTriggerStatus();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the elapsed-time ticks while paused; the rotation animator itself is left running.
        removeDispatchCallbacks();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the money-change broadcast both land here, re-requesting counts, the
        // ad and the notices together.
        HzmApplication.getInstance().getCountInfo();// 重新获取统计信息
        getAdPromoteTask();
        refreshNotice();
    }

    private void getAdPromoteTask() {
        OkHttpNetManager.getInstance().requestAdPromoteTask(new StringCallback() {
            @Override
            public void onResponse(String s) {
                AdPromoteTaskResult result = null;
                try {
                    result = JSON.parseObject(s, AdPromoteTaskResult.class);
                } catch (JSONException e) {
                    return;
                }
                if (result == null) return;
                if (result.isSuccess()) {
                    try {
                        AdPromoteTaskData data = result.getData();
                        if (data != null) {
                            binding.gifiv.setVisibility(View.VISIBLE);
                            // 720 is used when the screen width cannot be read, which selects
                            // pic_2.
                            int width = 720;
                            try {
                                width = Util.getWidthPixels(getActivity());
                            } catch (Exception e) {
                            }
                            String url = "";
                            // 按屏幕宽度选择对应尺寸的图片
                            if (width >= 900) {
                                url = data.getPic_3();
                            } else if (width >= 630 && width < 900) {
                                url = data.getPic_2();
                            } else if (width < 630 && width >= 480) {
                                url = data.getPic_1();
                            } else {
                                url = data.getPic();
                            }
                            // If the chosen size has no URL, the image view is made visible but
                            // keeps its previous picture and tag.
                            if (url != null && getActivity() != null) {
                                GIFHelper.showGIF(binding.gifiv, url);
                                binding.gifiv.setTag(result);
                            }
                        } else {
                            // A successful reply with no ad clears the cached image path, so
                            // initData will not show the stale image on the next view creation.
                            if (HzmApplication.getInstance().hasAccountData(
                                    "path_main_gif")) {
                                HzmApplication.getInstance().removeAccountData(
                                        "path_main_gif");
                            }
                            binding.gifiv.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void requestSuccessSendList() {
        OkHttpNetManager.getInstance().requestSuccessSendListNew(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                try {
                    SuccessSendResult result = JSON.parseObject(s, SuccessSendResult.class);
                    if (result != null && result.isSuccess()) {
                        List<SuccessSendData> list = result.getList();
                        // A non-empty list replaces the bubbles; an empty list schedules one retry
                        // after 600000 ms, while failed or unparsable replies schedule nothing.
                        if (list != null && list.size() > 0) {
                            binding.bubblelayout.setDatas(list);
                        } else {
                            // 10分钟以后再次获取
                            bubbleRetryHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestSuccessSendList();
                                }
                            }, 10 * 60 * 1000);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.bubblelayout.stopLoopShow();
        // Drops any pending bubble retry, so it cannot fire against this destroyed fragment.
        bubbleRetryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Per-instance handler for the delayed bubble refetch; onDestroy clears it.
     */
    private final Handler bubbleRetryHandler = new Handler();
    ObjectAnimator objectAnimator;
    float endValue;
    /**
     * Static, so it is shared by every instance, and removeCallbacksAndMessages(null) on it also
     * cancels ticks posted by any other instance.
     */
    private static Handler dispatchTimeHandler = new Handler();
    /**
     * Both are millisecond timestamps; their difference is the elapsed dispatch time, and
     * dispatchRunnable advances only currentTime.
     */
    private long dispatchTime, currentTime;

    private void requestTriggerStatus() {
        OkHttpNetManager.getInstance().requestTriggerStatus(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                TriggerStatusResult result;
                try {
                    result = JSON.parseObject(s, TriggerStatusResult.class);
                } catch (Exception e) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    // A non-zero bindid means a dispatch is running: the server's start time and
                    // its current time seed the timer, so the elapsed value does not depend on the
                    // device clock.
                    if (result.getBindid() != 0) {
                        try {
                            dispatchTime = Util.parseDate(result.getItime()).getTime();
                            currentTime = Util.parseDate(result.getSystime()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        actionRotateAnim(true);
                    } else {
                        actionRotateAnim(false);
                    }
                }
            }
        });
    }

    /**
     * Switches between the idle state (hidden ring and time, plain button label) and the running
     * state (visible ring, ticking time, in-progress label).
     */
    private void actionRotateAnim(boolean rotate) {
        if (!rotate) {
            binding.ivCircleRoate.setVisibility(View.INVISIBLE);
            removeDispatchCallbacks();
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.tvTime.setText("");
            binding.btnDispatch.setText("接单");
            // end() jumps to the end value, so setting the range to 0..endValue leaves the ring
            // resting at the angle it had reached.
            objectAnimator.setFloatValues(0, endValue);
            objectAnimator.end();
        } else {
            binding.ivCircleRoate.setVisibility(View.VISIBLE);
            // Posting immediately shows the first elapsed value without waiting a second.
            dispatchTimeHandler.post(dispatchRunnable);
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.btnDispatch.setText("接单中");
            // Restarts from the saved angle: with endValue 90 each turn runs from 90 to 450
            // degrees.
            objectAnimator.setFloatValues(endValue, endValue + 360f);
            objectAnimator.start();
        }
    }

    private void removeDispatchCallbacks() {
        dispatchTimeHandler.removeCallbacksAndMessages(null);
        // Setting both times to the same instant makes the elapsed value zero until new server
        // times arrive.
        dispatchTime = System.currentTimeMillis();
        currentTime = System.currentTimeMillis();
    }

    private Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // For example a start of 10:00:00 and a server time of 10:02:30 first shows 150000
                // ms; each tick then adds 1000 to currentTime and reposts itself one second later,
                // and an exception skips the repost, which ends the ticking.
                long timeCount = currentTime - dispatchTime;
                binding.tvTime.setText(Util.getTimeCountdown(timeCount));
                currentTime = currentTime + 1000;
                dispatchTimeHandler.postDelayed(this, 1000);
            } catch (Exception e) {
            }

        }
    };
}
