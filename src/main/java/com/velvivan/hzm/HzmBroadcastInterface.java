/*
 * Callback that receives each broadcast forwarded by HzmBroadcastReceiver, with its context and
 * intent.
 */
package com.velvivan.hzm;

import android.content.Context;
import android.content.Intent;

public interface HzmBroadcastInterface {
    void onReceive(Context context, Intent intent);
}
