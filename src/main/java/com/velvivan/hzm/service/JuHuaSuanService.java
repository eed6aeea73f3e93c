/*
 * A bound client gets the service through MyBinder, sets isOpenRing and minPriceCent, and calls
 * startLoop or stopLoop. The loop runs on a Handler made on the main thread. mLoopRunnable checks
 * the flag and Wi-Fi, calls fetch and posts itself again. Each HTTP answer goes to onItems, which
 * merges the goods into overSet, broadcasts them and alerts. isStartLoop is checked again in the
 * answer, so a stop made while a request is in flight throws that answer away.
 */
package com.velvivan.hzm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.Manifest;
import com.velvivan.hzm.activity.TaokeJuActivity;
import com.velvivan.hzm.constant.AppConstant;
import com.velvivan.hzm.data.JuHuaSuanData;
import com.velvivan.hzm.data.JuHuaSuanResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.Call;

/**
 * Watches the Juhuasuan red-packet feed while the loop runs (on Wi-Fi only): every
 * LOOP_INTERVAL ms it fetches page 1 and keeps the goods whose red packet can reach minPriceCent
 * in overSet. Each fetch is broadcast as "com.velvivan.hzm.event_juhuasuan_service_data" (extras
 * "lastTime", "isNew" = first batch of this loop, "juList" = the goods not seen before, flagged
 * new); new goods also ring when isOpenRing and raise a notification that opens the first one.
 * The loop ends on stopLoop, off Wi-Fi, or on "com.velvivan.hzm.event_juhuasuan_service_stop".
 */
public class JuHuaSuanService extends Service {

    /**
     * The next run is posted right after fetch starts its request, so requests go out about every
     * 10 s whether or not the last one has answered.
     */
    private static final long LOOP_INTERVAL = 10000;
    private static final String CHANNEL_ID = "juhuasuan";
    /**
     * One fixed id, so each new notification replaces the one before.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Public so a bound client can read it; startLoop and stopLoop are the only methods here that
     * change it.
     */
    public boolean isStartLoop = false;
    /**
     * Read on each batch that has new goods, so a change takes effect from the next such batch.
     */
    public boolean isOpenRing = false;
    /**
     * Smallest red packet watched, in cents (the screen's yuan times 100).
     */
    public double minPriceCent = 10;
    /**
     * Membership uses JuHuaSuanData's equals and hashCode. onItems replaces this field with a new
     * set on each batch, so a reference taken earlier does not see later goods.
     */
    public LinkedHashSet<JuHuaSuanData> overSet = new LinkedHashSet<JuHuaSuanData>();

