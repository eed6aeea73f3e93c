package com.velvivan.hzm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Host service of the GeTui push connection (PushManager.initialize starts it). It keeps running
 * so the push connection lives in the app's process; it does no work of its own.
 */
public class GeTuiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
