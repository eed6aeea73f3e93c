// Stand-in for GeTui's GTIntentService, the base of the app's push intent service. Each start
// intent carries one event (ACTION_* as the action, EXTRA_* as extras); the matching callback runs
// on the main thread. PushManager sends the client id this way, and the Android host (or a test)
// delivers a pass-through message with ACTION_MESSAGE_DATA and EXTRA_PAYLOAD (a String or byte[]).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;

public class GTIntentService extends Service {

    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.client_id";
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.message_data";

    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            dispatch(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        Context context = this;
        if (ACTION_CLIENT_ID.equals(intent.getAction())) {
            onReceiveClientId(context, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (ACTION_MESSAGE_DATA.equals(intent.getAction())) {
            byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
            if (payload == null && intent.getStringExtra(EXTRA_PAYLOAD) != null) {
                payload = intent.getStringExtra(EXTRA_PAYLOAD).getBytes(Charset.forName("UTF-8"));
            }
            onReceiveMessageData(context, new GTTransmitMessage(payload));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }
}