    private final MyBinder mBinder = new MyBinder();
    private final Handler mHandler = new Handler();
    /**
     * True from startLoop until the first batch that passes onItems; a failed or unsuccessful
     * fetch leaves it true.
     */
    private boolean mFirstBatch;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when the loop stopped ends here and does not post
            // itself again.
            if (!isStartLoop) {
                return;
            }
            // This broadcast also reaches mStopReceiver, but stopLoop has already cleared
            // isStartLoop, so the receiver leaves the service running.
            if (!isWifi()) {
                stopLoop();
                sendBroadcast(new Intent(AppConstant.EVENT_JUHUASUAN_SERVICE_STOP));
                return;
            }
            fetch();
            mHandler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    private final BroadcastReceiver mStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A stop broadcast while the loop is idle is ignored, so it never stops a service that
            // is only bound.
            if (isStartLoop) {
                stopLoop();
                stopSelf();
            }
        }
    };

    /**
     * Returned from onBind, so a client in the same process calls the service's public members
     * directly.
     */
    public class MyBinder extends Binder {
        public JuHuaSuanService getService() {
            return JuHuaSuanService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(AppConstant.EVENT_JUHUASUAN_SERVICE_STOP);
        // The stop receiver is not exported: on API 33+ through the flag, and below that only
        // senders holding the app's own permission reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mStopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mStopReceiver, filter, Manifest.permission.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after killing it, so a running loop and overSet
        // are lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The loop stops before the receiver is removed, so no queued run outlives the service.
        stopLoop();
        unregisterReceiver(mStopReceiver);
        super.onDestroy();
    }

    public void startLoop() {
        // A second call while running keeps overSet and mFirstBatch as they are.
        if (isStartLoop) {
            return;
        }
        isStartLoop = true;
        mFirstBatch = true;
        // Clearing makes the first batch of a new loop report every qualifying good again.
        overSet.clear();
        // post rather than postDelayed, so the first fetch happens at once.
        mHandler.post(mLoopRunnable);
    }

    public void stopLoop() {
        isStartLoop = false;
        // This drops a queued run; an answer already on its way is dropped by the isStartLoop
        // check in onResponse.
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void fetch() {
        OkHttpNetManager.getInstance().requestJuHuaSuanGoodsList(1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Errors are only logged; the next run is already posted, so the loop goes on.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (!isStartLoop) {
                    return;
                }
                JuHuaSuanResult result;
                try {
                    // A response that fails to parse skips this batch only.
                    result = JSON.parseObject(response, JuHuaSuanResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (result != null && result.isSuccess()) {
                    onItems(result.getItemList());
                }
            }
        });
    }

    private void onItems(List<JuHuaSuanData> items) {
        LinkedHashSet<JuHuaSuanData> newSet = new LinkedHashSet<JuHuaSuanData>();
        if (items != null) {
            for (JuHuaSuanData data : items) {
                // Skips null goods, goods without baseinfo, red packets below minPriceCent and
                // goods already in overSet.
                if (data != null && data.getBaseinfo() != null && isOverMin(data) && !overSet.contains(data)) {
                    data.setNew(true);
                    newSet.add(data);
                }
            }
        }
        // Goods kept from earlier batches lose their flag, so only this batch's goods stay
        // flagged. Example: overSet {A, B} and the feed returns B, C; newSet is {C} and overSet
        // becomes {C, A, B}, with only C new.
        for (JuHuaSuanData data : overSet) {
            data.setNew(false);
        }
        // The newest goods go first, as the screen shows them.
        LinkedHashSet<JuHuaSuanData> all = new LinkedHashSet<JuHuaSuanData>(newSet);
        all.addAll(overSet);
        overSet = all;

        // Only the first batch of a loop sends the whole set; every later batch sends just its new
        // goods.
        boolean isNew = mFirstBatch;
        mFirstBatch = false;
        Intent intent = new Intent(AppConstant.EVENT_JUHUASUAN_SERVICE_DATA);
        intent.putExtra("lastTime", System.currentTimeMillis());
        intent.putExtra("isNew", isNew);
        intent.putExtra("juList", isNew ? new LinkedHashSet<JuHuaSuanData>(overSet) : newSet);
        sendBroadcast(intent);

        // The first batch also rings and notifies when it has qualifying goods.
        if (newSet.size() > 0) {
            if (isOpenRing) {
                ring();
            }
            // The notification opens the first new good in feed order; count is the size of the
            // batch.
            notifyNew(newSet.iterator().next(), newSet.size());
        }
    }

    /**
     * True when the good's red packet ("min_max" in cents, or one amount) can reach minPriceCent.
     */
    private boolean isOverMin(JuHuaSuanData data) {
        if (data.getExtend() == null || data.getExtend().getFlsHb() == null) {
            return false;
        }
        // The last "_" part is used, which is the larger end of "min_max" or the single amount.
        // Example: "500_2000" gives 2000 >= 10, so true; an empty string gives one empty part,
        // which fails to parse, so false.
        String[] parts = data.getExtend().getFlsHb().split("_");
        try {
            return Double.parseDouble(parts[parts.length - 1]) >= minPriceCent;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only when the active network is available and is Wi-Fi. No connection counts as
        // false, which ends the loop.
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void ring() {
        // A failure to get or play the sound is only logged and does not block the notification.
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyNew(JuHuaSuanData data, int count) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent open = new Intent(this, TaokeJuActivity.class);
        // Needed because the activity is started from a service, not from an activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("openTB", true);
        open.putExtra("juId", data.getBaseinfo().getJuId());
        open.putExtra("itemId", data.getBaseinfo().getItemId());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23; API 31+ refuses a PendingIntent without a mutability
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the newest batch's first good.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open, flags);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does nothing, so calling this on each
            // notification is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "红包监控",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // Falls back to a system icon when the app has none.
        builder.setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_more)
                .setContentTitle("发现" + count + "个新红包")
                .setContentText("点击领取红包")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
