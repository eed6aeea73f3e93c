package com.velvivan.hzm.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.constant.AppConstant;

import java.nio.charset.Charset;

/**
 * Receives GeTui events. The client id is kept under "key_push_client_id" (dispatch sends it to
 * the server). A pass-through message holding a dispatched task (the PushData JSON, with an id) is
 * broadcast as "com.velvivan.hzm.dispatch_success" with the JSON as extra "taskData"; any other
 * message refreshes the counts, which broadcasts "com.velvivan.hzm.count_received".
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        if (!TextUtils.isEmpty(clientid)) {
            HzmApplication.getInstance().setAccountData(AppConstant.KEY_PUSH_CLIENT_ID, clientid);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        String data = new String(payload, Charset.forName("UTF-8"));
        if (isDispatchedTask(data)) {
            Intent intent = new Intent(AppConstant.EVENT_DISPATCH_SUCCESS);
            intent.putExtra("taskData", data);
            context.sendBroadcast(intent);
        } else {
            HzmApplication.getInstance().getCountInfo();
        }
    }

    private boolean isDispatchedTask(String data) {
        try {
            Object json = JSON.parse(data);
            return json instanceof JSONObject && ((JSONObject) json).getLongValue("id") != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
