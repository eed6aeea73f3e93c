/*
 * A started service: onStartCommand reads the URL and file name, starts one download through
 * OkHttpNetManager and returns. The download callbacks update one notification under
 * NOTIFICATION_ID and stop the service once the download ends, either way. isDownloading lets only
 * one download run at a time. mLastPercent keeps the progress notification from being posted again
 * for an unchanged percentage.
 */
package com.velvivan.hzm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Downloads a new APK ("updateUrl") as "titleId" under /taodianjin/update/, showing the progress
 * in a notification, then opens the installer. Tapping the finished notification opens it again.
 */
public class UpdateService extends Service {

    private static final String CHANNEL_ID = "update";
    private static final int NOTIFICATION_ID = 1002;

    private NotificationManager mNotificationManager;
    /**
     * Starts at -1 so the first showProgress call, at 0, is posted.
     */
    private int mLastPercent = -1;
    private boolean isDownloading = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // May be null; the show methods then post nothing and the download still runs.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            // Low importance, so the frequent progress updates make no sound.
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The system may pass a null intent; that is treated like a missing URL.
        String updateUrl = intent == null ? null : intent.getStringExtra("updateUrl");
        String titleId = intent == null ? null : intent.getStringExtra("titleId");
        // Missing URL while idle stops the service. Any request that comes during a download is
        // ignored, and the service stays alive for the running download.
        if (TextUtils.isEmpty(updateUrl) || isDownloading) {
            if (!isDownloading) {
                // stopSelf(startId) stops only if no newer start request has arrived since.
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        if (TextUtils.isEmpty(titleId)) {
            titleId = "update.apk";
        }
        isDownloading = true;
        final String title = titleId;
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/update/";
        // Posts 0% right away, before the first progress callback.
        showProgress(title, 0);
        Util.displayToastShort(getApplicationContext(), "开始下载" + title);

        OkHttpNetManager.getInstance().download(updateUrl, new FileCallBack(dir, titleId) {
            @Override
            public void inProgress(float progress, long total) {
                // progress is a fraction from 0 to 1, and the cast truncates: 0.437 gives 43.
                // Repeats of the same percent are filtered in showProgress.
                showProgress(title, (int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                isDownloading = false;
                showDone(title, "下载失败，请稍后重试", null);
                Util.displayToastShort(getApplicationContext(), "下载失败，请稍后重试");
                // Unlike stopSelf(startId), this stops the service whatever start requests came in
                // meanwhile.
                stopSelf();
            }

            @Override
            public void onResponse(File file) {
                isDownloading = false;
                // One intent serves both the install started now and a later tap on the
                // notification.
                Intent install = getInstallIntent(file);
                showDone(title, "下载完成，点击安装", install);
                try {
                    // If the installer cannot be started, the failure is only logged; the finished
                    // notification still opens it on tap.
                    startActivity(install);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }

    private Intent getInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file Uri of the downloaded file, with the APK MIME type so the package installer
        // handles it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because the activity is started from a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void showProgress(String title, int percent) {
        // Skips a repeat of the last posted percent, so a fast download does not flood the
        // notification manager.
        if (mNotificationManager == null || percent == mLastPercent) {
            return;
        }
        mLastPercent = percent;
        Notification.Builder builder = newBuilder()
                .setContentTitle(title)
                .setContentText("正在下载 " + percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true);
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private void showDone(String title, String text, Intent install) {
        if (mNotificationManager == null) {
            return;
        }
        // Same id as the progress notification, so the final state replaces it.
        Notification.Builder builder = newBuilder()
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // On failure install is null, so the notification has no tap action.
        if (install != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(this, 0, install, flags));
        }
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private Notification.Builder newBuilder() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getApplicationInfo().icon;
        // Falls back to a system download icon when the app has none.
        return builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_download);
    }
}
