// Stand-in for GeTui's GTIntentService, the base of the app's push intent service. Each start
// intent carries one event (ACTION_* as the action, EXTRA_* as extras); the matching callback runs
// on the main thread. PushManager sends the client id this way, and the Android host (or a test)
// delivers a pass-through message with ACTION_MESSAGE_DATA and EXTRA_PAYLOAD (a String or byte[]).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;

public class GTIntentService extends Service {

    public static final String ACTION_SERVICE_PID = "com.igexin.sdk.action.service_pid";
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.client_id";
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.message_data";
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.online_state";
    public static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.command_result";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.igexin.sdk.action.notification_arrived";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.notification_clicked";

    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_COMMAND = "action";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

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
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        String taskId = intent.getStringExtra(EXTRA_TASK_ID);
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        switch (intent.getAction()) {
            case ACTION_SERVICE_PID:
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_PID, 0));
                break;
            case ACTION_CLIENT_ID:
                onReceiveClientId(context, clientId);
                break;
            case ACTION_MESSAGE_DATA:
                byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
                if (payload == null && intent.getStringExtra(EXTRA_PAYLOAD) != null) {
                    payload = intent.getStringExtra(EXTRA_PAYLOAD).getBytes(Charset.forName("UTF-8"));
                }
                onReceiveMessageData(context, new GTTransmitMessage(clientId, taskId, messageId, payload));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(context, new GTCmdMessage(clientId, intent.getIntExtra(EXTRA_COMMAND, 0)));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(context, new GTNotificationMessage(taskId, messageId,
                        intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(context, new GTNotificationMessage(taskId, messageId,
                        intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
